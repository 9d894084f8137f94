/*
 * Fills the invoice home's "guess you like" row. It uses the generic recycler base, with the
 * layout shared with the live lists. convert binds a picture, the series name and its price. A tap
 * starts InvoicePriceListActivity for that series, trim and city.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.InvoiceLikeCarBean;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cars of the invoice home's "guess you like" row: picture, name and price; a tap opens the
 * car's invoice prices in its city.
 */
public class InvoiceLikeAdapter extends CommonRecycleViewAdapter<InvoiceLikeCarBean.DataBean> {

    public InvoiceLikeAdapter(Context context) {
        super(context, new ArrayList<InvoiceLikeCarBean.DataBean>());
    }

    public void setData(List<InvoiceLikeCarBean.DataBean> list) {
        // Fills the base class's own list in place. Nothing is refreshed here, so the caller must
        // notify the adapter.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.carmodel_item_invoice_live;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position, final InvoiceLikeCarBean.DataBean item) {
        ImageLoaderFacade.load(item.whiteImg).into((ImageView) holder.getView(R.id.carmodel_iv_live_cover));
        ((TextView) holder.getView(R.id.carmodel_tv_live_title)).setText(StringUtils.nullToEmpty(item.serialName));
        ((TextView) holder.getView(R.id.carmodel_tv_live_visit)).setText(TextUtils.isEmpty(item.price) ? "暂无报价" : item.price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null ids and names become empty strings before they go into the intent. The
                // fourth and sixth arguments are always empty.
                context.startActivity(InvoicePriceListActivity.createIntent(context, StringUtils.nullToEmpty(item.serialId),
                        StringUtils.nullToEmpty(item.serialName), StringUtils.nullToEmpty(item.trimId), "",
                        StringUtils.nullToEmpty(item.cityId), ""));
            }
        });
    }
}
