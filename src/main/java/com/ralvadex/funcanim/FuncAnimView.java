/*
 * Passes both FuncAnim calls to one FunctionalLayerView that it adds to the given parent on first
 * use and reuses for every later call, so animations that overlap share one layer.
 */
package com.ralvadex.funcanim;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

/**
 * Plays FuncAnim pictures on a FunctionalLayerView laid over a whole page (its decor view), made
 * the first time something plays.
 */
public class FuncAnimView implements FuncAnim {
    private final Activity activity;
    private final ViewGroup parent;
    private FunctionalLayerView layer;

    public FuncAnimView(Activity activity, ViewGroup parent) {
        this.activity = activity;
        this.parent = parent;
    }

    /**
     * Creating the layer on the first call keeps an idle page free of the extra full-size view;
     * later calls return the same layer, so it is added to parent once.
     */
    private FunctionalLayerView layer() {
        if (layer == null) {
            layer = new FunctionalLayerView(activity);
            parent.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return layer;
    }

    @Override
    public void start(int left, int width, int top, int height, int[] drawableIds) {
        layer().playDrawables(left, width, top, height, drawableIds);
    }

    @Override
    public void start(int left, int width, int top, int height, Bitmap[] bitmaps) {
        layer().playBitmaps(left, width, top, height, bitmaps);
    }
}
