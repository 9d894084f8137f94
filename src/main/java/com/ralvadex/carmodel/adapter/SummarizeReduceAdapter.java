/*
 * Lists price-reduction offers, one row per ReducePriceBean, with a title built from series, year
 * and car name, an optional promotion line, the discount with a down-arrow icon, remaining days,
 * dealer name, an ask-price button and a phone button. The ask-price button reports a click event
 * and opens a dealer price-ask screen, but only for offers that have a dealer ID. Row taps and
 * phone taps go to the OnReduceItemListener set by the caller, with phone taps throttled to one
 * per 3 seconds. The phone and ask-price labels and the list itself are set from outside; setItems
 * does not notify, so the caller refreshes the adapter.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ReducePriceListBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class SummarizeReduceAdapter extends RecyclerView.Adapter<SummarizeReduceAdapter.ReduceViewHolder> {
    private final Context context;
    private List<ReducePriceListBean.ReducePriceBean> items;
    private OnReduceItemListener listener;
    /**
     * Shared by all rows, so the 3-second throttle is adapter-wide: a phone tap on one row also
     * blocks a tap on another row within that window.
     */
    private long lastClickTime;
    /**
     * Default phone label; a value from setPhoneText is used from the next bind on.
     */
    private String phoneText = "400电话";
    /**
     * Stays null until setAskPriceText is called, and is read on each bind.
     */
    private String askPriceText;

    public SummarizeReduceAdapter(Context context, List<ReducePriceListBean.ReducePriceBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ReduceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_summarize_reduce, parent, false);
        ReduceViewHolder viewHolder = new ReduceViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ReduceViewHolder holder, int position) {
        // Skips binding when the position is past the end of the current list.
        if (position >= items.size()) {
            return;
        }
        ReducePriceListBean.ReducePriceBean info = items.get(position);
        // A null entry returns before any view or listener is touched, so the holder keeps
        // whatever it showed last.
        if (info == null) {
            return;
        }
        // 车型名称
        String serialName = info.getSerialName() == null ? "" : info.getSerialName();
        // Null parts become empty so the title never contains "null"; e.g. series "A4L", null year
        // and car "2.0T" give "A4L  2.0T" with two spaces.
        String year = info.getYear() == null ? "" : info.getYear();
        String carName = info.getCarName() == null ? "" : info.getCarName();

        holder.titleView.setText(String.format("%s %s %s", serialName, year, carName));
        // 促销语
        String promotionText = info.getVendorPromotionFaver();
        if (StringUtils.isEmpty(promotionText)) {
            holder.promotionView.setVisibility(View.GONE);
        } else {
            holder.promotionView.setVisibility(View.VISIBLE);
            holder.promotionView.setText(promotionText);
        }
        // 降价
        if (StringUtils.isEmpty(info.getFavorablePrice())) {
            // Both branches set icon and text, so a recycled row without a discount loses the
            // previous row's arrow and price.
            holder.priceView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.priceView.setText("");
        } else {
            holder.priceView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_down), null, null, null);
            holder.priceView.setText(info.getFavorablePrice());
        }
        // 剩余时间
        holder.residueDaysView.setText(info.getRemainDays() == null ? "" : "剩余" + info.getRemainDays());
        // 经销商名称
        holder.dealerNameView.setText(info.getDealerName() == null ? "" : info.getDealerName());
        // 询价
        final String dealerID = info.getDealerID();
        final int serialId = info.getSerialId();
        final String carId = info.getCarId();
        holder.askPriceView.setText(getAskPriceText());
        // Without a dealer ID, the click listener is cleared here.
        if (!StringUtils.isEmpty(dealerID)) {
            // Reports the click, then opens the dealer price-ask screen with the current page
            // name, or empty when there is none, as the source page.
            holder.askPriceView.setOnClickListener(v -> {
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setCrgn("jiangjiatab")
                        .setCtitle("xundijia")
                        .setPid("car_model")
                        .setRefid("" + serialId)
                        .build()
                        .report();
                Intent intent = PriceAskIntents.createPriceAskWithDealerIntent(context, String.valueOf(serialId), carId + "", dealerID, "xundijia",
                        StringUtils.nullToEmpty(Eventor.getCurrentPage()), "jiangjiatab");
                context.startActivity(intent);
            });
        } else {
            holder.askPriceView.setOnClickListener(null);
        }
        holder.content.setOnClickListener(v -> {
            if (listener != null) {
                // Passes the item and position as they were at bind time.
                listener.onClick(info, position);
            }
        });
        holder.phoneView.setText(phoneText);
        holder.phoneView.setOnClickListener(v -> {
            if (listener != null) {
                // Taps at 0, 2000 and 3500 ms fire, are ignored and fire in turn, since only gaps
                // of at least 3000 ms since the last accepted tap pass; with no listener nothing
                // is recorded.
                long current = System.currentTimeMillis();
                if (current - lastClickTime >= 3 * 1000) {
                    lastClickTime = current;
                    listener.onConsult(dealerID, carId);
                }
            }
        });
    }

    /**
     * Only replaces the reference; call a notify method afterwards or the list keeps showing old
     * rows.
     */
    public void setItems(List<ReducePriceListBean.ReducePriceBean> items) {
        this.items = items;
    }

    public void setListener(OnReduceItemListener listener) {
        this.listener = listener;
    }

    public void setPhoneText(String phoneText) {
        this.phoneText = phoneText;
    }

    public void setAskPriceText(String askPriceText) {
        this.askPriceText = askPriceText;
    }

    public String getAskPriceText() {
        return askPriceText;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * onClick receives a row tap with its item and position; onConsult receives a throttled phone
     * tap with the row's dealer ID and car ID, either of which may be null.
     */
    public interface OnReduceItemListener {
        void onClick(ReducePriceListBean.ReducePriceBean item, int position);
        void onConsult(String dealerId, String carId);
    }

    /**
     * Looks up every child view once when the row is created, so binding only sets content and
     * listeners.
     */
    public class ReduceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout content;
        TextView titleView;
        TextView priceView;
        TextView residueDaysView;
        TextView dealerNameView;
        TextView askPriceView;
        TextView phoneView;
        TextView promotionView;

        public ReduceViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.carmodel_rl_item_content);
            titleView = itemView.findViewById(R.id.carmodel_item_reduce_title);
            priceView = itemView.findViewById(R.id.carmodel_item_reduce_price);
            residueDaysView = itemView.findViewById(R.id.carmodel_item_reduce_residue_day);
            dealerNameView = itemView.findViewById(R.id.carmodel_item_dealer_name);
            askPriceView = itemView.findViewById(R.id.carmodel_item_dealer_ask_price);
            phoneView = itemView.findViewById(R.id.carmodel_dealer_phone_number);
            promotionView = itemView.findViewById(R.id.carmodel_item_promotion_text);
        }
    }
}
