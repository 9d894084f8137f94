/*
 * Lists the sub-levels of one car level, using the option rows of FiltrateOptionAdapter.
 * showOptions records the level code and then replaces the data. A tap sends the row view's id, a
 * fixed 0, the row's position and that level code to the OptionClickListener.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.View;

import com.ralvadex.carmodel.bean.ConfigBean;

import java.util.List;

/**
 * The sub-levels of one car level (small cars 1, SUVs 2, MPVs 3) in the car filter; a tap reports
 * (row id, 0, option index, level).
 */
public class FiltrateLevelAdapter extends FiltrateOptionAdapter {

    public interface OptionClickListener {
        void onClick(int itemId, int type, int pos, int actionType);
    }

    private OptionClickListener listener;
    /**
     * Set together with each new option list, so a tap always reports the level of the list on
     * screen.
     */
    private int actionType;

    public FiltrateLevelAdapter(Context context) {
        super(context);
    }

    public void setOptionClickListener(OptionClickListener listener) {
        this.listener = listener;
    }

    public void showOptions(List<ConfigBean.CarOptionDetailBean> options, int actionType) {
        this.actionType = actionType;
        setData(options);
    }

    public void setOptions(List<ConfigBean.CarOptionDetailBean> options, int actionType) {
        // Does the same as showOptions.
        showOptions(options, actionType);
    }

    @Override
    protected void onOptionClick(View view, int position) {
        if (listener != null) {
            // The second argument is always 0 in this adapter.
            listener.onClick(view.getId(), 0, position, actionType);
        }
    }
}
