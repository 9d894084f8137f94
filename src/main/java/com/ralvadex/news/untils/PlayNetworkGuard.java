/*
 * Decides whether a video may play given the network, and reports through a PlayActionListener. No
 * network shows the no-network dialog and calls no listener method. Wi-Fi reports RESULT_WIFI, and
 * mobile data with NewsPageManager's feed flag set reports RESULT_FREE_PLAY. Otherwise a confirm
 * dialog is shown. A static flag shared by all callers allows only one such dialog at a time.
 */
package com.ralvadex.news.untils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.news.R;

/**
 * 统一处理播放网络提醒逻辑
 */
public class PlayNetworkGuard {

    /**
     * Set just before the dialog is shown and cleared by its dismiss listener; being static, it is
     * shared by every caller.
     */
    private static boolean dialogShowing;

    /**
     * Codes passed to onResult: 0 on Wi-Fi, 11 on mobile data with the feed flag set, and 10 after
     * the user confirms in the dialog.
     */
    public interface PlayActionListener {
        int RESULT_WIFI = 0;
        int RESULT_FREE_PLAY = 11;
        int RESULT_DEFERRED = 10;

        boolean isAllowedCode(int code);

        void onAllowed();

        void onCancelled();

        void onResult(int result);

        void onDialogShown();
    }

    /**
     * A no-op base for callers that override only some callbacks; isAllowedCode accepts every code
     * except RESULT_DEFERRED.
     */
    public static class DefaultPlayActionListener implements PlayActionListener {

        @Override
        public boolean isAllowedCode(int code) {
            return PlayStatusChecker.isNotDeferred(this, code);
        }

        @Override
        public void onAllowed() {

        }

        @Override
        public void onCancelled() {

        }

        @Override
        public void onResult(int result) {

        }

        @Override
        public void onDialogShown() {

        }

    }

    public static void checkNetworkAndPlay(Activity activity, final PlayActionListener listener) {
        boolean result = NetworkUtils.isNetworkAvailable();
        if (result) {
            if (NetworkUtils.isWifi()) {
                listener.onResult(PlayActionListener.RESULT_WIFI);
            } else {
                if (NewsPageManager.getInstance().isFeedDisabled()) {
                    listener.onResult(PlayActionListener.RESULT_FREE_PLAY);
                } else {
                    // onDialogShown fires before showNetworkDialog checks the flag, so it is
                    // called even when an open dialog blocks a new one.
                    listener.onDialogShown();
                    showNetworkDialog(activity, listener);
                }
            }
        } else {
            CommonUtils.showNoNetDialog(activity);
        }
    }

    private static void showNetworkDialog(final Activity activity, final PlayActionListener listener) {
        // A second request while a dialog is open returns without any listener callback.
        if (dialogShowing) {
            return;
        }
        Dialog dialog = DialogBuilder.create().
                content(DrawableUtils.getString(R.string.news_video_start_remend_content))
                .buttons(new DialogButton() {
                    @Override
                    public String text() {
                        return DrawableUtils.getString(R.string.news_video_start_remend_cancel);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // Cancel reports through onCancelled, not through onResult.
                                listener.onCancelled();
                                ResourceUtils.dismissDialog(dialog);
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return DrawableUtils.getString(R.string.news_video_start_remend_enter);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                listener.onResult(PlayActionListener.RESULT_DEFERRED);
                                NewsPageManager.getInstance().setFullScreenMode(11);
                                ResourceUtils.dismissDialog(dialog);
                            }
                        };
                    }
                }).build(activity);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogShowing = false;
            }
        });
        // Not cancelable, so the back key and outside taps do not close it. Only the two buttons
        // dismiss it and reset the flag.
        dialog.setCancelable(false);
        dialogShowing = true;
        ResourceUtils.showDialog(dialog);
    }
}
