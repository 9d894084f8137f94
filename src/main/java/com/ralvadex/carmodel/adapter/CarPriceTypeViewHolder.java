/*
 * Binds the name of a car type header row from CarPriceAdapter into its text view.
 */
package com.ralvadex.carmodel.adapter;

import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarInfo;

public class CarPriceTypeViewHolder extends CarInfoViewHolder {
    TextView typeText;

    public CarPriceTypeViewHolder(View itemView) {
        super(itemView);
        typeText = (TextView) itemView.findViewById(R.id.tv_car_type);
    }

    @Override
    public void bind(CarInfo carInfo) {
        // Rows of other kinds or with no name are skipped, which leaves the previous text on a
        // reused holder.
        if (carInfo == null || carInfo.itemType != 2 || carInfo.name == null) {
            return;
        }
        typeText.setText(carInfo.name);
    }
}
