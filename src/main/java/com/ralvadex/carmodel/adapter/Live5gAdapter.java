/*
 * Lists a series' 5G live shows using the same item layout as the invoice live list. The visit
 * line is hidden here. A tap opens the live show through ModuleRouter, using the item's id
 * converted to an int.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.Live5gListBean;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;

import java.util.ArrayList;

/**
 * The 5G live shows of a series: cover and title; a tap opens the live show.
 */
public class Live5gAdapter extends CommonRecycleViewAdapter<Live5gListBean> {

    public Live5gAdapter(Context context) {
        super(context, new ArrayList<Live5gListBean>());
    }

    @Override
    public int getLayoutId(int viewType) {
        // The same layout as the invoice lists, so the view ids below must exist in it.
        return R.layout.carmodel_item_invoice_live;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position, final Live5gListBean item) {
        ImageLoaderFacade.load(item.getCoverUrl()).into((ImageView) holder.getView(R.id.carmodel_iv_live_cover));
        ((TextView) holder.getView(R.id.carmodel_tv_live_title)).setText(item.getTitle());
        // Hidden on every bind, because this list has no visit count to show.
        holder.getView(R.id.carmodel_tv_live_visit).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is a string, so CommonUtils.parseIntSafe converts it before it is passed
                // on. The second argument is a fixed 0.
                ModuleRouter.openLiveDetail(context, 0, CommonUtils.parseIntSafe(item.getId()));
            }
        });
    }
}
