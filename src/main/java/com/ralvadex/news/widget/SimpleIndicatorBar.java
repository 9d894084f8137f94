/*
 * A horizontally scrolling row of text tabs, one of which is highlighted as chosen. setTabs
 * rebuilds the row, setChoosedPosition restyles the tabs, and a tap on an unselected tab selects
 * it and notifies the listener with fromUser true. The highlight and selectedPosition are set only
 * through setChoosedPosition, so after setTabs the caller must call it to show a selection.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

public class SimpleIndicatorBar extends HorizontalScrollView implements View.OnClickListener {

    LinearLayout container;

    private OnTabChoosedListener onChoosedListener;

    int tabPaddingH = ResourceUtils.dp(12);
    int tabPaddingV = ResourceUtils.dp(6);
    /**
     * Outer margin before the first tab and after the last one, so the row does not touch the
     * scroll view's edges.
     */
    int edgeMargin = ResourceUtils.dp(20);
    int tabMargin = ResourceUtils.dp(5);
    /**
     * One params object shared by all middle tabs; it is created in the constructor and reused on
     * every setTabs call.
     */
    LinearLayout.LayoutParams itemParams;

    /**
     * -1 means nothing is chosen yet; it is not reset when setTabs rebuilds the row.
     */
    public int selectedPosition = -1;

    public interface OnTabChoosedListener {
        void onTabChoosed(int position, boolean fromUser);
    }

    public SimpleIndicatorBar(Context context) {
        this(context, null);
    }

    public SimpleIndicatorBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SimpleIndicatorBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.news_view_sample_indicator_bar, this);
        container = (LinearLayout) findViewById(R.id.lly_container);
        itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.leftMargin = tabMargin;
        // Clears any children the inflated layout placed in the container, so tabs come only from
        // setTabs.
        container.removeAllViews();
    }

    public void setTabs(String[] tabs) {
        container.removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabs[i]);
            tab.setTextSize(12);
            tab.setPadding(tabPaddingH, tabPaddingV, tabPaddingH, tabPaddingV);
            tab.setOnClickListener(this);
            // A single tab takes this branch, so it gets only the left edge margin. The last tab
            // gets the right edge margin but no left tabMargin.
            if (i == 0) {
                LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(ViewGroup
                        .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                leftParams.leftMargin = edgeMargin;
                container.addView(tab, leftParams);
            } else if (i == tabs.length - 1) {
                LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(ViewGroup
                        .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rightParams.rightMargin = edgeMargin;
                container.addView(tab, rightParams);
            } else {
                itemParams.leftMargin = tabMargin;
                container.addView(tab, itemParams);
            }
        }
    }

    public void setChoosedPosition(int position) {
        // The position is stored even when it is out of range. Restyling happens only when
        // position < count; a negative position makes every tab unselected.
        selectedPosition = position;
        int count = container.getChildCount();
        if (position < count) {
            for (int i = 0; i < count; i++) {
                TextView tab = (TextView) container.getChildAt(i);
                if (i == position) {
                    tab.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
                    tab.setBackgroundResource(R.drawable.news_rectangle_corners_fe4b3a_fe4b3a_18);
                } else {
                    tab.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_000000));
                    tab.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }


    public void setOnChoosedListener(OnTabChoosedListener listener) {
        onChoosedListener = listener;
    }

    @Override
    public void onClick(View v) {
        int index = container.indexOfChild(v);
        // indexOfChild returns -1 for a view outside the container, and tapping the tab that is
        // already selected does nothing.
        if (index >= 0 && selectedPosition != index) {
            setChoosedPosition(index);
            if (onChoosedListener != null) {
                onChoosedListener.onTabChoosed(index,true);
            }
        }
    }
}
