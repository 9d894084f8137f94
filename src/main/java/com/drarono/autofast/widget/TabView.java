/*
 * Implemented by LottieTab and PngTab, so both kinds of tab are driven alike.
 */
package com.drarono.autofast.widget;

import android.view.View;

/**
 * 首页底部的一个tab. 选中状态由MainActivity.selectTab设置
 */
public interface TabView {
    View getView();

    /**
     * 回到未选中的样子
     */
    void clearSelection();

    void setTabSelected(boolean selected);

    /**
     * 停止动画并回到第一帧
     */
    void resetAnim();

    /**
     * Runs from 0 for the first frame to 1 for the last.
     */
    void setAnimProgress(float progress);

    /**
     * 显示为选中并播放选中动画
     */
    void playAnim();
}
