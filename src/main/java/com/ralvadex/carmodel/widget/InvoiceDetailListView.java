/*
 * Lists invoice price entries in a vertical section and hides the section when there is nothing to
 * list. Construction inflates the layout, binds the RecyclerView and gives it a linear layout
 * manager. setData creates the adapter on the first non-empty call and reuses it after that.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.InvoiceListAdapter;
import com.ralvadex.carmodel.bean.InvoiceListBean;

public class InvoiceDetailListView extends LinearLayout {

    @BindView(R2.id.carmodel_rlv_car_price)
    RecyclerView mRlvInvoice;
    private Context context;
    private InvoiceListAdapter adapter;

    public InvoiceDetailListView(@NonNull Context context) {
        this(context, null);
    }

    public InvoiceDetailListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceDetailListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        View inflate = inflate(getContext(), R.layout.carmodel_view_invoice_detail_list, this);
        ButterKnife.bind(inflate);
        mRlvInvoice.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, an enclosing scroll container moves the list rather than the
        // list scrolling on its own.
        mRlvInvoice.setNestedScrollingEnabled(false);
    }

    public void setData(String carId, String modelId, InvoiceListBean data) {
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        // A null or empty price list hides the section and leaves the adapter and its old rows as
        // they were.
        if (data.getPriceList()==null||data.getPriceList().size()==0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Later calls pass the new list and ids to the existing adapter and redraw every row,
        // rather than making a new adapter.
        if(adapter==null){
            adapter = new InvoiceListAdapter(context, data.getPriceList(),carId,modelId);
            mRlvInvoice.setAdapter(adapter);
        }else {
            adapter.setData(data.getPriceList(),carId,modelId);
            adapter.notifyDataSetChanged();
        }
    }
}
