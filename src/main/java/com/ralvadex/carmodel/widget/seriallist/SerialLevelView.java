/*
 * Builds a horizontally scrolling row of text tabs, one for each key of the given map, in the
 * map's iteration order. setDataToView clears the row and rebuilds it, then marks the first tab as
 * selected. Each tab's click selects that tab and then passes its key to the listener set with
 * setListener. select walks every child of the container, so it relies on each child being a
 * TextView added by setDataToView.
 */
package com.ralvadex.carmodel.widget.seriallist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * The level tabs above a brand's series list (one per level group, in the map's order); tapping a
 * level selects it and hands its key to the listener.
 */
public class SerialLevelView extends HorizontalScrollView {

    public interface OnLevelSelectListener {
        void onLevelSelected(String groupKey);
    }

    /**
     * The scroll view's single child, which holds the tabs; a HorizontalScrollView hosts one
     * direct child, so the tabs go in here and not in the view itself.
     */
    private final LinearLayout container;
    private OnLevelSelectListener listener;

    public SerialLevelView(Context context) {
        this(context, null);
    }

    public SerialLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setListener(OnLevelSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only the map's keys are used and its lists are ignored. A null map leaves the row empty. The
     * first tab is highlighted without calling the listener, so a caller that needs the first key
     * must handle it itself.
     */
    public void setDataToView(Map<String, ? extends List<?>> groups) {
        container.removeAllViews();
        if (groups == null) {
            return;
        }
        // Converts 10 dp to pixels for this screen; at density 2.0 that is 20 px on the left and
        // right and 10 px above and below each tab.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        boolean first = true;
        for (final String key : groups.keySet()) {
            final TextView tab = new TextView(getContext());
            tab.setText(key);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight changes before the listener runs, so the row already shows the
                    // new tab when the listener is called.
                    select(tab);
                    if (listener != null) {
                        listener.onLevelSelected(key);
                    }
                }
            });
            container.addView(tab);
            if (first) {
                select(tab);
                first = false;
            }
        }
    }

    /**
     * Selects only the tab passed in and clears all others, setting both the selected state and
     * the text colour. A tab that is not in the container leaves every tab unselected.
     */
    private void select(TextView selected) {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tab = (TextView) container.getChildAt(i);
            tab.setSelected(tab == selected);
            tab.setTextColor(tab == selected ? Color.parseColor("#3377FF") : Color.parseColor("#222222"));
        }
    }
}
