/*
 * Fills a comparison header cell by passing the index, a text flag and the car data to the view,
 * then running its header animation.
 */
package com.ralvadex.carmodel.widget.param.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.widget.param.cellview.CarCompareTitleItemView;

public class CarInfoHolder extends RecyclerView.ViewHolder {

    private CarCompareTitleItemView compareView;

    public CarInfoHolder(View itemView) {
        super(itemView);
        // The item view must be a CarCompareTitleItemView, otherwise this cast throws.
        compareView = (CarCompareTitleItemView) itemView;
    }

    public void bind(int i, CarSummary car, boolean displayTxt, boolean isAnimate) {
        compareView.setIndexInHead(i);
        compareView.setDisplayTxt(displayTxt);
        compareView.setCarCompareData(car);
        // Runs after the data setters so the animation starts from a view that already shows this
        // car.
        compareView.animateHeader(displayTxt, isAnimate);
    }
}
