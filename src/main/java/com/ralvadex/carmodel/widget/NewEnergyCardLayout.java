/*
 * Turns a list of card beans into one row of equal-width columns, each stacking the bean's value
 * text (16sp, dark) above its name text (12sp, grey). setData rebuilds the whole row on every
 * call, and the private text helper makes each styled TextView.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.SummarizeNewEntryCardBean;

import java.util.List;

/**
 * The new-energy figures of a series (range, charging time...), side by side: each card shows its
 * value over its name.
 */
public class NewEnergyCardLayout extends LinearLayout {

    public NewEnergyCardLayout(Context context) {
        this(context, null);
    }

    public NewEnergyCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<SummarizeNewEntryCardBean> cards) {
        // Old cells are removed first, so a second call replaces the cards instead of adding to
        // them; a null list leaves the row empty.
        removeAllViews();
        if (cards == null) {
            return;
        }
        for (SummarizeNewEntryCardBean card : cards) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.addView(text(card.getValue(), 16, "#222222"));
            cell.addView(text(card.getName(), 12, "#999999"));
            // Width 0 with weight 1 shares the row equally: with three cards, each column gets a
            // third of the width.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private TextView text(String value, int sp, String color) {
        TextView view = new TextView(getContext());
        // A null value or name is shown as empty text.
        view.setText(value == null ? "" : value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }
}
