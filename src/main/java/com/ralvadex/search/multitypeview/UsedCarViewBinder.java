/*
 * Binds a used-car listing by handing the bean to the row's TaoCheCarItemView. A tap sends a
 * tracking event with the source info from setSourceInfo, then opens the trade detail page with
 * the tapped bean's fields.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.search.R;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.SearchTracker;
import com.drarono.viewmodel.usedcar.model.TaoCheUsedCarListBean;
import com.drarono.viewmodel.usedcar.view.TaoCheCarItemView;

public class UsedCarViewBinder extends WrapperItemBinder<TaoCheUsedCarListBean, BaseWrapperMultiTypeViewHolder> {

    private String sourceId;
    private String sourceName;


    public UsedCarViewBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_item_used_car;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull TaoCheUsedCarListBean car) {
        // The layout root itself must be a TaoCheCarItemView, or this cast throws
        // ClassCastException.
        TaoCheCarItemView carItemView = (TaoCheCarItemView) holder.itemView;
        // This writes the flag onto the bean before setData, so the view reads the flag when it
        // binds.
        car.setShowBottomDivider(false);
        carItemView.setData(car);
        carItemView.setOnItemClickListener((view, bean) -> {
            // sourceId fills both the search id and the search type. The position is 1-based, so
            // the first row reports 1.
            SearchTracker.reset()
                    .withSearchId(sourceId).withSearchType(sourceId).withKeywordEncoded(sourceName)
                    .withDtype(DTypeEnum.SECOND.getValue()).withCarId((Object) bean.uCarId).withPos(holder.getLayoutPosition() + 1)
                    .sendSC();
            AppRouter.openTaoCheTradeDetail((Activity) getContext(), bean.uCarId, bean.carName, bean.displayPrice, bean.financialPrice, bean.source);
        });
    }

    /**
     * Must be called before clicks, or the tracking calls receive null source info.
     */
    public void setSourceInfo(String sourceId, String sourceName) {
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

}
