/*
 * Shows the model-year heading row of the car list. bind writes the year followed by 款 only for
 * rows with itemType 1 and a non-null year, and leaves the text unchanged otherwise.
 */
package com.ralvadex.carmodel.adapter;

import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarInfo;

public class CarPriceYearViewHolder extends CarInfoViewHolder {
    TextView yearText;
    public CarPriceYearViewHolder(View itemView) {
        super(itemView);
        yearText = (TextView) itemView.findViewById(R.id.tv_car_year);
    }

    @Override
    public void bind(CarInfo info) {
        if (info == null ) {
            return;
        }
        if (info.itemType == 1 && info.year!=null) {
            yearText.setText(info.year+"款");
        }
    }
    

}
