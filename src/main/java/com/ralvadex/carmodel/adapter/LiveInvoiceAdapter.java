/*
 * Lists the invoice home's live shows: cover, title and visit count. It uses the shared live item
 * layout, and a tap opens the show through ModuleRouter.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.InvoiceLiveBean;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.CommonUtils;

import java.util.ArrayList;

/**
 * The live shows of the invoice home: cover, title and visits; a tap opens the live show.
 */
public class LiveInvoiceAdapter extends CommonRecycleViewAdapter<InvoiceLiveBean> {

    public LiveInvoiceAdapter(Context context) {
        super(context, new ArrayList<InvoiceLiveBean>());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.carmodel_item_invoice_live;
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position, final InvoiceLiveBean item) {
        ImageView cover = holder.getView(R.id.carmodel_iv_live_cover);
        // Only the first cover image is used. An empty cover list hands the loader an empty string
        // instead of reading index 0.
        ImageLoaderFacade.load(item.getCoverImgs().isEmpty() ? "" : item.getCoverImgs().get(0)).into(cover);
        ((TextView) holder.getView(R.id.carmodel_tv_live_title)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.carmodel_tv_live_visit)).setText(item.getVisitCount() + "人观看");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string id is converted by CommonUtils.parseIntSafe, and the second argument
                // is a fixed 0, the same as in Live5gAdapter.
                ModuleRouter.openLiveDetail(context, 0, CommonUtils.parseIntSafe(item.getId()));
            }
        });
    }
}
