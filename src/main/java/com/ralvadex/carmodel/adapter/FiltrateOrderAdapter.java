/*
 * Lists the sort orders using the shared option rows. A tap reports (0, 0, position) to the
 * listener.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.View;

/**
 * The sort orders of the car filter; a tap reports (0, 0, option index).
 */
public class FiltrateOrderAdapter extends FiltrateOptionAdapter {

    public interface OnOptionClickListener {
        void onClick(int categoryIndex, int categoryItemIndex, int optionIndex);
    }

    private OnOptionClickListener listener;

    public FiltrateOrderAdapter(Context context) {
        super(context);
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOptionClick(View view, int position) {
        if (listener != null) {
            // The first two arguments are always 0, so only the third one, the row's position,
            // tells the orders apart.
            listener.onClick(0, 0, position);
        }
    }
}
