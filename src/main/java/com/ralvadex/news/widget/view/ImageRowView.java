package com.ralvadex.news.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal cover images with 4dp gaps, the common part of the image-style and image-list
 * views: each cell is as high as the row's width times heightRatio over the cell count, and a
 * short video's cover carries a play mark.
 */
abstract class ImageRowView extends LinearLayout {
    private final List<ImageView> cells = new ArrayList<>();
    private final List<ImageView> marks = new ArrayList<>();
    private final float heightRatio;

    ImageRowView(Context context, AttributeSet attrs, int count, float heightRatio) {
        super(context, attrs);
        this.heightRatio = heightRatio;
        setOrientation(HORIZONTAL);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            addCell(i == 0 ? 0 : gap);
        }
    }

    private void addCell(int leftMargin) {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView mark = new ImageView(getContext());
        mark.setImageResource(R.drawable.news_card_zhibo_play);
        mark.setVisibility(GONE);
        cell.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = leftMargin;
        addView(cell, lp);
        cells.add(image);
        marks.add(mark);
    }

    int getCellCount() {
        return cells.size();
    }

    ImageView getCell(int index) {
        return cells.get(index);
    }

    /** Loads the urls into the cells in order; cells past the last url are hidden. */
    void show(List<String> urls, boolean playMark) {
        for (int i = 0; i < cells.size(); i++) {
            View cell = (View) cells.get(i).getParent();
            if (urls != null && i < urls.size()) {
                cell.setVisibility(VISIBLE);
                ImageLoader.loadLightNormal(urls.get(i), 0, cells.get(i));
                marks.get(i).setVisibility(playMark ? VISIBLE : GONE);
            } else {
                cell.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (width * heightRatio / Math.max(1, cells.size()));
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
