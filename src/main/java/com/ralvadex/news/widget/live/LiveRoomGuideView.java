/*
 * Shows a one-time gesture guide over a live room. showIfFirstTime reads a boolean preference and,
 * while it is false, adds a new LiveRoomGuideView that fills the given container and starts its
 * Lottie animation. The overlay goes away when the animation ends or when any touch reaches it.
 * Both paths run dismiss, which removes the view from its parent and then sets the preference to
 * true, so later calls do not add the guide again.
 */
package com.ralvadex.news.widget.live;

import presenter2.NewsPrefs;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;

public class LiveRoomGuideView extends RelativeLayout {
    @BindView(R2.id.lottie_slide_up)
    LottieAnimationView mLottieSlide;
    @BindView(R2.id.tv_slide_tips)
    TextView mTvSlideTips;
    public LiveRoomGuideView(@NonNull Context context) {
        this(context,null);
    }
    public LiveRoomGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Inflates the guide layout into this view and binds the two fields before anything uses them.
     * The background color set here covers the whole container behind the animation.
     */
    public LiveRoomGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_live_guide_view,this);
        ButterKnife.bind(this);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(ResourceUtils.getColor(R.color.news_comm_color_80_transparent_black));
    }
    /**
     * Does nothing for a null container or once the flag is set. The flag is written only in
     * dismiss, so a guide that was added but never dismissed leaves it false and is shown again
     * next time.
     */
    public static void showIfFirstTime(ViewGroup container){
        if(container == null){
            return;
        }
        boolean hadShow = NewsPrefs.getBoolean("news_live_room_guide_had_show",false);
        if(!hadShow){
            LiveRoomGuideView liveRoomGuideView = new LiveRoomGuideView(container.getContext());
            container.addView(liveRoomGuideView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            liveRoomGuideView.playSlideAnimation();
        }
    }
    public void playSlideAnimation(){
        mLottieSlide.setImageAssetsFolder("slide_imgs/");
        mTvSlideTips.setText(ResourceUtils.getString(R.string.news_live_silde_to_next));
        setVisibility(VISIBLE);
        mLottieSlide.setAnimation("news_comm_slide_up_gesture.json");
        // A repeat count of 2 plays the gesture three times before onAnimationEnd fires and
        // dismisses the guide.
        mLottieSlide.setRepeatCount(2);
        mLottieSlide.playAnimation();
        mLottieSlide.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
    /**
     * Can run more than once, from the animation end and from each touch. The parent check turns
     * later removals into no-ops, and the flag is simply written true again.
     */
    private void dismiss(){
        try {
            if(getParent() != null){
                ((ViewGroup) getParent()).removeView(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NewsPrefs.putBoolean("news_live_room_guide_had_show",true);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //点击立即消失
        dismiss();
        // The guide has already left its parent when the event is passed on to the normal
        // dispatch.
        return super.dispatchTouchEvent(event);
    }
}
