/*
 * Shows the series the user viewed, one text row each. Rows are plain TextViews built in code, so
 * no layout resource is needed. A tap hands the row view, its position and the bean to an
 * OnItemClickListener.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.FootPrintsBean;

import java.util.List;

/**
 * The series the user looked at last, one row each; a tap goes to the OnItemClickListener.
 */
public class FootPrintsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference, not copied. A null list yields no rows.
     */
    private final List<FootPrintsBean> footPrints;
    private OnItemClickListener listener;

    public FootPrintsAdapter(Context context, List<FootPrintsBean> footPrints) {
        this.context = context;
        this.footPrints = footPrints;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // 15 dp of padding on every side. At a density of 2 that is 30 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(Color.parseColor("#222222"));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The bean is captured when the row is bound, so a tap reports that bean even if the list
        // has changed since.
        final FootPrintsBean bean = footPrints.get(position);
        ((TextView) holder.itemView).setText(bean.getSerialName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, so it can be NO_POSITION (-1)
                    // while the row is being removed.
                    listener.onFootPrintClick(v, holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return footPrints == null ? 0 : footPrints.size();
    }

    public interface OnItemClickListener {
        void onFootPrintClick(View view, int position, FootPrintsBean bean);
    }
}
