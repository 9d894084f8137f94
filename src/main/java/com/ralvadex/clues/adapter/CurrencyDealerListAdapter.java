/*
 * Lists dealers for a red-packet push, one row per DealerBean, showing name, address, optional
 * logo and optional distance. The map button opens an ExternalMapDialog at the dealer's
 * coordinates. The phone button sends a click event and asks PhoneDialHelper for the dealer's
 * number. setDealers supplies the list, the page name used as tracking reference and source, and a
 * push type that selects the tracking title; until it is called the list is null and no rows
 * appear.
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

public class CurrencyDealerListAdapter extends RecyclerView.Adapter {

    /**
     * Chooses the tracking title for the phone button: 1 and 2 both give "pushhongbao", and any
     * other value gives "hongbaodingdan".
     */
    int pushType;
    private Context context;
    private List<GiftDealerListBean.DealerBean> dealers;
    private LayoutInflater inflater;
    private View rootView;
    private String pageName;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CurrencyDealerViewHolder viewHolder = (CurrencyDealerViewHolder) holder;
        fillViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * Only the context is stored here; the click handlers cast it to Activity for the phone
     * request, so it must be one.
     */
    public CurrencyDealerListAdapter(Context context) {
        this.context = context;
    }

    public CurrencyDealerViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.clues_yipai_push_shop_red_c, parent, false);
        return new CurrencyDealerViewHolder(view);
    }

    public void fillViewHolder(CurrencyDealerViewHolder holder, final int position) {
        if (!CollectionUtils.isEmpty(dealers)) {
            final GiftDealerListBean.DealerBean dealer = dealers.get(position);
            // A null dealer leaves the text, logo, distance and map button as they were; only the
            // phone listener is attached, and it returns without doing anything.
            if (dealer != null) {
                String name = dealer.name;
                String address = dealer.address;
                holder.nameView.setText(StringDefaults.orEmpty(name));
                holder.addressView.setText(StringDefaults.orEmpty(address));

                // Both branches set visibility because holders are reused: a row with a logo
                // followed by one without must hide the image again.
                if (StringUtils.isEmpty(dealer.logo)) {
                    holder.logoView.setVisibility(View.GONE);
                } else {
                    holder.logoView.setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(dealer.logo).into(holder.logoView);
                }
                String distance = dealer.distance;
                // The distance and its divider are shown or hidden together, so a row with no
                // distance shows no separator.
                if (StringUtils.isEmpty(distance)) {
                    holder.distanceView.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.distanceView.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.distanceView.setText(StringDefaults.orEmpty(distance));
                }
                holder.guideView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Latitude and longitude arrive as strings and are converted to doubles
                        // through CommonUtils before the dialog is built; a null name is passed as
                        // an empty string.
                        new ExternalMapDialog(context, CommonUtils.parseDoubleSafe(dealer.latitude),
                                CommonUtils.parseDoubleSafe(dealer.longitude), StringDefaults.orEmpty(dealer.name)).show();
                    }
                });
            }
            holder.phone400View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dealer == null) {
                        return;
                    }
                    // Example: pushType 2 takes the same path as 1, tracking and requesting with
                    // "pushhongbao", while pushType 0 uses "hongbaodingdan". In every branch the
                    // page name serves as both the tracking reference and the helper's source.
                    if (1 == pushType) {
                        EventorUtils2.trackClickRegionRefId("400dianhua", "pushhongbao", pageName);
                        PhoneDialHelper helper = new PhoneDialHelper();
                        helper.setSource(CurrencyDealerListAdapter.this.pageName);
                        // The dealer id (empty string when null) and the dealer telephone are
                        // passed along with Eventor's previous and current page names, all read at
                        // the moment of the tap.
                        helper.requestPhoneWithoutFallback((Activity) context, StringDefaults.orEmpty(dealer.id),
                                1, dealer.tel, "", Eventor.getLastPage(), "pushhongbao", Eventor.getCurrentPage());
                    } else if (2 == pushType) {
                        EventorUtils2.trackClickRegionRefId("400dianhua", "pushhongbao", pageName);
                        PhoneDialHelper helper = new PhoneDialHelper();
                        helper.setSource(CurrencyDealerListAdapter.this.pageName);
                        helper.requestPhoneWithoutFallback((Activity) context, StringDefaults.orEmpty(dealer.id),
                                1, dealer.tel, "", Eventor.getLastPage(), "pushhongbao", Eventor.getCurrentPage());
                    } else {
                        EventorUtils2.trackClickRegionRefId("400dianhua", "hongbaodingdan", pageName);
                        PhoneDialHelper helper = new PhoneDialHelper();
                        helper.setSource(CurrencyDealerListAdapter.this.pageName);
                        helper.requestPhoneWithoutFallback((Activity) context, StringDefaults.orEmpty(dealer.id),
                                1, dealer.tel, "", Eventor.getLastPage(), "hongbaodingdan", Eventor.getCurrentPage());
                    }
                }
            });
        }
    }

    /**
     * Replaces the list, page name and push type together, then redraws every row. The click
     * handlers read pageName and pushType when tapped, so rows already on screen also use the new
     * values.
     */
    public void setDealers(List<GiftDealerListBean.DealerBean> dealers, String pageName, int pushType) {
        this.dealers = dealers;
        this.pageName = pageName;
        this.pushType = pushType;
        notifyDataSetChanged();
    }

    public interface OnCurrencyDealerClickListener {
        void onCurrencyDealerClick(GetVendorListBean bean);
    }

    /**
     * Caches the row's views, looked up once per inflated layout, so each bind only sets text,
     * visibility and listeners.
     */
    class CurrencyDealerViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, addressView, distanceView, guideView, phone400View;
        ImageView logoView;
        View divider;

        public CurrencyDealerViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.clues_tv_title);
            addressView = (TextView) itemView.findViewById(R.id.clues_tv_address);
            logoView = (ImageView) itemView.findViewById(R.id.clues_iv_logo);
            distanceView = (TextView) itemView.findViewById(R.id.clues_tv_destance);
            divider = itemView.findViewById(R.id.clues_view_line);
            guideView = (TextView) itemView.findViewById(R.id.clues_map_guide);
            phone400View = (TextView) itemView.findViewById(R.id.clues_map_400);
        }
    }

    @Override
    public int getItemCount() {
        return dealers == null ? 0 : dealers.size();
    }
}
