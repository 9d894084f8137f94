package com.ralvadex.news.model.cardmodel;

import android.graphics.Rect;
import android.text.Layout;

/**
 * A text layout drawn inside a table and the rect, in the table view's coordinates, where it is
 * drawn. SpanTouchListener finds the touched layout by its rect.
 */
public class LayoutWithRect {
    public Layout mStaticLayout;
    private Rect rect;

    public LayoutWithRect(Layout staticLayout, Rect rect) {
        this.mStaticLayout = staticLayout;
        this.rect = rect;
    }

    public Rect getRect() {
        return rect;
    }
}
