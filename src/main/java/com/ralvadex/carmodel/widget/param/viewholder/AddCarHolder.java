/*
 * Binds a clickable row that passes the position and car summary it last received to an optional
 * listener when tapped; the click handler is set once in the constructor and reads the fields at
 * click time, so it reflects the most recent bind call.
 */
package com.ralvadex.carmodel.widget.param.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.widget.param.cellview.CarCompareTitleItemView;

public class AddCarHolder extends RecyclerView.ViewHolder {
    private CarSummary carSummary;
    private int position;

    public AddCarHolder(View itemView, CarCompareTitleItemView.CompareActionListener listener) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the click does nothing; before any bind it would report
                // position 0 and a null car.
                if (listener != null) {
                    listener.onViewClick(position, carSummary);
                }
            }
        });
    }

    public void bind(int i, CarSummary car) {
        position = i;
        carSummary = car;
    }
}
