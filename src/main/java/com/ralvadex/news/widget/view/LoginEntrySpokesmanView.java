/*
 * A floating prompt for users who are not logged in. It slides up into place to offer WeChat login
 * and slides down out of sight. show() first checks the static closedManually flag and the login
 * state, optionally sends an exposure event, then animates translationY to 0. hide() animates
 * translationY down by 140 dp in pixels, and the hide listener sets GONE when that finishes. The
 * showing and hiding flags, set only by the listeners, keep either animation from being restarted
 * while it runs. Clicks come through the ButterKnife binding into onViewClicked, and the bottom
 * margin is set again on each attach.
 */
package com.ralvadex.news.widget.view;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;

public class LoginEntrySpokesmanView extends FrameLayout {

    /**
     * Milliseconds, shared by the show and hide animations.
     */
    public static final int ANIMATION_DURATION = 300;
    /**
     * Converted with ResourceUtils.dp2px in hide, so the slide distance matches 140 dp on any
     * screen density.
     */
    public static final int HIDE_OFFSET_DP = 140;

    private Interpolator interpolator = new DecelerateInterpolator();
    private boolean hiding = false;
    private boolean showing = false;
    private long lastShownTime = 0;
    /**
     * Static, so once the close button sets it, show() on any instance hides instead. Nothing in
     * this class sets it back to false.
     */
    public static boolean closedManually = false;


    public LoginEntrySpokesmanView(Context context) {
        this(context, null);
    }

    public LoginEntrySpokesmanView(Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, -1);
    }

    public LoginEntrySpokesmanView(Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_view_float_login_entry_spokesman, this);
        ButterKnife.bind(this);
        // A clickable view consumes touches on its empty area, so taps on the prompt do not fall
        // through to the views beneath it.
        setClickable(true);
    }

    /**
     * Sets VISIBLE at the start so the view is drawn while it slides up. showing is cleared on
     * both end and cancel, so a cancelled show does not block later ones.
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
     * GONE is set only when the animation ends. A cancelled hide just clears the flag and leaves
     * the view visible at whatever offset it reached.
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

    @OnClick({R2.id.bt_wx_login, R2.id.bt_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bt_wx_login) {
            EventParamsBuilder.create().setCtitle("weixindenglu").setCrgn("denglutanchuang").sendClick();
            // The cast requires the view's context to be an Activity.
            NewsNavigator.wechatLogin((Activity) getContext());
        } else if (id == R.id.bt_close) {
            EventParamsBuilder.create().setCtitle("guanbi").setCrgn("denglutanchuang").sendClick();
            // Set before hide(), so any later show() on any instance hides instead.
            closedManually = true;
            hide();
        }
    }

    /**
     * The exposure event is sent before the showing check, so it is tracked even when a show
     * animation is already running. When the user is logged in or has closed the prompt, this
     * hides it instead.
     */
    public void show(boolean needTrackExposure) {
        if (closedManually || UserSession.getInstance().isLogin()) {
            hide();
            return;
        }
        if (needTrackExposure) {
            trackUnloggedExposure();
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

    public void trackUnloggedExposure() {
        EventParamsBuilder.create().setCtitle("weidenglutanchuang").sendContent();
    }

    public void hide() {
        // A view that is already GONE is not animated again, and a running hide is not restarted.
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
     * Looks for a view tagged "app_main_tab_bg" in the activity's decor view. When that view is
     * visible, the bottom margin is 10 dp; otherwise it is 0. The cast assumes a RelativeLayout
     * parent. Any exception, such as a different parent type or null params, is caught and printed
     * so attaching never crashes.
     */
    private void updateBottomMargin() {
        try {
            Context context = getContext();
            if (context instanceof Activity) {
                ImageView imgView = (ImageView) ((Activity) context).getWindow()
                        .getDecorView().findViewWithTag("app_main_tab_bg");
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                if (imgView != null && imgView.getVisibility() == View.VISIBLE) {
                    params.bottomMargin = ResourceUtils.dp2px(10);
                } else {
                    params.bottomMargin = ResourceUtils.dp2px(0);
                }
                setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so the margin follows the tab background's visibility at that
        // moment.
        updateBottomMargin();
    }
}
