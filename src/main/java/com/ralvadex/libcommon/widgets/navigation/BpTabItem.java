/*
 * A tab label that animates its text size between 15 and 18 sp over 200 ms and turns bold when
 * selected. setSelected picks the animator to run, and setTab fills in the index, text and color.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.ui.R;

/**
 * tab的文字. 选中时文字加粗并由15sp放大到18sp, 取消选中时缩回
 */
public class BpTabItem extends TextView {
    private static final float NORMAL_SIZE = 15.0F;
    private static final float SELECTED_SIZE = 18.0F;

    /**
     * Built once in the constructor and reused for every selection change.
     */
    ValueAnimator selectAnimator;
    ValueAnimator deselectAnimator;
    /**
     * Position set by setTab, read back through getIndex.
     */
    private int index;

    public BpTabItem(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, NORMAL_SIZE);
        setPadingWidth(ResourceUtils.dpToPx(context, 10.0F));
        selectAnimator = sizeAnimator(NORMAL_SIZE, SELECTED_SIZE);
        deselectAnimator = sizeAnimator(SELECTED_SIZE, NORMAL_SIZE);
    }

    private ValueAnimator sizeAnimator(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets the current animated value as an sp size, moving from 15 toward
                // 18 or back.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, (Float) animation.getAnimatedValue());
            }
        });
        return animator;
    }

    public void setPadingWidth(int px) {
        // Horizontal padding only; top and bottom are set to zero.
        setPadding(px, 0, px, 0);
    }

    /**
     * @param darkText true为深色文字(浅色背景上), false为白色文字
     */
    public void setTab(int index, String tabName, boolean darkText) {
        this.index = index;
        setText(tabName);
        // darkText chooses the dark title color resource, otherwise the light one.
        setTextColor(ResourceUtils.getColor(darkText ? R.color.common_title_txt_dark : R.color.common_title_txt_light));
    }

    public void setTab(int index, TabData tabData, boolean darkText) {
        setTab(index, tabData.getTabName(), darkText);
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void setSelected(boolean selected) {
        // Taken before the super call, which updates isSelected.
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        // The animators are null while the TextView constructor runs.
        if (selectAnimator == null) {
            return;
        }
        // Bold follows selection even when the state did not change.
        setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // On a change, the opposite animator is cancelled first so two animators don't write the
        // size at once. Each runs its fixed range, so a reversal starts from 15 or 18 rather than
        // from the current size.
        if (changed) {
            (selected ? deselectAnimator : selectAnimator).cancel();
            (selected ? selectAnimator : deselectAnimator).start();
        }
    }
}
