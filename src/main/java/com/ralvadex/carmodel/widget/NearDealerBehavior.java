package com.ralvadex.carmodel.widget;

import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The dealer list over the dealer map: a bottom sheet that stops marginTop under the top of the
 * screen, is at most maxHeight tall, and can be kept from being dragged.
 */
public class NearDealerBehavior<V extends View> extends BottomSheetBehavior<V> {
    private int marginTop;
    private int maxHeight;
    private boolean slideEnabled = true;

    /**
     * Collapsed, the sheet leaves a 16:9 band of the map above it.
     */
    public NearDealerBehavior() {
        setPeekHeight(PEEK_HEIGHT_AUTO);
    }

    /**
     * The behavior of the view, which must sit in a CoordinatorLayout; one is set on it if it has
     * none of this kind.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> NearDealerBehavior<V> from(V view) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (!(params.getBehavior() instanceof NearDealerBehavior)) {
            params.setBehavior(new NearDealerBehavior<V>());
        }
        return (NearDealerBehavior<V>) params.getBehavior();
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setSlideEnabled(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }

    public void setStateCallback(StateCallback callback) {
        setBottomSheetCallback(callback);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        int height = parent.getHeight() - marginTop;
        if (maxHeight > 0) {
            height = height > 0 ? Math.min(height, maxHeight) : maxHeight;
        }
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (height > 0 && params.height != height) {
            params.height = height;
            child.setLayoutParams(params);
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return slideEnabled && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return slideEnabled && super.onTouchEvent(parent, child, event);
    }

    /**
     * Told of the sheet's states and of its moves.
     */
    public abstract static class StateCallback extends BottomSheetCallback {
    }
}
