/*
 * Binds the "more reviews" row (list items whose state type is 609) of the same multi-type list.
 * convert casts the item, and bindData, for a KoubeiMoreBean only, labels the row with the serial
 * name and installs a click handler. A click first reports a click event that carries the bean's
 * topic id and serial id. Then, if an Activity was supplied, it either finishes that activity when
 * the bean's from value is 1, or starts CarModelIntroduceActivity for the serial with the tab key
 * "CarModel_Appraise".
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.KoubeiMoreBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

public class KoubeiMoreItemView implements IRecycleItemView {
    /**
     * The activity supplied at construction; it may be null, and in that case a click only reports
     * the event.
     */
    Activity activity;


    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_koubei_more_item;
    }

    @Override
    public boolean isForViewType(Object itembean, int position) {
        return isKoubeiMoreItem((IBaseBean) itembean, position);
    }

    public KoubeiMoreItemView(Activity activity) {
        this.activity = activity;
    }

    public boolean isKoubeiMoreItem(IBaseBean itembean, int position) {
        // Claims only items whose state type is 609, the counterpart of the 601 check in
        // KoubeiCommentItemView.
        return itembean.getStateType() == 609;
    }

    @Override
    public void convert(RecycleViewHolder holder, Object itembean, int position) {
        bindData(holder, (IBaseBean) itembean, position);
    }

    public void bindData(RecycleViewHolder holder, final IBaseBean itembean, final int position) {
        // Any other bean type with state 609 leaves the recycled row unchanged.
        if (itembean != null && itembean instanceof KoubeiMoreBean) {
            final KoubeiMoreBean moreBean = (KoubeiMoreBean) itembean;
            TextView tvSerialName = (TextView) holder.getView(R.id.carmodel_tv_more_serial_name);
            RelativeLayout rlSerial = (RelativeLayout) holder.getView(R.id.carmodel_rl_more_serial);
            // Plain string concatenation, so a null serialName shows as the text "null" followed
            // by the suffix.
            tvSerialName.setText(moreBean.serialName + " 车型点评");
            rlSerial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new EventReporter.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setPid("koubei")
                            .setRefid(moreBean.topicId)
                            .setCtitle("chexingtiaozhuan")
                            .setPfromId(moreBean.serialId)
                            .setReftitle("car_model")
                            .build()
                            .report();
                    if (activity != null) {
                        // When from is 1, the hosting activity is closed instead of a new one
                        // being opened.
                        if (moreBean.from == 1) {
                            activity.finish();
                        } else {
                            activity.startActivity(CarModelIntroduceActivity.createIntentWithTab(activity, moreBean.serialId, moreBean.serialName, "CarModel_Appraise", ""));
                        }
                    }
                }
            });
        }

    }

    @Override
    public View getItemView() {
        return null;
    }
}
