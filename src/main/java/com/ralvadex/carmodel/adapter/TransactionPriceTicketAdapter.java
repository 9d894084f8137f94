/*
 * Fills each row of an invoice list from a TransactionPriceTicketBean. A row shows the trim name,
 * the deal price, the guide price, the purchase date, the city and a difference indicator. It then
 * shows either a tappable invoice image or a text label, depending on dataSource. Taps on the
 * image are debounced by SingleClickListener and sent to TicketListener as a detail request when
 * the user is logged in, or as an action request otherwise.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class TransactionPriceTicketAdapter extends CommonRecycleViewAdapter<TransactionPriceTicketBean> {
    private TicketListener listener;

    public TransactionPriceTicketAdapter(Context context, List<TransactionPriceTicketBean> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position, final TransactionPriceTicketBean bean) {
        TextView tvName = holder.getView(R.id.carmodel_tv_name);
        RoundedImageView ivTP = holder.getView(R.id.carmodel_iv_tp_fapiao);
        // The corner radius is set again on every bind: 10 dp converted to pixels.
        ivTP.setCornerRadius(ResourceUtils.dpToPx(10.0F));
        TextView tvFaPiao = holder.getView(R.id.carmodel_tv_fapiao);
        tvName.setText(context.getString(R.string.carmodel_s_tp_ticket_name, bean.year, bean.trimName));

        TextView tvDonePrices = holder.getView(R.id.carmodel_tv_tp_done_prices);
        // An empty price shows a fixed placeholder string instead of the formatted price.
        if (StringUtils.isEmpty(bean.price)) {
            tvDonePrices.setText("暂无");
        } else {
            tvDonePrices.setText(context.getString(R.string.carmodel_s_tp_price_1, bean.price));
        }


        TextView tvGuidePrices = holder.getView(R.id.carmodel_tv_tp_guide_prices);
        if (StringUtils.isEmpty(bean.carReferPrice)) {
            tvGuidePrices.setText(com.ralvadex.carmodel.utils.StringUtils.nullToEmpty("暂无"));
        } else {
            tvGuidePrices.setText(com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(bean.carReferPrice));
        }
        TextView tvDate = holder.getView(R.id.carmodel_tv_tp_date);
        tvDate.setText(bean.purchaseTime);
        TextView tvArea = holder.getView(R.id.carmodel_tv_tp_area);
        tvArea.setText(bean.cityName);

        TextView tvPrices = holder.getView(R.id.carmodel_tv_tp_price);
        // The raw diffPrice is set first, and the branches below replace it once it parses. An
        // empty value also hides the view with GONE.
        tvPrices.setText(bean.diffPrice);
        try {

            if (StringUtils.isEmpty(bean.diffPrice)) {
                tvPrices.setVisibility(View.GONE);
            } else {
                tvPrices.setVisibility(View.VISIBLE);
            }

            // An empty or null diffPrice makes this parse throw. The catch only logs, so the view
            // keeps the raw text set above.
            float percentFloatNum = Float.valueOf(bean.diffPrice);
            // A positive difference shows the down icon in green. A negative one shows the up icon
            // in red with the minus removed, so "-800" is shown as "800". Zero shows no icon, gray
            // text and the no-change string.
            if (percentFloatNum > 0) {
                tvPrices.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_xuanche_ico_down, 0, 0, 0);
                tvPrices.setTextColor(ResourceUtils.getResources().getColor(R.color.carmodel_c_18BE6A));
                tvPrices.setText(context.getString(R.string.carmodel_s_tp_price_1, bean.diffPrice));
            } else if (percentFloatNum < 0) {
                tvPrices.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_xuanche_ico_up, 0, 0, 0);
                tvPrices.setTextColor(ResourceUtils.getResources().getColor(R.color.carmodel_c_FF4B3B));
                if(bean.diffPrice != null)
                tvPrices.setText(context.getString(R.string.carmodel_s_tp_price_1,bean.diffPrice.replace("-", "")));
            } else {
                tvPrices.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvPrices.setTextColor(ResourceUtils.getResources().getColor(R.color.carmodel_c_A7A7A7));
                tvPrices.setText(context.getString(R.string.carmodel_s_tp_no_change));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // A dataSource of 0 shows the image and makes it tappable. Any other value shows the text
        // label and hides the image.
        if (bean.dataSource == 0) {
            ivTP.setVisibility(View.VISIBLE);
            tvFaPiao.setVisibility(View.GONE);
            // A new listener is attached on each bind, so the debounce timing starts fresh
            // whenever a row is rebound.
            ivTP.setOnClickListener(new SingleClickListener() {

                @Override
                protected void onSingleClick(View view) {
                    // Without a user account service the tap does nothing. With one, the login
                    // state picks between the detail and action callbacks.
                    if (ServiceLocator.getUserAccountService() != null) {
                        if (ModuleRouter.isLoggedIn()) {
                            notifyTicketDetail(bean.id);
                        } else {
                            notifyTicketAction(bean.id);
                        }

                    }
                }
            });
        } else {
            tvFaPiao.setVisibility(View.VISIBLE);
            ivTP.setVisibility(View.GONE);
        }

    }

    /**
     * Both notify helpers do nothing while no TicketListener is set.
     */
    private void notifyTicketAction(String id) {
        if (listener != null) {
            listener.onTicketAction(id);
        }
    }

    private void notifyTicketDetail(String id) {
        if (listener != null) {
            listener.onTicketDetail(id);
        }
    }

    /**
     * Passes a click to onSingleClick only when more than 1000 ms have gone by since the last
     * click it passed on. lastClickTime changes only for passed clicks. With clicks at 0, 600 and
     * 1200 ms after a passed click at time T, the one at 600 is dropped and the one at 1200 is
     * passed. A click exactly 1000 ms later is also dropped, because the comparison is strict.
     */
    public abstract class SingleClickListener implements View.OnClickListener {
        static final int MIN_CLICK_INTERVAL = 1000;
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - lastClickTime;
            if (diff > MIN_CLICK_INTERVAL) {//单位时间内的多击处理
                lastClickTime = currentTime;
                onSingleClick(v);
            }
        }

        protected abstract void onSingleClick(View view);

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.carmodel_tp_model_item;
    }


    public interface TicketListener {
        void onTicketDetail(String id);

        void onTicketAction(String id);
    }

    /**
     * Replaces any earlier listener. Passing null turns off both callbacks.
     */
    public void setTicketListener(TicketListener listener) {
        this.listener = listener;
    }
}
