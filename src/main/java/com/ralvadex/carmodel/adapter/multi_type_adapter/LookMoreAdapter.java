/*
 * Declares a look-more item type that has no layout resource and binds nothing, so the base
 * adapter gets layout id 0 for it.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeLookMoreBean;

class LookMoreAdapter extends BaseContextMultiTypeAdapter<MultiTypeSummarizeLookMoreBean, BaseWrapperMultiTypeViewHolder> {

    public LookMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // no layout is set for this item type
        return 0;
    }

    /**
     * No views are looked up or filled for this item.
     */
    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeLookMoreBean bean) {
    }
}
