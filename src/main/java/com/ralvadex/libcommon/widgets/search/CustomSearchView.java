/*
 * Styles a TextView as a rounded grey search field: centred vertically, 14sp, with a grey hint and
 * a pill-shaped background. It has no input or click handling of its own, and setHintText only
 * sets the hint.
 */
package com.ralvadex.libcommon.widgets.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A search box that only shows its hint; a tap opens the search page that its owner sets up.
 */
public class CustomSearchView extends TextView {

    public CustomSearchView(Context context) {
        this(context, null);
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setHintTextColor(Color.parseColor("#999999"));
        // Example: 12dp at a density of 3 gives 36px. The vertical padding is then 18px and the
        // corner radius 72px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F2F2F2"));
        background.setCornerRadius(padding * 2);
        setBackground(background);
    }

    public void setHintText(String hint) {
        setHint(hint);
    }
}
