package com.ralvadex.carmodel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.carmodel.bean.CarInfo;

/**
 * A row of the car price list (a year, a type or a car), bound to its CarInfo.
 */
public abstract class CarInfoViewHolder extends RecyclerView.ViewHolder {

    public CarInfoViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(CarInfo carInfo);
}
