/*
 * Shows search results as tappable rows. Each row displays showname, or name when showname is
 * empty. Results with id 0 show no arrow and do nothing when tapped. Any other result opens
 * InvoicePriceListActivity with its id and displayed name.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.SerialSearchResult;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;

import java.util.ArrayList;
import java.util.List;

public class SerialSearchAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount works before any results are set.
     */
    private List<SerialSearchResult> results = new ArrayList<>();

    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SerialSearchViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSearchHolder(parent, viewType);
    }

    public SerialSearchAdapter(Context context) {
        this.context = context;
    }

    public List<SerialSearchResult> getResults() {
        return results;
    }

    /**
     * A null argument is ignored and the previous results stay. The method does not notify, so the
     * caller must refresh the list.
     */
    public void setResults(List<SerialSearchResult> results) {
        if (results != null) {
            this.results = results;
        }
    }

    public SerialSearchViewHolder createSearchHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout's own layout parameters are not applied from
        // a parent.
        View view = View.inflate(context, R.layout.carmodel_invoice_search_item, null);
        return new SerialSearchViewHolder(view);
    }

    /**
     * Returns true for an empty result list. Otherwise it returns true only when the first
     * result's showname ends with "搜索结果", and false when that entry or its showname is null.
     */
    public boolean hasSearchResultTitle() {
        if (CollectionUtils.isEmpty(results)) {
            return true;
        }
        if (results.get(0) != null && results.get(0).showname != null) {
            return results.get(0).showname.endsWith("搜索结果");
        }
        return false;
    }

    public void bindViewHolder(SerialSearchViewHolder holder, int position) {
        final SerialSearchResult result = results.get(position);
        if (result == null) {
            return;
        }
        // An id of 0 hides the arrow with INVISIBLE rather than GONE, so the row keeps the same
        // width as tappable rows.
        if (result.id == 0) {
            holder.arrow.setVisibility(View.INVISIBLE);
        } else {
            holder.arrow.setVisibility(View.VISIBLE);
        }
        final String name = TextUtils.isEmpty(result.showname) ? result.name : result.showname;
        holder.nameText.setText(name);
        holder.itemView.setOnClickListener(v -> {
            // Rows with id 0 ignore taps. The id is converted to a string, and the display name
            // shown on the row is passed along with two empty extra arguments.
            if (result.id != 0) {
                Intent intent = InvoicePriceListActivity.createIntent
                        (context, StringUtils.nullToEmpty("" + result.id), StringUtils.nullToEmpty(name), "", "");
                context.startActivity(intent);
            }
        });
    }

    public int getItemCount() {
        return results.size();
    }

    public class SerialSearchViewHolder extends RecyclerView.ViewHolder{
        ImageView arrow;
        TextView nameText;
        public SerialSearchViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.carmodel_tv_serial_name);
            arrow = (ImageView) itemView.findViewById(R.id.carmodel_arrow_right);
        }
    }
}
