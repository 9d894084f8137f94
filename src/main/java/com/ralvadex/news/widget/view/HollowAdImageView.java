/*
 * Draws an ad picture scaled to the view's width and, while scrolling is on, slides it against the
 * view's place in the window so a different slice shows as the row moves. While attached the view
 * listens to the view tree's scroll changes and redraws on each one, but only when scrolling is
 * enabled. onDraw then works out the drawable's top from the view's vertical position and clips it
 * to the view's own bounds.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * The "hollow" ad picture: an image taller than the row that, once scrolling is enabled, shows the
 * part that matches where the row stands on the screen, so the list seems to scroll over a fixed
 * picture.
 */
public class HollowAdImageView extends ImageView implements ViewTreeObserver.OnScrollChangedListener {
    private boolean enableScroll;
    private final Rect visible = new Rect();

    public HollowAdImageView(Context context) {
        super(context);
    }

    public HollowAdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onScrollChanged() {
        if (enableScroll) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable d = getDrawable();
        // Without a drawable, a usable intrinsic width or a laid-out width, the plain ImageView
        // drawing is used.
        if (!enableScroll || d == null || d.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth();
        // The picture keeps its aspect ratio at the view's width, e.g. a 1000x2000 image in a 1080
        // px view is 2160 px high.
        int height = (int) ((float) d.getIntrinsicHeight() * width / d.getIntrinsicWidth());
        View root = getRootView();
        int screen = root.getHeight();
        int[] loc = new int[2];
        getLocationInWindow(loc);
        int travel = Math.max(0, height - getHeight());
        // Progress runs from 0 with the view at the window's top to 1 when its bottom meets the
        // root's bottom; with a 2000 px root, a 600 px view and loc[1] 700, progress is 700/1400 =
        // 0.5.
        float progress = screen <= getHeight() ? 0 : Math.min(1f, Math.max(0f, (float) loc[1] / (screen - getHeight())));
        // With the 2160 px picture, travel is 1560, so progress 0.5 gives top -780 and progress 0
        // shows the picture's lowest slice.
        int top = -(int) (travel * (1 - progress));
        d.setBounds(0, top, width, top + height);
        canvas.save();
        visible.set(0, 0, width, getHeight());
        canvas.clipRect(visible);
        d.draw(canvas);
        canvas.restore();
    }
}
