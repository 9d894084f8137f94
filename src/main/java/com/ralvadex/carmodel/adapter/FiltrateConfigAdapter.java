/*
 * Builds the configuration filter as a vertical list of rows. Each row has a title and a nested
 * four-column grid of options that SelCarConfigItemAdapter fills. Row 0 merges the options of
 * kinds 0 and 1, and row n shows kind n + 1. The shared click listener is handed to every grid, so
 * setListener must come before the rows are bound.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.ConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The configuration filter, one kind per row: row 0 holds the options of the first two kinds
 * together, row n those of kind n + 1. Each row lays its options out four a line.
 */
public class FiltrateConfigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ConfigBean.CarOptionBean> optionList;
    /**
     * Handed to every SelCarConfigItemAdapter built at bind time. Rows bound before setListener
     * keep the listener they were given then.
     */
    private SelCarConfigItemAdapter.ConfigItemClickListener listener;

    public FiltrateConfigAdapter(Context context, List<ConfigBean.CarOptionBean> optionList) {
        this.context = context;
        this.optionList = optionList;
    }

    public void setListener(SelCarConfigItemAdapter.ConfigItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // 12 dp turned into pixels. At a density of 3 this gives 36 px on the left, top and right,
        // with no bottom padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, 0);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(Color.parseColor("#222222"));
        row.addView(title);
        RecyclerView options = new RecyclerView(context);
        options.setLayoutManager(new GridLayoutManager(context, 4));
        // With nested scrolling off, the inner grid does not scroll on its own, so the outer list
        // does the scrolling.
        options.setNestedScrollingEnabled(false);
        row.addView(options);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row's children are read by index, so they rely on onCreateViewHolder adding the
        // title first and the grid second.
        LinearLayout row = (LinearLayout) holder.itemView;
        List<ConfigBean.CarOptionDetailBean> options = new ArrayList<>();
        String title;
        // Row 0 takes its title from kind 0 only, although it also lists the options of kind 1.
        if (position == 0) {
            title = optionList.get(0).tip;
            options.addAll(optionList.get(0).optionDetailBeans);
            if (optionList.size() > 1) {
                options.addAll(optionList.get(1).optionDetailBeans);
            }
        } else {
            // Every row after the first is shifted by one because kinds 0 and 1 share row 0. With
            // four kinds, rows 1 and 2 show kinds 2 and 3.
            title = optionList.get(position + 1).tip;
            options.addAll(optionList.get(position + 1).optionDetailBeans);
        }
        ((TextView) row.getChildAt(0)).setText(title);
        ((RecyclerView) row.getChildAt(1)).setAdapter(new SelCarConfigItemAdapter(context, position, options, listener));
    }

    @Override
    public int getItemCount() {
        // Two or more kinds give size - 1 rows, since the first two merge. A single kind still
        // gives one row, and the size check above keeps that row from reading kind 1. For example,
        // 1 kind gives 1 row and 4 kinds give 3 rows.
        return optionList == null || optionList.isEmpty() ? 0 : Math.max(1, optionList.size() - 1);
    }
}
