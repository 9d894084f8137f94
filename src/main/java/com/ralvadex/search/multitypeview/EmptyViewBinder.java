/*
 * Binds the search empty-state row: it inflates search_empty through the wrapper binder and sets
 * nothing per item, so the layout shows the same content whatever the item holds.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchInformationBean;

public class EmptyViewBinder extends WrapperItemBinder<SearchInformationBean, BaseWrapperMultiTypeViewHolder> {

    public EmptyViewBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_empty;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchInformationBean item) {

    }
}
