/*
 * Builds a padded, centred TextView for each item from String.valueOf, so a null item shows as
 * "null", and switches its text colour in onSelected and unSelected. A tag these hooks receive
 * that is not a TextView, either directly or inside a TagView, is left unchanged.
 */
package com.ralvadex.carmodel.widget.flowlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each item as a text tag (String.valueOf of the item) whose colour follows its selection.
 */
public class TagFlowAdapter2<T> extends TagAdapter3<T> {

    protected final Context context;

    public TagFlowAdapter2(Context context, List<T> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, T t) {
        TextView tv = new TextView(context);
        tv.setText(String.valueOf(t));
        tv.setGravity(Gravity.CENTER);
        // Converts 8dp to pixels and uses half of it above and below: at density 3 that is 24px on
        // the sides and 12px on top and bottom, with the cast truncating fractions.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding / 2, padding, padding / 2);
        // unSelected sets this same colour back.
        tv.setTextColor(Color.parseColor("#222222"));
        tv.setBackgroundColor(Color.parseColor("#F8F8F8"));
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // Unwraps a TagView to reach its tag; TagFlowLayout already passes the inner view, so
        // either form works.
        View tag = view instanceof TagView ? ((TagView) view).getTagView() : view;
        if (tag instanceof TextView) {
            ((TextView) tag).setTextColor(Color.parseColor("#3377FF"));
        }
    }

    @Override
    public void unSelected(int position, View view) {
        View tag = view instanceof TagView ? ((TagView) view).getTagView() : view;
        if (tag instanceof TextView) {
            ((TextView) tag).setTextColor(Color.parseColor("#222222"));
        }
    }
}
