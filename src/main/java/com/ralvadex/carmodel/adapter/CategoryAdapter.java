/*
 * Adapter that shows category names taken from a SparseArray and marks one selected row with a
 * visible indicator and a highlight color. Every other row has its indicator hidden and the
 * default color. Rows are inflated once and then reused through a CategoryViewHolder kept in the
 * view tag.
 */
package com.ralvadex.carmodel.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class CategoryAdapter extends SimpleListAdapter<String> {
    private Context context;
    /**
     * -1 means that no row is selected.
     */
    private int selectedPosition = -1;

    public CategoryAdapter(Activity activity) {
        super(activity);
        this.context = activity;
    }

    /**
     * Does not refresh the list, so the highlight moves only after the next redraw.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setData(SparseArray<String> array) {
        super.setItems(toArray(array));
    }

    /**
     * Values come out in the SparseArray's ascending key order: key 5 mapped to A and key 2 mapped
     * to B give [B, A].
     */
    private String[] toArray(SparseArray<String> array) {
        int size = array.size();
        String[] categories = new String[size];
        for (int i = 0; i < size; i++) {
            categories[i] = array.get(array.keyAt(i));
        }
        return categories;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;
        if (convertView == null) {
            holder = new CategoryViewHolder();
            // Inflating against parent without attaching gives the row the parent's layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.carmodel_item_param_category,
                    parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_category);
            holder.indicatorView = (ImageView) convertView.findViewById(R.id.iv_category);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        String name = getItem(position);
        holder.titleView.setText(name);

        if (selectedPosition != -1 && selectedPosition == position) {
            holder.indicatorView.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(ResourceUtils.getResources().getColor(
                    R.color.carmodel_shap_ff4b3b));
        } else {
            holder.indicatorView.setVisibility(View.GONE);
            holder.titleView.setTextColor(ResourceUtils.getResources().getColor(
                    R.color.carmodel_c_222222
            ));
        }
        return convertView;
    }

    static class CategoryViewHolder {
        TextView titleView;
        ImageView indicatorView;
    }
}
