/*
 * Shows a list of option strings as centred text chips in an AdapterView and marks at most one
 * position as chosen. getView reuses a recycled TextView or builds one with chip(), sets the
 * option text, then calls mark() with whether the position equals selectedIndex. setSelectedIndex
 * only stores the index, so the caller must call notifyDataSetChanged before chips already drawn
 * will change. chip and mark are static and package-visible, so they can be used without an
 * adapter instance.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The choices of a loan setting (down payment, years) as a grid of chips; the selected one is
 * drawn marked.
 */
public class PaymentOptionAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> options;
    /**
     * -1 matches no position, so no chip is marked until setSelectedIndex is called; an index past
     * the end also marks nothing.
     */
    private int selectedIndex = -1;

    public PaymentOptionAdapter(Context context, List<String> options) {
        this.context = context;
        this.options = options;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // A null options list reports zero chips, so getItem and getView, which read the list
        // directly, are never asked for a position.
        return options == null ? 0 : options.size();
    }

    @Override
    public String getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView that is not a TextView is ignored and a new chip is built in its place.
        TextView chip = convertView instanceof TextView ? (TextView) convertView : chip(context);
        chip.setText(options.get(position));
        mark(chip, position == selectedIndex);
        return chip;
    }

    static TextView chip(Context context) {
        TextView chip = new TextView(context);
        // Converts 8 dp to pixels for the current screen density, e.g. 16 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        chip.setPadding(padding, padding, padding, padding);
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return chip;
    }

    static void mark(TextView chip, boolean selected) {
        chip.setSelected(selected);
        // Both colours are set on every bind because a recycled chip still carries the state of
        // the position it last showed.
        chip.setTextColor(Color.parseColor(selected ? "#3377FF" : "#222222"));
        chip.setBackgroundColor(Color.parseColor(selected ? "#EBF1FF" : "#F5F5F5"));
    }
}
