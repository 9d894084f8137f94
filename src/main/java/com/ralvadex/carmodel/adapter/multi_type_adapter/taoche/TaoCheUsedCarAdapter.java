/*
 * Binds a used-car list row. Each item's TaoCheUsedCarListBean is passed to a TaoCheCarItemView,
 * and a tap on that view opens a trade-detail screen through ModuleRouter. The adapter's context
 * must be an Activity, because the click handler casts it to one.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter.taoche;

import com.drarono.viewmodel.usedcar.view.TaoCheCarItemView.OnItemClickListener;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BaseContextMultiTypeAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.carmodel.bean.taoche.TaoCheTradeDetailItemBean;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.drarono.viewmodel.usedcar.model.TaoCheUsedCarListBean;
import com.drarono.viewmodel.usedcar.view.TaoCheCarItemView;

public class TaoCheUsedCarAdapter extends BaseContextMultiTypeAdapter<TaoCheTradeDetailItemBean, BaseWrapperMultiTypeViewHolder> {
    public TaoCheUsedCarAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_view_taoche_usedcar;
    }

    /**
     * Sets a new click listener on every bind, so a recycled view never keeps the previous item's
     * handler. The layout must contain a TaoCheCarItemView with id carmodel_item, or the cast
     * fails.
     */
    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull TaoCheTradeDetailItemBean data) {
        TaoCheUsedCarListBean bean = data.getTaoCheScreenCar();
        TaoCheCarItemView view = (TaoCheCarItemView) holder.findView(R.id.carmodel_item);
        view.setData(bean);
        view.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View v, TaoCheUsedCarListBean bean) {
                String uCarId = StringUtils.nullToEmpty(bean.uCarId);
                String cover = StringUtils.nullToEmpty(bean.coverUrl);
                String modelId = StringUtils.nullToEmpty(bean.carName);
                String year = StringUtils.nullToEmpty(bean.displayPrice);
                String buyCarPrice = StringUtils.nullToEmpty(bean.source);

                // Passes uCarId, carName, displayPrice, financialPrice and source, in that order.
                // The three text values go through StringUtils.nullToEmpty first; financialPrice
                // is passed unchanged. A non-Activity context throws ClassCastException here.
                ModuleRouter.openTaoCheTradeDetail((Activity) getContext(), uCarId, modelId, year, bean.financialPrice, buyCarPrice);
            }
        });
    }
}
