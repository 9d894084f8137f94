package com.ralvadex.carmodel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The see-through footer row of the calculator's detail lists, which keeps the last row clear of
 * the bottom bar. contentView and translateView are both the row itself.
 */
public class CalculatorTranslateViewHolder extends RecyclerView.ViewHolder {

    public final View contentView;
    public final View translateView;

    public CalculatorTranslateViewHolder(View itemView) {
        super(itemView);
        contentView = itemView;
        translateView = itemView;
    }
}
