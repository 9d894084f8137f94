/*
 * Full-screen, half-transparent overlay that plays a one-off swipe-gesture animation over the
 * video detail screen and then removes itself from its parent. The constructors inflate the layout
 * and set size, background and gravity. showGesture then picks the upward or leftward animation,
 * records in BundlePrefs that the guide has been shown, and hooks removal to the end of the
 * animation. The first touch also removes the overlay after a short delay, and detaching from the
 * window stops the animation.
 */
package com.ralvadex.shortvideo.videodetail;

import presenter2.BundlePrefs;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;

/**
 * 滑动手势引导界面
 */
public class ShortVideoGuide extends RelativeLayout {
    private LottieAnimationView animationView;
    private TextView tipsText;
    /**
     * Lets only the first ACTION_DOWN schedule a removal; later presses change nothing.
     */
    private boolean canDismissOnTouch = true;

    public ShortVideoGuide(Context context) {
        this(context, null);
    }

    public ShortVideoGuide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The true flag attaches the inflated layout to this view, so pushView is the overlay itself
     * and the lookups search its children.
     */
    private void initView(Context context) {
        View pushView = ResourceUtils.inflate(context, R.layout.shortvideo_view_short_video_guide,
                this, true);
        animationView = pushView.findViewById(R.id.lottie_slide_up);
        tipsText = pushView.findViewById(R.id.tv_slide_tips);
        setBackgroundColor(ResourceUtils.getColor(R.color.color_80_persent_transparent_black));
        setGravity(Gravity.CENTER_HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * slideUp wins when both flags are true. When both are false, nothing is shown or saved, but
     * the end listener is still added.
     */
    public void showGesture(boolean slideUp, boolean slideLeft) {
        try {
            // Lottie looks up image names from both animation files in this asset folder.
            animationView.setImageAssetsFolder("slide_imgs/");
            if (slideUp) {
                setVisibility(View.VISIBLE);
                animationView.setAnimation("interaction_slide_up_gesture.json");
                // Two repeats means the upward gesture plays three times in all before
                // onAnimationEnd fires; the leftward one plays once.
                animationView.setRepeatCount(2);
                animationView.playAnimation();
                // Storing false marks the upward guide as already shown; the leftward branch does
                // the same with its own key.
                BundlePrefs.putBoolean("shortvideo_key_video_show_up_slide_gesture", false);
            } else if (slideLeft) {
                tipsText.setText(getContext().getString(R.string.slide_left_to_personalcenter));
                setVisibility(View.VISIBLE);
                animationView.setAnimation("interaction_slide_left_gesture.json");
                animationView.playAnimation();
                BundlePrefs.putBoolean("shortvideo_key_video_show_left_slide_gesture", false);
            }

            // When playback finishes, the overlay removes itself from its parent ViewGroup.
            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    ((ViewGroup) getParent()).removeView(ShortVideoGuide.this);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        } catch (Exception e) {
            // Any failure, such as a missing asset, is only logged; the overlay keeps whatever
            // visibility it had reached.
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && canDismissOnTouch) {
            canDismissOnTouch = false;
            // Removal runs 200 ms later, after this press has been dispatched. The parent check
            // covers the case where the animation end already removed the view.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getParent() != null) {
                        ((ViewGroup) getParent()).removeView(ShortVideoGuide.this);
                    }
                }
            }, 200);
        }
        // The event is dispatched normally whether or not a removal was scheduled.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops playback once the view leaves the window, so the animation does not keep running
        // after removal.
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }
}
