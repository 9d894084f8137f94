/*
 * Shows a flat list of TPCarsBean rows that stands for a nested car listing, using five row types.
 * getDataItemViewType picks a type from whichever identifying field is filled first. getLayoutId
 * maps that type to a layout. convert fills only the views that type's layout holds.
 * isItemClickable limits clicks to two of the types. Since the type comes from the bean's fields,
 * those fields decide both the layout a row gets and the way it is bound.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TPCarsBean;

import java.util.List;

public class TransactionPriceAllCarAdapter extends CommonRecycleViewAdapter<TPCarsBean> {
    public TransactionPriceAllCarAdapter(Context context, List<TPCarsBean> data) {
        super(context, data);
    }

    /**
     * isItemClickable checks these values as the literals 103 and 104, so if TYPE_THIRD or
     * TYPE_TITLE changes, that check has to change with it.
     */
    private static final int TYPE_FIRST_NAME = 101;
    private static final int TYPE_SECOND_NAME = 102;
    private static final int TYPE_THIRD = 103;
    private static final int TYPE_TITLE = 104;
    private static final int TYPE_CITY = 105;

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position, TPCarsBean bean) {
        if (holder.getItemViewType() == TYPE_FIRST_NAME) {
            // firstName is put into the year format string, not shown as it is.
            holder.setText(R.id.carmodel_tv_tp_first,context.getString(R.string.carmodel_s_tp_car_year,bean.firstName));
        } else if (holder.getItemViewType() == TYPE_SECOND_NAME) {
            holder.setText(R.id.carmodel_tv_tp_second,bean.secondName);

        } else if (holder.getItemViewType() == TYPE_THIRD) {
            holder.setText(R.id.carmodel_tv_tp_name,context.getString(R.string.carmodel_s_tp_car_name,bean.year,bean.name));
            holder.setText(R.id.carmodel_tv_tp_guide_prices,context.getString(R.string.carmodel_s_tp_price_1,bean.referPrice));
            TextView tvPrices = holder.getView(R.id.carmodel_tv_tp_done_prices);
            try{
                // dataCount is parsed as an int. A positive value, such as "3", shows that count
                // and the transaction price in red. Zero or a negative value shows the no-price
                // text in both views.
                if (Integer.valueOf(bean.dataCount) > 0){
                    holder.setText(R.id.carmodel_tv_tp_count,context.getString(R.string.carmodel_s_tp_ticket_count_2,bean.dataCount));
                    tvPrices.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4B3B));
                    tvPrices.setText(context.getString(R.string.carmodel_s_tp_price_1, bean.transactionPrice));

                }else{
                    holder.setText(R.id.carmodel_tv_tp_count,context.getResources().getString(R.string.carmodel_tp_no_price_now));
                    tvPrices.setTextColor(context.getResources().getColor(R.color.carmodel_c_A7A7A7));
                    tvPrices.setText(context.getResources().getString(R.string.carmodel_tp_no_price_now));
                }
            }catch (Exception e){
                holder.setText(R.id.carmodel_tv_tp_count,context.getResources().getString(R.string.carmodel_tp_no_price_now));
                tvPrices.setTextColor(context.getResources().getColor(R.color.carmodel_c_A7A7A7));
                tvPrices.setText(context.getResources().getString(R.string.carmodel_tp_no_price_now));
            }
            // Only saleStatus 2 shows the status marker. Any other value hides it with INVISIBLE,
            // so the row keeps its width.
            if (bean.getSaleStatus() == 2) {
                holder.getView(R.id.carmodel_sale_status).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.carmodel_sale_status).setVisibility(View.INVISIBLE);
            }

            // A selected row shows its name in red, and every other row shows it in the default
            // dark color. Both branches set a color, so a recycled view never keeps the wrong one.
            if (bean.isSelected()) {
                ((TextView) (holder.getView(R.id.carmodel_tv_tp_name))).setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_ffff4b3b));
            } else {
                ((TextView) (holder.getView(R.id.carmodel_tv_tp_name))).setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_222222));
            }

        }else if (holder.getItemViewType() == TYPE_TITLE){
            if (bean.isSelected()) {
                ((TextView) (holder.getView(R.id.carmodel_title))).setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_ffff4b3b));
            } else {
                ((TextView) (holder.getView(R.id.carmodel_title))).setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_222222));
            }
            ((TextView) (holder.getView(R.id.carmodel_title))).setText(bean.getmAllName());
            // When hasData is false, the content and center views are hidden with GONE and take no
            // space.
            if(!bean.hasData){
                ((TextView) (holder.getView(R.id.carmodel_content))).setVisibility(View.GONE);
                (holder.getView(R.id.carmodel_center)).setVisibility(View.GONE);
            }else{
                ((TextView) (holder.getView(R.id.carmodel_content))).setVisibility(View.VISIBLE);
                (holder.getView(R.id.carmodel_center)).setVisibility(View.VISIBLE);
            }
        }else if (holder.getItemViewType() == TYPE_CITY){
            String cityName = bean.cityName;
            String invoiceCount = bean.invoiceCount;
            TextView view = holder.getView(R.id.carmodel_city_title);
            view.setTextColor(ContextCompat.getColor(context,R.color.carmodel_c_222222));
            // Builds "name(count)". For example, a city with invoiceCount "12" shows as
            // "city(12)".
            view.setText(cityName +"("+invoiceCount+")");
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == TYPE_FIRST_NAME) {
            return R.layout.carmodel_tp_all_car_first_item;
        } else if (viewType == TYPE_SECOND_NAME) {
            return R.layout.carmodel_tp_all_car_second_item;
        } else if (viewType == TYPE_TITLE){
            return R.layout.carmodel_tp_all_car_item;
        }else if (viewType == TYPE_CITY){
            return R.layout.carmodel_tp_all_car_item_city;
        }else {
            // The default branch covers TYPE_THIRD and any value not listed above.
            return R.layout.carmodel_tp_all_car_third_item;
        }
    }

    @Override
    public int getDataItemViewType(int position) {
        // The checks run in order, so a bean with both firstName and cityName filled is typed as
        // TYPE_FIRST_NAME. A row with none of the four fields filled becomes TYPE_THIRD.
        if(!TextUtils.isEmpty(data.get(position).firstName))
            return TYPE_FIRST_NAME;
        if(!TextUtils.isEmpty(data.get(position).secondName))
            return TYPE_SECOND_NAME;
        if(!TextUtils.isEmpty(data.get(position).getmAllName()))
            return TYPE_TITLE;
        if(!TextUtils.isEmpty(data.get(position).cityName))
            return TYPE_CITY;
        return TYPE_THIRD;
    }

    @Override
    protected boolean isItemClickable(int viewType) {
        // only the third-level rows (103) and title rows (104) react to clicks
        if(viewType == 103 || viewType == 104){
            return true;
        }
        return false;
    }
}
