/*
 * Base for the filter option lists. It makes a plain TextView row for each option and colours the
 * row by the option's selected flag. It passes taps to the subclass through onOptionClick.
 * Subclasses only decide what a tap reports, and setData is how new options arrive.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.ConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a filter's options (its tip, or its value without one); a selected option is drawn
 * highlighted. A tap goes to onOptionClick with the row's position.
 */
public abstract class FiltrateOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    /**
     * Protected so that subclasses can replace it directly, as FiltratePriceAdapter does in its
     * constructor.
     */
    protected List<ConfigBean.CarOptionDetailBean> data = new ArrayList<>();

    protected FiltrateOptionAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ConfigBean.CarOptionDetailBean> data) {
        // Null becomes an empty list, so getItemCount and onBindViewHolder never see null. The
        // list is kept by reference, not copied.
        this.data = data == null ? new ArrayList<ConfigBean.CarOptionDetailBean>() : data;
        notifyDataSetChanged();
    }

    public List<ConfigBean.CarOptionDetailBean> getData() {
        return data;
    }

    protected abstract void onOptionClick(View view, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // 12 multiplied by the density and truncated to an int. A density of 2.75 gives 33 px on
        // every side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ConfigBean.CarOptionDetailBean bean = data.get(position);
        TextView tv = (TextView) holder.itemView;
        // The tip is preferred, and the value is shown only when the tip is null or empty.
        tv.setText(TextUtils.isEmpty(bean.tip) ? bean.value : bean.tip);
        // The selected state and the blue text colour both come from the same flag, so they always
        // agree.
        tv.setSelected(bean.isSetelect);
        tv.setTextColor(bean.isSetelect ? Color.parseColor("#3377FF") : Color.parseColor("#222222"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so a row
                // that has moved since then reports where it is now.
                int pos = holder.getAdapterPosition();
                // A row that is being removed, or has not been laid out yet, has no position, and
                // its tap is dropped.
                if (pos != RecyclerView.NO_POSITION) {
                    onOptionClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
