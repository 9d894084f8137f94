/*
 * Gates video playback on network state and reports through ResultCallback, which may be null. No
 * network shows a toast and reports RESULT_CANCEL. Wi-Fi, or mobile data with NewsPageManager's
 * feed flag set, reports RESULT_CONTINUE; otherwise a confirm dialog decides. Only RESULT_CANCEL
 * and RESULT_CONTINUE are delivered here, and unlike PlayNetworkGuard nothing stops several
 * dialogs from opening at once.
 */
package com.ralvadex.news.untils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.news.R;

public class PlayPermissionHelper {
    /**
     * Each check ends in at most one onResult call: at once for the three early cases, or on a
     * button press. If the dialog is not shown, no result arrives.
     */
    public interface ResultCallback {
        int RESULT_CONTINUE = 1;
        int RESULT_CANCEL = -1;
        int RESULT_FREE_PLAY = 11;
        int RESULT_DEFERRED = 10;
        void onResult(int result);
    }
    public static void checkPlayPermission(Context context, ResultCallback resultCallback) {
        // 无网络情况
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(ResourceUtils.getString(R.string.news_comm_loading_failed));
            if (resultCallback != null) {
                resultCallback.onResult(ResultCallback.RESULT_CANCEL);
            }
            return;
        }

        if (NetworkUtils.isWifi()) {
            if (resultCallback != null) {
                resultCallback.onResult(ResultCallback.RESULT_CONTINUE);
            }
            return;
        }

        // 非WiFi情况
        if (NewsPageManager.getInstance().isFeedDisabled()) {
            if (resultCallback != null) {
                resultCallback.onResult(ResultCallback.RESULT_CONTINUE);
            }
            return;
        }

        showMobileDataDialog(context, resultCallback);
    }

    /**
     * The context must be an Activity, since build() receives it cast to one.
     */
    private static void showMobileDataDialog(Context context, ResultCallback resultCallback) {
        Dialog dialog = DialogBuilder
                .create()
                .content(context.getString(R.string.news_video_start_remend_content))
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
                                if(resultCallback!=null){
                                    resultCallback.onResult(ResultCallback.RESULT_CANCEL);
                                }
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
                                if(resultCallback!=null){
                                    // Confirm reports RESULT_CONTINUE before the dialog is
                                    // dismissed and the full-screen mode is set.
                                    resultCallback.onResult(ResultCallback.RESULT_CONTINUE);
                                }
                                ResourceUtils.dismissDialog(dialog);
                                NewsPageManager.getInstance().setFullScreenMode(11);
                            }
                        };
                    }
                }).build((Activity) context);

        // Not cancelable, so only the two buttons can close the dialog.
        dialog.setCancelable(false);
        if (dialog != null) {
            try {
                if (!dialog.isShowing()) {
                    // The dialog is shown only while the activity is not finishing, because a
                    // dialog cannot attach to a closing activity. Any exception from showing is
                    // printed and swallowed, and no result is reported.
                    if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                        ResourceUtils.showDialog(dialog);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
