/*
 * A floating plus button for logged-in users. It slides in and out the same way as the login
 * prompt, with the same flags, listeners and 140 dp offset. On a tap it asks the server whether
 * publishing is allowed, then opens PublishActivity with the stored publish buttons and a send
 * flag. The requesting flag ignores further taps until a callback or a synchronous exception
 * clears it. setPublishButtons must be called before a tap, or null is passed on.
 */
package com.ralvadex.news.widget.view;

import presenter2.NewsRequests;
import presenter2.ResponseCallback;
import presenter2.CallbackDefaults;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.PublishActivity;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.model.PublishBtnBean;
import com.ralvadex.news.model.PublishEnable;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.untils.UserSession;

import java.util.ArrayList;

public class PublishBtView extends FrameLayout implements View.OnClickListener {

    public static final int ANIMATION_DURATION = 300;
    public static final int ITEM_HEIGHT = 50;
    public static final int HIDE_OFFSET_DP = 140;

    private Interpolator interpolator = new DecelerateInterpolator();
    private boolean showing = false;
    private boolean hiding = false;
    private long lastShownTime = 0;
    private ArrayList<PublishBtnBean> publishButtons;
    private boolean requesting;
    private NewsRequests requester;

    public PublishBtView(Context context) {
        this(context, null);
    }

    public PublishBtView(Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, -1);
    }

    public PublishBtView(Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_view_publish_bt, this);
        // Only the inner plus button gets this listener; taps elsewhere on the view do nothing.
        findViewById(R.id.bt_publish_plus).setOnClickListener(this);
        requester = new NewsRequests();
    }

    /**
     * When no user is logged in, this hides the button instead of showing it.
     */
    public void show() {
        if (!UserSession.getInstance().isLogin()) {
            hide();
            return;
        }
        if (showing) {
            return;
        }
        // 动画
        this.animate()
                .translationY(0)
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(interpolator)
                .setListener(showListener)
                .start();
    }

    public void hide() {
        // A view that is already GONE is not animated, and a running hide is not restarted.
        if (getVisibility() == GONE) {
            return;
        }
        if (hiding) {
            return;
        }
        this.animate()
                .translationY(ResourceUtils.dp2px(HIDE_OFFSET_DP))
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(interpolator)
                .setListener(hideListener)
                .start();
    }

    /**
     * Sets VISIBLE at the start so the slide-up is drawn; showing is cleared on both end and
     * cancel.
     */
    private AnimatorListenerAdapter showListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            setVisibility(VISIBLE);
            showing = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            showing = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            showing = false;
        }
    };

    /**
     * GONE is set only when the animation ends; a cancelled hide just clears the flag.
     */
    private AnimatorListenerAdapter hideListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            hiding = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            setVisibility(GONE);
            hiding = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            hiding = false;
        }
    };


    /**
     * The page opens on success and on error alike; only the send flag differs. The cast requires
     * the context to be an Activity.
     */
    @Override
    public void onClick(View v) {
        try {
            if (requesting) {
                return;
            }
            // Set before the request is made, so a second tap while it is in flight returns at
            // once. It is cleared in both callbacks and in the catch block.
            requesting = true;
            //查询发布状态后打开发布页
            requester.queryPublishEnable(new ResponseCallback() {
                @Override
                public void onSuccess(String uuid, Object res) {
                    // Raw cast: the payload type PublishEnable is not checked here.
                    handleResult(uuid, (HttpResult) res);
                }

                public void handleResult(String uuid, HttpResult<PublishEnable> res) {
                    // A valid result passes its sendFlag, so a flag of 1 opens the page with 1. An
                    // invalid result passes 0.
                    if (PageStateHelper.isResultValid(res)) {
                        PublishActivity.start((Activity) PublishBtView.this.getContext(), publishButtons, res.data.sendFlag);
                    } else {
                        PublishActivity.start((Activity) PublishBtView.this.getContext(), publishButtons, 0);
                    }
                    requesting = false;
                    NewsEventTracker.trackHomeAddBox();
                }

                @Override
                public void onError(String uuid, Throwable error) {
                    // An error still opens the page, with send flag 0, so the tap is never lost.
                    PublishActivity.start((Activity) PublishBtView.this.getContext(), publishButtons, 0);
                    NewsEventTracker.trackHomeAddBox();
                    requesting = false;
                }

                @Override
                public boolean isActive() {
                    return CallbackDefaults.canReceive(this);
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown synchronously while sending the request, so later taps are
            // not blocked forever.
            e.printStackTrace();
            requesting = false;
        }
    }

    /**
     * The list is stored as a reference and handed to PublishActivity on every tap; it is null
     * until this is called.
     */
    public void setPublishButtons(ArrayList<PublishBtnBean> publishButtons) {
        this.publishButtons = publishButtons;
    }
}
