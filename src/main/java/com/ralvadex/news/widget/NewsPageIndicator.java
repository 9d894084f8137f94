/*
 * Draws a centred row of dots, one per page, with the current page highlighted; setIndicator sets
 * the count, and setupViewPager keeps the highlight in step with a pager.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dots under a paged detail screen: one per page, the current one filled.
 */
public class NewsPageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;
    private ViewPager.OnPageChangeListener pageListener;

    public NewsPageIndicator(Context context) {
        this(context, null);
    }

    public NewsPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(int count) {
        this.count = count;
        // Clamps current into 0..count-1 so a shrinking count still highlights a dot; a count of 0
        // resets it to 0.
        if (current >= count) {
            current = Math.max(0, count - 1);
        }
        invalidate();
    }

    /**
     * Follows the pager's page from now on.
     */
    public void setupViewPager(ViewPager viewPager) {
        // Removing the earlier listener first keeps repeated calls with the same pager from
        // stacking listeners.
        if (pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        current = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) {
            return;
        }
        // Each dot is half the view height across, and dots are spaced two diameters apart.
        // Example: width 200, height 20 and three pages give radius 5, step 20 and start 80, so
        // the centres fall at 80, 100 and 120.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.parseColor("#3377FF") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
