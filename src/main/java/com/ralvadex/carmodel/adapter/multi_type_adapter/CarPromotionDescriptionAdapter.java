/*
 * Binds a promotion-description item by showing the content of its news-info bean, with a null
 * content shown as blank text.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDescriptionBean;
import com.ralvadex.carmodel.utils.StringUtils;

public class CarPromotionDescriptionAdapter extends BaseContextMultiTypeAdapter<MultiTypeCarPromotionDescriptionBean, BaseWrapperMultiTypeViewHolder> {


    public CarPromotionDescriptionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_car_promotion_description;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCarPromotionDescriptionBean bean) {
        // With no news-info bean the method returns without touching the view.
        if (bean.getNewsInfoBean() != null) {
            ((TextView) holder.findView(R.id.carmodel_content)).setText(StringUtils.nullToEmpty(bean.getNewsInfoBean().getContent()));
        }

    }
}
