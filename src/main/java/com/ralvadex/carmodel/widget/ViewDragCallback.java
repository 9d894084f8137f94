package com.ralvadex.carmodel.widget;

import android.view.View;

/**
 * 拖拽相关的回调
 */
public abstract class ViewDragCallback {
    /**
     * 释放时回调
     * @param releasedChild 被释放的View
     * @param xvel 水平速度
     * @param yvel 垂直速度
     */
    public abstract void onRelease(View releasedChild, float xvel, float yvel);

    /**
     * 捕获到View时回调，默认不处理
     * @param view 被捕获的View
     * @param activePointerId 活动指针的id
     */
    protected void onCaptured(View view, int activePointerId) {

    }

    // 忽略指针id，转交给 onRelease
    protected void onReleaseAt(View releasedChild, float xvel, float yvel, int activePointerId) {
        // An override of onReleaseAt that does not call super stops onRelease from running for
        // that release.
        onRelease(releasedChild, xvel, yvel);
    }
}
