/*
 * Binds one choose-car row in a recycler list. When the bean's isShow flag is false, the row's
 * frame collapses to zero height. Otherwise the frame gets a fixed height from a dimension
 * resource, the car name is shown if present, and taps on the name text go to the listener passed
 * to the constructor, tagged with CHOOSE_CAR_CLICK_TYPE and the holder's position.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.AppraiseChooseCarBean;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class AppraiseChooseCarAdapter extends BaseContextMultiTypeAdapter<AppraiseChooseCarBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Passed as the first argument of onItemClick so a listener shared with other rows can tell
     * this tap apart.
     */
    public static final int CHOOSE_CAR_CLICK_TYPE = 1007;

    private OnItemClickListener<AppraiseChooseCarBean> chooseCarListener;

    public AppraiseChooseCarAdapter(Context context, OnItemClickListener<AppraiseChooseCarBean> chooseCarListener) {
        super(context);
        this.chooseCarListener = chooseCarListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_appraise_choose_car_item;
    }

    @Override
    protected void onBindViewHolder(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final AppraiseChooseCarBean bean) {
        View frameLayout = holder.findView(R.id.carmodel_choose_car_fl);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // A zero height hides the row while it still counts as an item in the list.
        if (!bean.isShow) {
            layoutParams.height = 0;
        } else {
            layoutParams.height = ResourceUtils.getDimensionPixelSize(R.dimen.x40);
            String carName = bean.carName;
            // An empty or null name leaves the text view with whatever text it had before.
            if (!TextUtils.isEmpty(carName)) {
                TextView textView = (TextView) holder.findView(R.id.carmodel_choose_car_tv);
                textView.setText(carName);
            }
            // With no listener, no click handler is set on the name text here.
            if (chooseCarListener != null) {
                View findView = holder.findView(R.id.carmodel_choose_car_tv);
                findView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(chooseCarListener!=null) {
                            // getPosition is read when the tap happens, so it gives the holder's
                            // position at that moment rather than at bind time.
                            chooseCarListener.onItemClick(CHOOSE_CAR_CLICK_TYPE, bean, v, getPosition(holder));
                        }
                    }
                });
            }
        }
    }
}
