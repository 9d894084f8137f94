/*
 * Shows a list of gift dealers in a RecyclerView, one row per GiftDealerListBean.DealerBean, with
 * name, address, optional logo and distance, a map-guide button and a call button. The caller
 * passes the list, a page tag and a source type through setData. RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder, which hand off to inflateHolder and bindHolder. Both
 * click handlers use the dealer captured at bind time but read the current pageTag and sourceType
 * fields when tapped, so a later setData changes what rows already on screen send.
 */
package com.ralvadex.clues.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.GiftDealerListBean;
import com.ralvadex.clues.utils.CommonUtils;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.clues.view.dialog.PhoneDialHelper;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.dialog.ExternalMapDialog;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class YiPaiShopAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, kept by reference rather than copied; it may be null, which getItemCount
     * turns into zero rows.
     */
    private List<GiftDealerListBean.DealerBean> dealers;
    private LayoutInflater inflater;
    private Context context;
    private String pageTag;
    /**
     * Holds only the row view most recently inflated; each onCreateViewHolder call overwrites it.
     */
    private View itemView;
    /**
     * Chooses the tracking region on a call tap: 1 and 2 send "pushhongbao", and any other value,
     * including the default 0 before setData runs, sends "hongbaodingdan".
     */
    int sourceType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopViewHolder shopHolder = (ShopViewHolder) holder;
        bindHolder(shopHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShopViewHolder itemHolder = inflateHolder(parent, viewType);
        return itemHolder;
    }

    /**
     * The context inflates rows and builds the map dialog, and the call handler casts it to
     * Activity, so an adapter whose call button is used must be built with an Activity.
     */
    public YiPaiShopAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ShopViewHolder inflateHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(context).inflate(R.layout.clues_yipai_push_shop_red,
                parent, false);
        return new ShopViewHolder(itemView);
    }

    public void bindHolder(ShopViewHolder holder, int position) {
        // Guards against a null or empty list; otherwise the position comes from RecyclerView and
        // stays below getItemCount.
        if(!CollectionUtils.isEmpty(dealers)){
            final GiftDealerListBean.DealerBean dealer = dealers.get(position);
            if (dealer != null) {
                String name = dealer.name;
                String address = dealer.address;
                holder.titleView.setText(StringDefaults.orEmpty(name));
                holder.addressView.setText(StringDefaults.orEmpty(address));

                // An empty logo URL hides the image instead of loading it; otherwise the view is
                // made visible again, because a recycled holder may still have it hidden from an
                // earlier row.
                if (StringUtils.isEmpty(dealer.logo)) {
                    holder.logoView.setVisibility(View.GONE);
                } else {
                    holder.logoView.setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(dealer.logo)
                            .into(holder.logoView);
                }
                // Distance and its divider are shown or hidden together, so the divider never
                // appears beside an empty distance.
                if(StringUtils.isEmpty(dealer.distance)){
                    holder.distanceView.setVisibility(View.GONE);
                    holder.dividerView.setVisibility(View.GONE);
                }else{
                    holder.distanceView.setVisibility(View.VISIBLE);
                    holder.dividerView.setVisibility(View.VISIBLE);
                    holder.distanceView.setText(StringDefaults.orEmpty(dealer.distance));
                }

                // Coordinates are parsed from the dealer's string latitude and longitude when the
                // button is tapped, not when the row is bound.
                holder.guideView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ExternalMapDialog(context,
                                CommonUtils.parseDoubleSafe(dealer.latitude),
                                CommonUtils.parseDoubleSafe(dealer.longitude),
                                StringDefaults.orEmpty(dealer.name)).show();
                    }
                });

            }
            // Set even when the dealer is null; in that case the handler returns at once, with no
            // tracking and no phone request.
            holder.callView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dealer == null) {
                        return;
                    }
                    // Example: sourceType 2 logs the tap as ("400dianhua", "pushhongbao", pageTag)
                    // and passes "pushhongbao" to the phone request; sourceType 5 uses
                    // "hongbaodingdan" in both places.
                    if(1 == sourceType){
                        EventorUtils2.trackClickRegionRefId("400dianhua","pushhongbao",pageTag);
                        PhoneDialHelper helper = new PhoneDialHelper();
                        helper.setSource(pageTag);
                        // Passes the dealer id (empty when null), the dealer's raw tel, and the
                        // last and current page names read from Eventor at the moment of the tap.
                        helper.requestPhoneWithoutFallback(
                                ((Activity) context),
                                StringDefaults.orEmpty(dealer.id),
                                1,
                                dealer.tel, "",
                                Eventor.getLastPage(),
                                "pushhongbao",
                                Eventor.getCurrentPage()
                        );
                    }else if(2 == sourceType){
                        EventorUtils2.trackClickRegionRefId("400dianhua","pushhongbao",pageTag);
                        PhoneDialHelper helper = new PhoneDialHelper();
                        helper.setSource(pageTag);
                            helper.requestPhoneWithoutFallback(
                                    ((Activity) context),
                                    StringDefaults.orEmpty(dealer.id),
                                    1,
                                    dealer.tel, "",
                                    Eventor.getLastPage(),
                                    "pushhongbao",
                                    Eventor.getCurrentPage()
                            );
                    }else {
                        EventorUtils2.trackClickRegionRefId("400dianhua","hongbaodingdan",pageTag);
                        PhoneDialHelper helper = new PhoneDialHelper();
                        helper.setSource(pageTag);
                        helper.requestPhoneWithoutFallback(
                                ((Activity) context),
                                StringDefaults.orEmpty(dealer.id),
                                1,
                                dealer.tel, "",
                                Eventor.getLastPage(),
                                "hongbaodingdan",
                                Eventor.getCurrentPage()
                        );
                    }
                    
                }
            });
        }

    }

    /**
     * Replaces the list reference and both click settings, then rebinds every row through
     * notifyDataSetChanged; later edits to the same list show only after another notify call.
     */
    public void setData(List<GiftDealerListBean.DealerBean> dealers, String pageTag,int sourceType) {
        this.dealers = dealers;
        this.pageTag = pageTag;
        this.sourceType = sourceType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dealers == null ? 0 : dealers.size();
    }

    public interface VendorListener {
        void onVendorSelected(GetVendorListBean vendor);
    }

    /**
     * Looks up each child view once per inflated row, so bindHolder can set them without repeated
     * findViewById calls.
     */
    class ShopViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView addressView;
        ImageView logoView;
        TextView distanceView;
        View dividerView;
        TextView guideView;
        TextView callView;

        public ShopViewHolder(View view) {
            super(view);
            titleView = ((TextView) view.findViewById(R.id.clues_tv_title));
            addressView = ((TextView) view.findViewById(R.id.clues_tv_address));
            logoView = ((ImageView) view.findViewById(R.id.clues_iv_logo));
            distanceView = ((TextView) view.findViewById(R.id.clues_tv_destance));
            dividerView = view.findViewById(R.id.clues_view_line);
            guideView = ((TextView) view.findViewById(R.id.clues_map_guide));
            callView = ((TextView) view.findViewById(R.id.clues_map_400));
        }
    }

}
