/*
 * Binds a promotion car row: the car name, up to three prices, a tag flow layout, and two buttons.
 * Each price field is shown only when StringUtils.isZeroNumber rejects its value, and the
 * reference price is struck through. Both buttons forward to the same OnItemClickListener, which
 * tells them apart by a numeric action code.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionDetailCarItemBean;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class PromotionCarItemAdapter extends BaseContextMultiTypeAdapter<MultiTypePromotionDetailCarItemBean, BaseWrapperMultiTypeViewHolder> {
    private OnItemClickListener listener;

    public PromotionCarItemAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_promotion_detail_car_item;
    }

    @Override
    protected void bindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypePromotionDetailCarItemBean bean) {
        PromotionDetailResponseBean.CarListBean carBean = bean.getBean();
        // A row without a car bean keeps its views unchanged, click listeners included.
        if (carBean == null) {
            return;
        }
        ((TextView) holder.findView(R.id.carmodel_title)).setText(StringUtils.nullToEmpty(carBean.getCarName()));

        String actPrice = carBean.getActPrice();

        // Every price view is set to VISIBLE or GONE on both branches because rows are reused, and
        // a value hidden earlier must reappear. Each shown value gets a fixed unit suffix
        // appended.
        if (StringUtils.isZeroNumber(actPrice)) {
            ((TextView) holder.findView(R.id.carmodel_price)).setVisibility(View.GONE);
        } else {
            ((TextView) holder.findView(R.id.carmodel_price)).setVisibility(View.VISIBLE);
            ((TextView) holder.findView(R.id.carmodel_price)).setText(actPrice + "万");
        }
        String favPrice = carBean.getFavPrice();
        if (StringUtils.isZeroNumber(favPrice)) {
            holder.findView(R.id.carmodel_reduce_price).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.carmodel_reduce_price).setVisibility(View.VISIBLE);
            ((TextView) holder.findView(R.id.carmodel_reduce_price)).setText(favPrice + "万");
        }

        String referPrice = carBean.getReferPrice();
        if (!StringUtils.isZeroNumber(referPrice)) {
            // Paint.setFlags replaces the paint's whole flag set with just the strike-through
            // flag; it does not add that flag to the existing ones.
            holder.findView(R.id.carmodel_origin_price).setVisibility(View.VISIBLE);
            ((TextView) holder.findView(R.id.carmodel_origin_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) holder.findView(R.id.carmodel_origin_price)).setText(referPrice + "万");
        } else {
            holder.findView(R.id.carmodel_origin_price).setVisibility(View.GONE);
        }
        TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.findView(R.id.carmodel_tag);
        List<String> tagsList = carBean.getTags();
        // A null or empty tag list hides the flow layout. Otherwise a new tag adapter is built on
        // every bind.
        if (tagsList != null && tagsList.size() > 0) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            tagFlowLayout.setAdapter(createTagAdapter(tagsList));
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }
        holder.findView(R.id.carmodel_ask_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The ask-price button sends action code 110. The car bean and position are
                    // read at click time.
                    listener.onItemClick(110, bean.getBean(), view, getPosition(holder));
                }
            }
        });
        holder.findView(R.id.carmodel_call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The call button sends action code 20190820, so the listener can tell it
                    // apart from the ask-price button.
                    listener.onItemClick(20190820, bean.getBean(), view, getPosition(holder));
                }
            }
        });
    }

    /**
     * Inflates one tag view per string and sets the string as its text. If this adapter has no
     * context, it returns an empty TextView built from the parent's context so the flow layout
     * still receives a view.
     */
    public TagAdapter3 createTagAdapter(List<String> tagsList) {
        return new TagAdapter3<String>(tagsList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                if (getContext() != null) {
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_view_item_car_seller_flowlayout_item, parent, false);
                    TextView mTextView = (TextView) inflate.findViewById(R.id.tv_car_city_item);
                    mTextView.setText(s);
                    return inflate;
                } else {
                    return new TextView(parent.getContext());
                }
            }
        };
    }
}
