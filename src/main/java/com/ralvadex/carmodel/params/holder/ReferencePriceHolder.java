/*
 * Inflates the reference-price cell and caches its three text views. RowAdapter fills carPrice and
 * diffPrice from the cell value split on "●", and shows askPrice only when a usable price exists.
 */
package com.ralvadex.carmodel.params.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

/**
 * 参考价
 */
public class ReferencePriceHolder extends RecyclerView.ViewHolder {

    public TextView carPrice, diffPrice;
    public TextView askPrice;

    public ReferencePriceHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.carmodel_item_table_price_cell,parent,false));
        carPrice = itemView.findViewById(R.id.carmodel_car_price);
        diffPrice = itemView.findViewById(R.id.carmodel_diff_price);
        askPrice = itemView.findViewById(R.id.carmodel_tv_ask_price);
    }
}
