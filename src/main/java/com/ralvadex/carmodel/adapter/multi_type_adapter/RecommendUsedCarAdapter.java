/*
 * Binds one recommended used-car entry into the car item view of its list layout. bindItem sets
 * the click handler before it passes the bean's car to the view. On click it first reports an
 * event carrying the item's cpos and the bean car's id. It then opens the trade detail screen for
 * the car the view hands back, with null text fields turned into empty strings.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeTuiJianUsedCarItemBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.data.Eventor;
import com.drarono.viewmodel.usedcar.model.TaoCheUsedCarListBean;
import com.drarono.viewmodel.usedcar.view.TaoCheCarItemView;

class RecommendUsedCarAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeTuiJianUsedCarItemBean, BaseWrapperMultiTypeViewHolder> {


    public RecommendUsedCarAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_adapter_tuijian_used_car_item;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeSummarizeTuiJianUsedCarItemBean bean) {
        final TaoCheUsedCarListBean commendUsedCarBean = bean.getCommendUsedCarBean();
        TaoCheCarItemView view = holder.findView(R.id.carmodel_taoche_usedcar);
        // Each bind installs a fresh listener, and it captures this bind's bean, so a reused
        // holder never reports the earlier item's cpos.
        view.setOnItemClickListener((v, car) -> {
            new EventReporter.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setPid("car_model")
                    .setCpos(bean.getCPos()+"")
                    .setReftitle("second")
                    .setRefid(commendUsedCarBean.uCarId)
                    .build()
                    .report();
            //淘车车源详情页
            final String carId = StringUtils.nullToEmpty(car.uCarId);
            final String imgUrl = StringUtils.nullToEmpty(car.coverUrl);
            final String carName = StringUtils.nullToEmpty(car.carName);
            final String cost = StringUtils.nullToEmpty(car.displayPrice);
            final String source = StringUtils.nullToEmpty(car.source);
            // The cast needs the adapter to be built with an Activity context, or the click throws
            // ClassCastException. financialPrice is passed through as it is, without the
            // null-to-empty conversion the other fields get.
            ModuleRouter.openTaoCheTradeDetail((Activity) getContext(), carId,
                    carName, cost, car.financialPrice,source);
        });
        view.setData(commendUsedCarBean);
    }
}
