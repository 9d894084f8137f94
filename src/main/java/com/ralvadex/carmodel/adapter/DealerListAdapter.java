/*
 * Binds vendor beans into dealer rows and sends every tappable part of a row to a single
 * DealerActionListener. CarModelViewHelper's static helpers fill in the info, price and
 * preferential content through the holder's findView lookup. The adapter itself only wires the
 * click handlers and the visibility of the promotion tag. setVendors swaps the list without
 * notifying, so the refresh has to come from the caller. setListener can be called before or after
 * binding, because each handler reads the listener field only when it is clicked.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarModelViewHelper;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;

import java.util.List;

public class DealerListAdapter extends RecyclerView.Adapter<DealerListAdapter.DealerListViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<CarModelCommonVendorBean> vendors;

    @Override
    public DealerListAdapter.DealerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DealerListViewHolder(inflater.inflate(R.layout.carmodel_item_car_style_drarono_dealer, parent, false));
    }

    private DealerListAdapter.DealerActionListener listener;

    public DealerListAdapter(Context mContext, List<CarModelCommonVendorBean> vendors) {
        context = mContext;
        inflater = LayoutInflater.from(mContext);
        this.vendors = vendors;
    }

    public void setListener(DealerListAdapter.DealerActionListener listener) {
        this.listener = listener;
    }

    public void setVendors(List<CarModelCommonVendorBean> vendors) {
        this.vendors = vendors;
    }

    @Override
    public void onBindViewHolder(DealerListAdapter.DealerListViewHolder holder, int position) {
        // A null list or a null entry leaves the row as it was last bound.
        if (null == vendors) return;
        final CarModelCommonVendorBean vendorBean = vendors.get(position);
        if (null == vendorBean) return;
        CarModelViewHelper.bindDealerListInfo(holder, vendorBean);
        CarModelViewHelper.bindDealerListPrice(holder, vendorBean);
        CarModelViewHelper.bindDealerPreferentialDefault(holder, vendorBean);
        // The seller image and the ask-seller button both go to onSellerClick, so only the view
        // passed in tells them apart. Each handler passes the position captured at bind time.
        holder.findView(R.id.carmodel_dealer_seller_image_content).setOnClickListener(v -> {
            if (null != listener) {
                listener.onSellerClick(vendorBean, v, position);
            }
        });
        holder.findView(R.id.carmodel_dealer_ask_seller).setOnClickListener(v -> {
            if (null != listener) {
                listener.onSellerClick(vendorBean, v, position);
            }
        });
        holder.findView(R.id.carmodel_dealer_ask_price).setOnClickListener(v -> {
            if (null != listener) {
                listener.onAskPrice(vendorBean, v, position);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (null != listener) {
                listener.onItemClick(vendorBean, v, position);
            }
        });
        holder.findView(R.id.carmodel_dealer_phone_number).setOnClickListener(v -> {
            if (null != listener) {
                listener.onCallPhone(vendorBean, v, position);
            }
        });
        holder.findView(R.id.carmodel_tv_preferential_title).setOnClickListener(v -> {
            if (null != listener) {
                listener.onPreferentialClick(vendorBean, v, position);
            }
        });
        // GONE rather than INVISIBLE, so a hidden tag takes up no space in the row.
        holder.findView(R.id.carmodel_dealer_promotion_tag).setVisibility(vendorBean.isPromotionTag() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return null == vendors ? 0 : vendors.size();
    }

    /**
     * Each callback receives the bean, the tapped view and the position the row had when it was
     * bound.
     */
    public interface DealerActionListener {

        void onSellerClick(CarModelCommonVendorBean vendorBean, View v, int adapterPosition);

        void onAskPrice(CarModelCommonVendorBean vendorBean, View v, int adapterPosition);

        void onItemClick(CarModelCommonVendorBean vendorBean, View v, int adapterPosition);

        void onCallPhone(CarModelCommonVendorBean vendorBean, View v, int adapterPosition);

        void onPreferentialClick(CarModelCommonVendorBean vendorBean, View v, int adapterPosition);

    }

    /**
     * Keeps only the root view, so each findView call searches the row's view tree again instead
     * of using a cached view.
     */
    public static class DealerListViewHolder extends RecyclerView.ViewHolder {

        private View root;

        public DealerListViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
        }

        /**
         * The cast is unchecked: the caller's expected type decides T, so a mismatched type throws
         * ClassCastException where the result is assigned.
         */
        public <T extends View> T findView(int resId) {
            return (T) root.findViewById(resId);
        }

    }

}
