/*
 * Lists cover entries, each row showing a name and a picture. A row whose entry has a brand id
 * opens the car selector for that brand when clicked. setData replaces the list and redraws the
 * rows. The RecyclerView overrides delegate row creation to createItemViewHolder and filling to
 * bindItemViewHolder.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class InvoiceHomeHeaderSerialAdapter extends RecyclerView.Adapter {

    /**
     * May be null, in which case getItemCount reports 0 and no row is bound.
     */
    private List<InvoiceHomeHeaderBean.CoverBean> coverList;
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView coverImage;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.carmodel_tangdou_text);
            coverImage = (ImageView) itemView.findViewById(R.id.carmodel_tangdou_img);
        }
    }

    public InvoiceHomeHeaderSerialAdapter(Context context, List<InvoiceHomeHeaderBean.CoverBean> coverList) {
        this.context = context;
        this.coverList = coverList;
    }

    public void setData(List<InvoiceHomeHeaderBean.CoverBean> coverList) {
        this.coverList = coverList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    /**
     * Inflates with the adapter's context rather than the parent's. The position parameter
     * receives the view type.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.carmodel_view_invoice_home_serial, parent, false);
        return new ViewHolder(contentView);
    }

    public void bindItemViewHolder(ViewHolder vh, int position) {
        InvoiceHomeHeaderBean.CoverBean delegateBean = coverList.get(position);
        vh.titleText.setText(StringUtils.nullToEmpty(delegateBean.getName()));
        // The image is loaded on every bind, so a recycled holder shows the current entry's cover.
        ImageLoaderFacade.load(delegateBean.getPic()).into(vh.coverImage);
        final String brandId = delegateBean.getBrandId();
        // Rows without a brand id get a null listener, which clears any listener left over from
        // the recycled holder's previous row.
        if (!TextUtils.isEmpty(brandId)) {
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // startActivityForResult needs an Activity, so a click is ignored when the
                    // context is any other kind.
                    if (context != null && context instanceof Activity) {
                        EventReporter.trackRefTypeClick("tuijianpinpai", brandId, "brand");
                        // The click is reported before the selector intent is built. The result
                        // returns to the hosting activity's onActivityResult with request code
                        // 101.
                        Intent intent = CarSelectorActivity.createIntent(context,
                                "", "SELECT_CAR_PAR",
                                2, 1, 1, brandId);
                        ((Activity) context).startActivityForResult(intent, 101);
                    }
                }
            });
        } else {
            vh.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return coverList == null ? 0 : coverList.size();
    }
}
