/*
 * Adapter that lists ConfigItemBean options by popName and marks as selected the row whose popName
 * matches the name passed to update. Rows are inflated once and then reused through a
 * FilterViewHolder in the view tag.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigItemBean;

import java.util.ArrayList;

public class ConfigFilterAdapter extends SimpleListAdapter<ConfigItemBean> {
    private String selectedName;
    private Context context;

    public ConfigFilterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes the given list by reference as the items and redraws, so the selection mark follows
     * the new name at once.
     */
    public void update(ArrayList<ConfigItemBean> childBeans, String name) {
        items = childBeans;
        selectedName = name;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterViewHolder holder;
        if (convertView == null) {
            holder = new FilterViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.carmodel_item_param_config_filter, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_config_filter);
            convertView.setTag(holder);
        } else {
            holder = (FilterViewHolder) convertView.getTag();
        }

        ConfigItemBean bean = getItem(position);

        // TextUtils.equals treats two nulls as equal, so a null selected name marks the items
        // whose popName is null.
        if (TextUtils.equals(bean.popName, selectedName)) {
            holder.textView.setSelected(true);
        } else {
            holder.textView.setSelected(false);
        }
        holder.textView.setText(bean.popName);
        return convertView;
    }

    static class FilterViewHolder {
        TextView textView;
    }
}
