package com.ralvadex.carmodel.widget;

import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet that is never taller than its expanded height, and tells every callback added
 * of its moves.
 */
public class CarBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private int expandedHeight;

    public CarBottomSheetBehavior() {
        setBottomSheetCallback(new BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                for (BottomSheetCallback callback : callbacks) {
                    callback.onStateChanged(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                for (BottomSheetCallback callback : callbacks) {
                    callback.onSlide(bottomSheet, slideOffset);
                }
            }
        });
    }

    /**
     * The behavior of the view, which must sit in a CoordinatorLayout; one is set on it if it has
     * none of this kind.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> CarBottomSheetBehavior<V> from(V view) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (!(params.getBehavior() instanceof CarBottomSheetBehavior)) {
            params.setBehavior(new CarBottomSheetBehavior<V>());
        }
        return (CarBottomSheetBehavior<V>) params.getBehavior();
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.add(callback);
    }

    /**
     * The height of the expanded sheet, in pixels; 0 lets it be as tall as its content.
     */
    public void setExpandedHeight(int expandedHeight) {
        this.expandedHeight = expandedHeight;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (expandedHeight > 0 && params.height != expandedHeight) {
            params.height = expandedHeight;
            child.setLayoutParams(params);
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
