/*
 * Lists price ranges using the shared option rows, taking them from the first option group. A tap
 * reports (0, 0, position).
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.View;

import com.ralvadex.carmodel.bean.ConfigBean;

import java.util.List;

/**
 * The price ranges of the car filter (from the first option group); a tap reports
 * (0, 0, range index).
 */
public class FiltratePriceAdapter extends FiltrateOptionAdapter {

    public interface OnOptionClickListener {
        void onClick(int type, int groupIndex, int index);
    }

    private OnOptionClickListener listener;

    public FiltratePriceAdapter(Context context, List<ConfigBean.CarOptionBean> optionList) {
        super(context);
        if (optionList != null && !optionList.isEmpty()) {
            // Uses the group's own list, not a copy, so selection flags set on those beans show in
            // the rows. Later groups are ignored. A null or empty optionList leaves the empty
            // default.
            data = optionList.get(0).optionDetailBeans;
        }
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onOptionClick(View view, int position) {
        if (listener != null) {
            // The type and group index are always 0 here.
            listener.onClick(0, 0, position);
        }
    }
}
