/*
 * A ScrollView whose height is capped at a dp value taken from the news_scroll_height attribute.
 * Content shorter than the cap keeps its own height; taller content scrolls inside the cap.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

public class ScrollViewLayout extends ScrollView {

    /**
     * Height cap in dp; 0 when the attribute is absent or the one-argument constructor is used.
     */
    private int scrollHeight;


    public ScrollViewLayout(Context context) {
        super(context);
    }

    public ScrollViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public ScrollViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);

    }


    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.news_scrollview);
        scrollHeight = a.getInteger(R.styleable.news_scrollview_news_scroll_height, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced outright by AT_MOST of the cap in pixels, so a cap
        // of 0 measures the view to zero height.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(ResourceUtils.dpToPx(scrollHeight),
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

}
