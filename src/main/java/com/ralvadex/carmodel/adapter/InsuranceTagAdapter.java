/*
 * Fills a grid of insurance sets, with a name and price in yuan on each chip. Chips are built and
 * marked by PaymentOptionAdapter's helpers. One chip is highlighted when its position equals
 * selectedIndex.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.CarCalculatorInsuranceTagBean;

import java.util.List;

/**
 * The insurance sets of the calculator as a grid of chips, each with its name and price in
 * yuan; the selected one (-1: none) is drawn marked.
 */
public class InsuranceTagAdapter extends BaseAdapter {
    private final Context context;
    private final List<CarCalculatorInsuranceTagBean> tags;
    /**
     * -1 matches no position, so no chip starts out marked.
     */
    private int selectedIndex = -1;

    public InsuranceTagAdapter(Context context, List<CarCalculatorInsuranceTagBean> tags) {
        this.context = context;
        this.tags = tags;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Only stores the index. The grid shows the change only after it is refreshed.
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public CarCalculatorInsuranceTagBean getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView, and any other kind is replaced
        // with a new chip.
        TextView chip = convertView instanceof TextView ? (TextView) convertView : PaymentOptionAdapter.chip(context);
        CarCalculatorInsuranceTagBean tag = tags.get(position);
        // Two lines: the name, then the price followed by 元. For example, a price of 1200 reads
        // 1200元.
        chip.setText(tag.getName() + "\n" + tag.getPrice() + "元");
        PaymentOptionAdapter.mark(chip, position == selectedIndex);
        return chip;
    }
}
