/*
 * Static counterpart of LottieTab with the same 26dp icon and 10sp label, so callers can treat
 * both kinds of tab through TabView alike. Every selection method comes down to setSelected, which
 * the label's colour state list follows.
 */
package com.drarono.autofast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarono.autofast.R;

/**
 * 图片图标和名字的tab, 没有动画: 动画相关的方法只设置选中状态或什么也不做
 */
public class PngTab extends LinearLayout implements TabView {
    private final ImageView iconView;
    private final TextView nameView;

    public PngTab(Context context) {
        this(context, null);
    }

    public PngTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The 26dp icon size is truncated to whole pixels, e.g. 78 px at density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        nameView.setTextColor(getResources().getColorStateList(R.color.main_tab_text));
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    /**
     * Sets the icon image itself from a drawable resource; the view's background is untouched.
     */
    public void setTabBackground(int drawableRes) {
        iconView.setImageResource(drawableRes);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void clearSelection() {
        // Has the same effect as setTabSelected(false).
        setSelected(false);
    }

    @Override
    public void setTabSelected(boolean selected) {
        setSelected(selected);
    }

    /**
     * With no frames to reset, this leaves the tab as it is.
     */
    @Override
    public void resetAnim() {
    }

    /**
     * Progress is ignored, so a drag does not show on this tab until the selected state changes.
     */
    @Override
    public void setAnimProgress(float progress) {
    }

    @Override
    public void playAnim() {
        setSelected(true);
    }
}
