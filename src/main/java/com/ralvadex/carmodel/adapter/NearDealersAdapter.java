/*
 * Shows nearby car dealers in a RecyclerView, each row with a logo, name, sale region, distance
 * and address, plus call and map buttons. Callers fill the list returned by getDealers, which is
 * created on first access, so getItemCount reads zero before any data arrives. A row's call button
 * goes through dialPhone, which reports the click and asks the router's clue service to place the
 * call, behind a time gate shared by all rows. The map button opens an external map dialog at the
 * dealer's coordinates, and tapping a row reports an event and opens the dealer detail screen.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.NearDealersBean;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.widgets.dialog.ExternalMapDialog;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

public class NearDealersAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Text on every call button; setCallLabel changes it for rows bound afterwards.
     */
    private String callLabel = "400电话";
    /**
     * Time of the last accepted dial in milliseconds; it starts at 0, so the first tap always
     * dials.
     */
    private long lastDialTime;
    private List<NearDealersBean.ListBean> dealers;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((DealerViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public NearDealersAdapter(Context context) {
        this.context = context;
    }

    public void setCallLabel(String callLabel) {
        this.callLabel = callLabel;
    }

    public List<NearDealersBean.ListBean> getDealers() {
        if(dealers == null) {
            dealers = new ArrayList<>();
        }
        return dealers;
    }

    public DealerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        DealerViewHolder viewHolder = new DealerViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_near_dealers, parent, false));
        return viewHolder;
    }

    public void bindViewHolder(DealerViewHolder holder, int position) {
        // Reads the field directly, so data must first be added through getDealers; RecyclerView
        // only binds positions below getItemCount, which also goes through getDealers.
        final NearDealersBean.ListBean bean = dealers.get(position);
        if (bean == null) {
            return;
        }

        ImageLoaderFacade.load(bean.getLogoUrl())
                .setDefaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                .into(holder.logo);
        String name = bean.getDealerName();
        // With a vendor type name the row reads type, a dash, then name, so "A" and "B" give
        // "A-B".
        if (!TextUtils.isEmpty(bean.getVenderTypeName())) {
            name = bean.getVenderTypeName() + "-" + bean.getDealerName();
        }
        holder.nameText.setText(name);

        // Hidden when empty, so an empty region takes no space in the row.
        holder.saleRegionText.setVisibility(TextUtils.isEmpty(bean.getSaleRegion()) ? View.GONE : View.VISIBLE);
        holder.saleRegionText.setText(bean.getSaleRegion());

        String distAndAddr = "";
        // Without a distance the line stays blank even if an address exists; with one it reads
        // distance, " | ", then address.
        if (!TextUtils.isEmpty(bean.getDistance())) {
            distAndAddr = bean.getDistance() + " | " + bean.getVendorSaleAddress();
        }
        holder.distanceText.setText(distAndAddr);
        holder.callButton.setText(callLabel);
        holder.callButton.setOnClickListener(v -> dialPhone(bean.getDealerId(), bean.getCallCenterNumber()));
        holder.mapButton.setOnClickListener(v -> {
            // This event is reported on every tap, before the coordinates are checked.
            new EventReporter.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setCtitle("ditudaohang")
                    .build()
                    .report();
            // Both coordinates must be numeric strings; otherwise no map opens.
            double lat;
            double lng;
            // NullPointerException covers a missing value, since Double.parseDouble throws it for
            // null.
            try {
                lat = Double.parseDouble(bean.getMapLat());
                lng = Double.parseDouble(bean.getMapLng());
            } catch (NumberFormatException | NullPointerException e) {
                return;
            }
            String name2 = bean.getDealerName();
            // This second event is reported only after both coordinates have parsed.
            EventReporter.trackClick("daohang");
            new ExternalMapDialog(context, lat, lng, com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(name2)).show();

        });
        holder.itemView.setOnClickListener(v -> {
            // The position is reported one-based, so the first row sends 1.
            new EventReporter.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setPfromId(StringUtils.nullToEmpty(bean.getDealerId()))
                    .setCrgn("fujinjingxiaoshang")
                    .setCpos("" + (position + 1))
                    .setReftitle("dealer")
                    .setPid("car_model")
                    .setPfromId(StringUtils.nullToEmpty(bean.getDealerId()))
                    .build()
                    .report();
            context.startActivity(CarDealerDetailActivity.createIntent(context, 3, AppInfoUtils.getPrimaryConfig(),
                    "", bean.getDealerId(), "", bean.getMasterId()));
         });
    }

    @Override
    public int getItemCount() {
        return getDealers().size();
    }

    // Ignores repeated taps within three seconds.
    private void dialPhone(String vendorId, String phone) {
        long current = System.currentTimeMillis();
        // The gap must be strictly greater than 3000 ms: with taps at 10000 and 12000 only the
        // first dials, and a third at 13500 dials again because 13500 minus 10000 is 3500.
        if (current - lastDialTime > 3000) {
            lastDialTime = current;
            EventReporter.trackRegionRefClick("400dianhua", "", "car_model", "fujinjingxiaoshang");
            // The call is placed through the router by service path and method name; the serial,
            // car, saler and region params are sent empty.
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/clues.core")
                    .setMethodValue("callPhone")
                    .addMethodParams("key_activity", context)
                    .addMethodParams("key_serialId", StringUtils.nullToEmpty(""))
                    .addMethodParams("key_carId", StringUtils.nullToEmpty(""))
                    .addMethodParams("key_type", 1)
                    .addMethodParams("key_id", StringUtils.nullToEmpty(vendorId))
                    .addMethodParams("key_salerId", "")
                    .addMethodParams("key_phone", StringUtils.nullToEmpty(phone))
                    .addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage()))
                    .addMethodParams("key_crgn", StringUtils.nullToEmpty(""))
                    .addMethodParams("key_ptitle", StringUtils.nullToEmpty(Eventor.getCurrentPage()))
                    .execute();
        }
    }

    /**
     * Finds each row view once at creation so every later bind can reuse them.
     */
    class DealerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView logo;
        private final TextView nameText;
        private final TextView distanceText;
        private final TextView callButton;
        private final TextView mapButton;
        private final TextView saleRegionText;

        public DealerViewHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.carmodel_iv_logo);
            nameText = (TextView) itemView.findViewById(R.id.carmodel_tv_dealer_name);
            distanceText = (TextView) itemView.findViewById(R.id.carmodel_tv_dealer_distance_address);
            callButton = (TextView) itemView.findViewById(R.id.carmodel_tv_dealer_call);
            mapButton = (TextView) itemView.findViewById(R.id.carmodel_tv_dealer_map);
            saleRegionText = (TextView) itemView.findViewById(R.id.carmodel_tv_sale_region);
        }
    }
}
