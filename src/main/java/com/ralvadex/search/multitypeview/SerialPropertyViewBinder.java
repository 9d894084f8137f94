/*
 * Shows a series' properties in a two-column grid inside a nested RecyclerView. Each bind builds a
 * new grid manager and SearchConfigureAdapter and passes serial.properties to that adapter.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralvadex.search.R;
import com.ralvadex.search.adapter.SearchConfigureAdapter;
import com.ralvadex.search.bean.SearchSerialBean;

public class SerialPropertyViewBinder extends WrapperItemBinder<SearchSerialBean, BaseWrapperMultiTypeViewHolder> {

    public SerialPropertyViewBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_property_view;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchSerialBean serial) {
        RecyclerView rcView = holder.findView(R.id.rc_car_properties);
        // A fresh manager and adapter are made on every bind and replace those from the previous
        // bind, so a recycled row keeps no list state from its previous item.
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 2);
        rcView.setLayoutManager(layoutManage);
        SearchConfigureAdapter adapter = new SearchConfigureAdapter(getContext());
        rcView.setAdapter(adapter);
        adapter.setData(serial.properties);
    }
}
