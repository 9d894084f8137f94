/*
 * Binds one promotion news row: the title, plus a subtitle built from the start time and the days
 * remaining. A tap on the row reports a click event tagged with the source and position, then
 * opens the promotion detail screen for the news id. The call-phone button hands the whole bean to
 * the listener with a fixed action code, and nothing happens when the listener is null.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarDealerDetailWithRedPacketResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionItemBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarPromotionDetailActivity;
import com.ralvadex.data.Eventor;

public class PromotionAdapter extends BaseContextMultiTypeAdapter<MultiTypePromotionItemBean, BaseWrapperMultiTypeViewHolder>{

    /**
     * The source is sent as the refid of every click report from this adapter.
     */
    private String source;
    private OnItemClickListener listener;

    public PromotionAdapter(Context context, String source, OnItemClickListener listener) {
        super(context);
        this.source = source;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_promotion;
    }

    @Override
    protected void bindItem(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypePromotionItemBean bean) {
        // The news bean must be non-null because its fields are read both during binding and in
        // the click handler.
        final CarDealerDetailWithRedPacketResponseBean.NewsBean newsBean = bean.getBean();
        ((TextView) holder.findView(R.id.carmodel_title)).setText(StringUtils.nullToEmpty(newsBean.getNewsTitle()));
        ((TextView) holder.findView(R.id.carmodel_subtitle)).setText(String.format("%s 剩余%s天",StringUtils.nullToEmpty(newsBean.getStartTime()), newsBean.getRemainDay()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cpos is 1-based, so the row at adapter position 0 reports "1". It is read at tap
                // time, so it matches the row's current position.
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setCrgn("jingxiaoshang")
                        .setPid("car_model")
                        .setCpos((holder.getAdapterPosition()+1) + "")
                        .setReftitle("promote_news")
                        .setRefid(source)
                        .setPfromId(newsBean.getNewsId() + "")
                        .build().report();

                // The detail screen gets the news id as a string, so a numeric id of 5 is passed
                // as "5".
                getContext().startActivity(CarPromotionDetailActivity.createIntent(getContext(), newsBean.getNewsId() + ""));
            }
        });

        holder.findView(R.id.carmodel_promotion_call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener receives the wrapper bean, not the inner news bean, and uses
                    // the fixed code to tell this tap apart.
                    listener.onItemClick(20190820, bean, v, getPosition(holder));
                }
            }
        });
    }
}
