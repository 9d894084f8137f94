/*
 * Supplies the multi-type list row shown when there is nothing to list: it names a fixed layout
 * and binds no data from its CarStyleTaoCheEmptyBean item.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter.taoche;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BaseContextMultiTypeAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.carmodel.bean.multi_type.CarStyleTaoCheEmptyBean;

public class TaoCheEmptyAdapter extends BaseContextMultiTypeAdapter<CarStyleTaoCheEmptyBean, BaseWrapperMultiTypeViewHolder> {
    public TaoCheEmptyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_view_car_style_taoche_empty;
    }

    /**
     * Left empty because the layout is static, so nothing in the bean changes what the row shows.
     */
    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull CarStyleTaoCheEmptyBean data) {

    }
}
