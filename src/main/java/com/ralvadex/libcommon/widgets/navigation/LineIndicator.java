/*
 * Draws the line under a tab bar and moves it as a pager scrolls. The owner passes tab bounds
 * through setTabPositions and forwards the pager callbacks. onPageScrolled interpolates the line's
 * two ends between the current and the next tab and stores them in lineRect. onDraw only paints
 * that rectangle. The width comes from mode: the whole tab, the text bounds, or a fixed lineWidth
 * centred on the text. Until onPageScrolled has run with positions, lineRect is empty and nothing
 * shows.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

/**
 * tab栏下的指示线, 随ViewPager滑动从当前tab移到下一个tab. 左端按startInterpolator, 右端按
 * endInterpolator移动, 所以滑动中线会先拉长再收回
 */
public class LineIndicator extends View {
    /** 与整个tab同宽 */
    public static final int MODE_MATCH_EDGE = 0;
    /** 与tab中的文字同宽 */
    public static final int MODE_WRAP_CONTENT = 1;
    /** 固定宽度lineWidth, 居中于文字 */
    public static final int MODE_EXACTLY = 2;

    /**
     * Any value other than MODE_MATCH_EDGE or MODE_WRAP_CONTENT falls through to the fixed-width
     * formula in left() and right().
     */
    private int mode = MODE_MATCH_EDGE;
    /**
     * The thickness is measured up from the view's bottom edge. The default 0 gives a zero-height
     * rectangle.
     */
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * Colours cycle by page index modulo their count. When null or empty, the paint keeps its
     * current colour, which is black for a new Paint.
     */
    private int[] colors;
    /**
     * The list is held by reference, so later edits to it show up on the next scroll callback.
     */
    private List<TabPosition> tabPositions;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public LineIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    /**
     * The invalidate redraws at once, but the paint colour only changes on the next
     * onPageScrolled.
     */
    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
    }

    public void setTabPositions(List<TabPosition> tabPositions) {
        this.tabPositions = tabPositions;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabPositions == null || tabPositions.isEmpty() || position < 0) {
            return;
        }
        // Both indices are clamped to the last tab. On the last page, current and next are the
        // same tab, so the line stays on it. Example: with 3 tabs and position 2, both are index
        // 2.
        TabPosition current = tabPositions.get(Math.min(position, tabPositions.size() - 1));
        TabPosition next = tabPositions.get(Math.min(position + 1, tabPositions.size() - 1));
        // Example with a linear interpolator: the current left is 0, the next left is 120 and the
        // offset is 0.5, so left = 0 + 120 * 0.5 = 60.
        float left = left(current) + (left(next) - left(current)) * startInterpolator.getInterpolation(positionOffset);
        float right = right(current) + (right(next) - right(current)) * endInterpolator.getInterpolation(positionOffset);
        // The rectangle sits on the view's bottom edge. Before layout getHeight() is 0, so the
        // rectangle lies above the view.
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        if (colors != null && colors.length > 0) {
            // The colour follows the current position only. It switches in one step when the page
            // index changes and does not blend between colours.
            paint.setColor(colors[position % colors.length]);
        }
        invalidate();
    }

    /**
     * The line follows onPageScrolled, which the pager also sends for a selected page.
     */
    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    private float left(TabPosition p) {
        if (mode == MODE_MATCH_EDGE) return p.left;
        if (mode == MODE_WRAP_CONTENT) return p.contentLeft;
        // Example of the fixed width: contentLeft is 40, contentRight is 100 and lineWidth is 20.
        // The left end is (140 - 20) / 2 = 60 and the right end (in right()) is 80, so the line is
        // centred at 70.
        return (p.contentLeft + p.contentRight - lineWidth) / 2;
    }

    private float right(TabPosition p) {
        if (mode == MODE_MATCH_EDGE) return p.right;
        if (mode == MODE_WRAP_CONTENT) return p.contentRight;
        return (p.contentLeft + p.contentRight + lineWidth) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The same radius is used on both axes. A radius of half lineHeight or more gives fully
        // rounded ends.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
