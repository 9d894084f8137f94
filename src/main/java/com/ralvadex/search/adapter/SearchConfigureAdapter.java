/*
 * Shows a serial's properties as a list of name and value cells. setData replaces the whole list
 * and redraws it, and each PropertyHolder looks up its two text views once when it is created and
 * reuses them on every bind.
 */
package com.ralvadex.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchPropertyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The property grid of a serial: a name and its value per cell.
 */
public class SearchConfigureAdapter extends RecyclerView.Adapter<SearchConfigureAdapter.PropertyHolder> {
    private final Context context;
    private final List<SearchPropertyBean> data = new ArrayList<>();

    public SearchConfigureAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given properties into the adapter's own list, so later changes to the caller's
     * list do not show until setData is called again. A null list clears the grid.
     */
    public void setData(List<SearchPropertyBean> properties) {
        data.clear();
        if (properties != null) {
            data.addAll(properties);
        }
        notifyDataSetChanged();
    }

    @Override
    public PropertyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PropertyHolder(LayoutInflater.from(context).inflate(R.layout.search_item_property, parent, false));
    }

    @Override
    public void onBindViewHolder(PropertyHolder holder, int position) {
        holder.name.setText(data.get(position).name);
        holder.value.setText(data.get(position).value);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class PropertyHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        PropertyHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_property_name);
            value = itemView.findViewById(R.id.tv_property_value);
        }
    }
}
