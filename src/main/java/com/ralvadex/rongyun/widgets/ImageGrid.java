/*
 * Builds a three-column GridLayout of square, centre-cropped pictures, sized from the parent's
 * width. The grid is only created here and never added to the parent, so callers must add
 * getView() themselves.
 */
package com.ralvadex.rongyun.widgets;

import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

/**
 * Up to three pictures in a row, as wide as the layout that holds them.
 */
public class ImageGrid {
    private static final int COLUMNS = 3;

    private final ViewGroup parent;
    private final GridLayout grid;

    public ImageGrid(ViewGroup parent) {
        this.parent = parent;
        grid = new GridLayout(parent.getContext());
        grid.setColumnCount(COLUMNS);
    }

    public void setImages(List<String> urls) {
        // Clears the earlier pictures, so each call shows only the new list.
        grid.removeAllViews();
        // Before layout the parent's width is 0, so half the screen width is used instead. For
        // example, on a 900 px screen: 450 / 3 = 150 px squares.
        int width = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels / 2;
        int size = width / COLUMNS;
        // Urls past the third are dropped, and an empty list leaves the grid empty.
        for (int i = 0; i < urls.size() && i < COLUMNS; i++) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            grid.addView(image, new ViewGroup.LayoutParams(size, size));
            ImageLoaderFacade.load(urls.get(i)).circle(false).into(image);
        }
    }

    public GridLayout getView() {
        return grid;
    }
}
