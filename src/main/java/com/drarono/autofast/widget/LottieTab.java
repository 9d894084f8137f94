/*
 * Builds its icon and label in code rather than from a layout, so it works with or without XML
 * attributes. Selection is shown by jumping the animation to an end frame, while playAnim and
 * setAnimProgress let the caller animate between them. The view's own selected state drives the
 * label colour.
 */
package com.drarono.autofast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.drarono.autofast.R;

/**
 * Lottie动画图标和名字的tab. 动画第一帧为未选中, 最后一帧为选中
 */
public class LottieTab extends LinearLayout implements TabView {
    private final LottieAnimationView animView;
    private final TextView nameView;

    public LottieTab(Context context) {
        this(context, null);
    }

    public LottieTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 26dp to pixels and truncates, e.g. 39 px at density 1.5 or 78 px at density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());
        animView = new LottieAnimationView(context);
        addView(animView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // A colour state list, so the label colour follows the selected state that setSelected
        // passes down to the children.
        nameView.setTextColor(getResources().getColorStateList(R.color.main_tab_text));
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAnimRes(AnimRes animRes) {
        animView.setAnimation(animRes.getAnimFile());
        nameView.setText(animRes.getName());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void clearSelection() {
        setTabSelected(false);
    }

    @Override
    public void setTabSelected(boolean selected) {
        // Cancelling first keeps a running playback from moving the frame away after the jump.
        animView.cancelAnimation();
        // Progress 1 is the last frame and 0 is the first.
        animView.setProgress(selected ? 1 : 0);
        setSelected(selected);
    }

    @Override
    public void resetAnim() {
        animView.cancelAnimation();
        animView.setProgress(0);
    }

    @Override
    public void setAnimProgress(float progress) {
        animView.setProgress(progress);
    }

    @Override
    public void playAnim() {
        // Marked selected before playback starts, so the label colour changes at once instead of
        // waiting for the animation.
        setSelected(true);
        animView.playAnimation();
    }
}
