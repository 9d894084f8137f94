/*
 * Renders a car-series card in a multi-type list for beans of state type 607. bind loads the
 * series image and sets the name. It shows the price range, the price cut and the market tag only
 * when their data is present. Tapping the card root reports a click event and then opens
 * CarModelIntroduceActivity for the series, using the Activity given at construction both to build
 * the intent and to start it.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.SerialPriceInfoBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.image.ImageLoaderFacade;

/**
 * 车系信息卡片
 */
public class SerialPriceInfoItemProvider implements IRecycleItemView {


    /**
     * This is held for the lifetime of the provider and used on each tap.
     */
    private Activity activity;

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bind(holder, (IBaseBean) item, position);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isSerialPriceItem((IBaseBean) item, position);
    }

    public SerialPriceInfoItemProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_kobei_serial_info_item;
    }

    public boolean isSerialPriceItem(IBaseBean item, int position) {
        // Routing uses only the state type, and bind still rejects beans that are not
        // SerialPriceInfoBean.
        return item.getStateType() == 607;
    }

    public void bind(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item == null || !(item instanceof SerialPriceInfoBean)) {
            return;
        }
        SerialPriceInfoBean bean = (SerialPriceInfoBean) item;
        // These are final so the click listener can capture them, and each tap uses the values
        // from the last bind of this card.
        final String serialId = bean.serialId;
        final String serialName = bean.serialName;
        String priceDiff = bean.cutPrice;
        String carPrice = bean.referPriceRange;
        String img = bean.image;
        ImageView ivPic = holder.getView(R.id.carmodel_iv_pic);
        TextView tvTitle = holder.getView(R.id.carmodel_tv_title);
        TextView tvPrice = holder.getView(R.id.carmodel_tv_price);
        TextView tvReducePrice = holder.getView(R.id.carmodel_tv_reduce_price);
        ImageLoaderFacade.load(img).into(ivPic);
        // A null name becomes an empty title, so text from a previously bound row does not remain.
        tvTitle.setText(serialName == null ? "" : serialName);
        // The price cut is hidden when null or empty, so a card without one shows no empty badge.
        if (!TextUtils.isEmpty(priceDiff)) {
            tvReducePrice.setVisibility(View.VISIBLE);
            tvReducePrice.setText(priceDiff);
        } else {
            tvReducePrice.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(carPrice)) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(carPrice);
        } else {
            tvPrice.setVisibility(View.GONE);
        }

        TextView marketTag = holder.getView(R.id.tv_tag_go_public_serial_latest);
        SerialPriceInfoBean.CarMarketBean carMarket = bean.carMarket;
        if (carMarket != null) {
            marketTag.setVisibility(View.VISIBLE);
            // The background is set again on each show, alongside the text from
            // carMarket.getValue().
            marketTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
            marketTag.setText(carMarket.getValue());
        } else {
            marketTag.setVisibility(View.GONE);
        }

        holder.getView(R.id.carmodel_rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is reported before the activity starts, with the series id, 0 and two
                // fixed source labels.
                EventReporter.trackCarPosRegionClick(serialId, 0, "xiangguanchexi", "car_model");
                Intent intent = CarModelIntroduceActivity.createIntent(activity, serialId, serialName);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public View getItemView() {
        return null;
    }
}
