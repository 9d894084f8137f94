/*
 * Callback interface: onClick gets the clicked view, its position and the car item.
 */
package com.ralvadex.carmodel.adapter;

import android.view.View;

import com.ralvadex.carmodel.bean.CarItemBean;

public interface CarItemListener {

    public void onClick(View view, int position, CarItemBean carItemBean);

    public void onSelect(String type, String action);
}
