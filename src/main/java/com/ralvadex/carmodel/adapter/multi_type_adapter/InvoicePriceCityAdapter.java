/*
 * Binds one city card showing the city name, minimum car price and invoice count from the bean's
 * InvoiceAroundCityBean. The card is styled by the bean's selected flag. A selected card gets the
 * filled background drawable, white text and no click handler. An unselected card gets the stroked
 * background, dark and grey text, and a handler that reports code 4508 with the bean and position.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.InvoiceAroundCityBean;
import com.ralvadex.carmodel.bean.multi_type.InvoicePriceCityBean;
import com.ralvadex.carmodel.utils.StringUtils;

public class InvoicePriceCityAdapter extends BaseContextMultiTypeAdapter<InvoicePriceCityBean, BaseWrapperMultiTypeViewHolder> {
    private OnItemClickListener listener;
    public InvoicePriceCityAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_invoice_price_city;
    }

    @Override
    protected void onBindViewHolder(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final InvoicePriceCityBean bean) {
        InvoiceAroundCityBean aroundBean = bean.getAroundBean();
        // With no around-bean, the method returns before touching any view, so a reused holder
        // keeps the previous city's text, colors and click handler.
        if(aroundBean==null){
            return;
        }
        TextView cityName = (TextView) holder.findView(R.id.carmodel_city_name);
        cityName.setText(StringUtils.nullToEmpty(aroundBean.getCityName()));

        TextView price = (TextView) holder.findView(R.id.carmodel_price);
        price.setText(StringUtils.nullToEmpty(aroundBean.getMinCarPrice()));

        TextView count = (TextView) holder.findView(R.id.carmodel_count);
        count.setText(StringUtils.nullToEmpty(aroundBean.getInvoiceCount()));

        // Both branches set the background and all three text colors, so a reused card never keeps
        // the other state's style.
        if(bean.isSelected()){
            holder.findView(R.id.carmodel_parent).setBackground(ContextCompat.getDrawable(getContext(),R.drawable.carmodel_shape_c_3377ff_round_8));

            cityName.setTextColor(ContextCompat.getColor(getContext(),R.color.carmodel_white));
            price.setTextColor(ContextCompat.getColor(getContext(),R.color.carmodel_white));
            count.setTextColor(ContextCompat.getColor(getContext(),R.color.carmodel_white));

        }else {

            holder.findView(R.id.carmodel_parent).setBackground(ContextCompat.getDrawable(getContext(),R.drawable.carmodel_shape_stroke_eeeeee_round_8));

            cityName.setTextColor(ContextCompat.getColor(getContext(),R.color.carmodel_c_222222));
            price.setTextColor(ContextCompat.getColor(getContext(),R.color.carmodel_c_A7A7A7));
            count.setTextColor(ContextCompat.getColor(getContext(),R.color.carmodel_c_A7A7A7));
        }

        // Only unselected cards accept taps. A selected card has its handler cleared, so tapping
        // the city that is already chosen reports nothing. When the selection moves, the old card
        // gets a handler again on its next bind.
        if(!bean.isSelected()){
            holder.findView(R.id.carmodel_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemClick(4508,bean,v,getPosition(holder));
                    }
                }
            });
        }else {
            holder.findView(R.id.carmodel_parent).setOnClickListener(null);
        }

    }



}
