/*
 * Pull-to-refresh header for the SmartRefresh layout that shows one centered loading image. While
 * the user pulls, the image turns backwards in step with the pull distance. It spins without
 * stopping once refreshing starts. When the refresh finishes, the spin stops and the header hides.
 * Its height is always measured as 36dp, whatever the parent asks for.
 */
package com.ralvadex.news.widget.live;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class SimpleCirclyRefreshHeader extends LinearLayout implements RefreshHeader {

    ImageView loadingImage;

    /**
     * Drives the spin during refresh: one full turn per second at constant speed, repeating until
     * onFinish cancels it.
     */
    final ValueAnimator rotateAnimator;

    public SimpleCirclyRefreshHeader(Context context) {
        this(context, null);
    }

    public SimpleCirclyRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SimpleCirclyRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingImage = new ImageView(context);
        loadingImage.setImageResource(R.drawable.news_ico_white_loading);
        addView(loadingImage);
        setGravity(Gravity.CENTER);
        rotateAnimator = ValueAnimator.ofFloat(0f, 1f);
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Maps the animated fraction 0..1 to 0..360 degrees, so 0.5 gives 180°.
                loadingImage.setRotation((Float) animation.getAnimatedValue() * 360);
            }
        });
        rotateAnimator.setDuration(1000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        // A header height of 0 is ignored, leaving visibility and rotation as they were.
        if (headerHeight == 0) {
            return;
        }
        // Visibility is restored here because onFinish sets the header to GONE. Rotation is -360
        // times percent, so a pull of 0.25 turns the image to -90°.
        setVisibility(VISIBLE);
        loadingImage.setRotation(percent * -360f);
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style, for a header that moves with the pull.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        rotateAnimator.start();

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stops the spin before hiding, so no animation keeps running on the hidden view. Returns
        // 0, so no extra delay is asked of the layout.
        rotateAnimator.cancel();
        setVisibility(GONE);
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declined, so onHorizontalDrag stays empty.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int headHeight, int extendHeight) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec with an exact 36dp converted to pixels; the width spec
        // passes through unchanged.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(ResourceUtils.dp2px(36), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @NonNull
    @Override
    public View getView() {
        // The header serves as its own view, so the layout adds this LinearLayout directly.
        return this;
    }
}
