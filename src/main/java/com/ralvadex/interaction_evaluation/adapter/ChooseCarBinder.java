/*
 * Binds the choose-car row of a recycler item from a ChooseCarBean. When isShow is false the row
 * collapses to zero height. Otherwise it is sized from a dimension resource, shows the bean's car
 * name and forwards taps on the text to the adapter's listener.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.ChooseCarBean;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libcommon.tools.ResourceUtils;

class ChooseCarBinder {

    static void bindChooseCar(CommonRecyclerViewHolder holder, ChooseCarBean bean,
                                     final EvaluationListAdapter.EvaluationListener listener) {
        // The params object is changed in place. Height, not visibility, controls whether the row
        // takes up space.
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.interaction_evaluation_choose_car_fl).getLayoutParams();
        // A hidden bean binds nothing else, so a click listener set by an earlier binding of this
        // holder stays attached.
        if (!bean.isShow) {
            layoutParams.height = 0;
        } else {
            layoutParams.height = ResourceUtils.getDimensionPixelSize(R.dimen.x40);
            String carName = bean.carName;
            // An empty name leaves whatever text the view already holds, such as a layout default
            // or the name from an earlier binding.
            if (!TextUtils.isEmpty(carName)) {
                TextView tv = holder.getView(R.id.interaction_evaluation_choose_car_tv);
                tv.setText(carName);
            }
            holder.getView(R.id.interaction_evaluation_choose_car_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes the tap a no-op.
                    if (null != listener) {
                        listener.onChooseCar();
                    }
                }
            });
        }
    }
}
