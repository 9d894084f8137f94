/*
 * Lists payment detail rows, each with a name, a description and a formatted amount, followed by
 * one footer row. getItemViewType marks the position equal to details.size() as the footer,
 * onCreateViewHolder inflates a different layout for each type, and onBindViewHolder tells the two
 * apart by holder class. Since getItemCount adds one for the footer, details must not be null.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarCalculatePayDetailBean;
import com.ralvadex.carmodel.utils.CarCostUtils;

import java.util.List;

public class CarNeedPaymentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are only compared with each other in this adapter; any two distinct ints would
     * work.
     */
    private static final int TYPE_FOOTER = 11;
    private static final int TYPE_ITEM = 22;
    private final LayoutInflater inflater;
    /**
     * Also returned by getDetails, so callers share the same list the adapter reads on each bind.
     */
    List<CarCalculatePayDetailBean> details;
    private Context context;

    @Override
    public int getItemViewType(int position) {
        // With 3 details, positions 0 to 2 are payment rows and position 3 is the footer.
        if (position == details.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public CarNeedPaymentDetailAdapter(Context context, List<CarCalculatePayDetailBean> details) {
        this.context = context;
        this.details = details;

        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_ITEM gets the footer layout.
        if (viewType == TYPE_ITEM) {
            // Inflating against the parent with attachToRoot false applies the layout params from
            // XML and leaves attaching the view to RecyclerView.
            View holderView = inflater.inflate(R.layout.carmodel_need_payment_item, parent, false);
            PaymentViewHolder holder = new PaymentViewHolder(holderView);
            return holder;
        } else {
            View holderView = inflater.inflate(R.layout.carmodel_calculator_translate_item, parent, false);
            CalculatorTranslateViewHolder holder = new CalculatorTranslateViewHolder(holderView);
            return holder;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaymentViewHolder) {
            PaymentViewHolder holder1 = (PaymentViewHolder) holder;
            // A position outside the details list hides the divider and returns, leaving the texts
            // unchanged.
            if (position > details.size() - 1 || position < 0) {
                holder1.dividerView.setVisibility(View.INVISIBLE);
                return;
            } else {
                holder1.dividerView.setVisibility(View.VISIBLE);
            }
            holder1.nameText.setText(details.get(position).getDetailName());
            holder1.desText.setText(details.get(position).getDetailDes());
            // The raw payment value is turned into display text by CarCostUtils.formatAmount.
            holder1.paymentText.setText(CarCostUtils.formatAmount(details.get(position).getPayment()));
        } else if (holder instanceof CalculatorTranslateViewHolder) {
            CalculatorTranslateViewHolder translateViewHolder = (CalculatorTranslateViewHolder) holder;
            // The footer is made visible again on every bind.
            translateViewHolder.translateView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return details.size() + 1;//+1 表示，底部翻译
    }

    public List<CarCalculatePayDetailBean> getDetails() {
        return details;
    }

    class PaymentViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, desText, paymentText;
        View dividerView;

        PaymentViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.carmodel_tv_payment_name);
            desText = (TextView) itemView.findViewById(R.id.carmodel_tv_payment_des);
            paymentText = (TextView) itemView.findViewById(R.id.carmodel_tv_payment);
            dividerView = itemView.findViewById(R.id.carmodel_view_line);
        }
    }


}
