/*
 * Shows a list of string options, one per row, in the calculator dialog item layout. It inflates
 * that layout only when no recycled view is passed in, then puts the string at that position into
 * the row's checked text view.
 */
package com.ralvadex.rongyun.adapter;

import presenter2.BaseListAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.ralvadex.rongyun.R;

public class CalculatorOptionAdapter extends BaseListAdapter<String> {
    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (contentView == null) {
            contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rong_item_car_calculator_dialog, parent, false);
        }
        holder.textView = (CheckedTextView) contentView.findViewById(R.id.text1);

        String item = dataList.get(position);
        // A null entry leaves whatever text the recycled row already shows.
        if (item != null) {
            holder.textView.setText(item);
        }
        return contentView;
    }

    static class ViewHolder {
        TextView textView;
    }
}
