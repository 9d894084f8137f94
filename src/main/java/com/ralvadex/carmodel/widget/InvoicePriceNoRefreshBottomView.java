/*
 * Hosts a vertical RecyclerView driven by a MultiTypeAdapter that renders three bean classes: a
 * common title, invoice items and a recommend title, each dispatched by its class. Construction
 * runs init, which inflates the layout, creates the list and builds the adapter through lazy
 * getters. setData refills the shared mItems list in place and notifies the adapter. The click
 * callback and source string reach only the invoice-item renderer, so they must be set before the
 * adapter is built; only the three-argument constructor does that.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommonTitleAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoiceHomeItemAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoiceRecommendTitleAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.multi_type.CommonTitleHeight_70_Mar_20_TextBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeItemBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceTitleRecommendBean;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class InvoicePriceNoRefreshBottomView extends FrameLayout {

    private View mMainView;

    private MultiTypeAdapter mAdapter;

    private RecyclerView mRecyclerView;

    /**
     * Raw list passed to the adapter by reference through setItems; setData mutates this same
     * instance, and no shown code reassigns it.
     */
    private List mItems = new ArrayList<>();

    /**
     * Stays null for the two XML-style constructors and is handed unchanged to
     * InvoiceHomeItemAdapter.
     */
    private OnItemClickListener mCallback;

    private String mFrom;

    /**
     * mCallback and mFrom are still null when init builds the adapter from this constructor.
     */
    public InvoicePriceNoRefreshBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InvoicePriceNoRefreshBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The fields are assigned before init so the adapter built during init receives them.
     */
    public InvoicePriceNoRefreshBottomView(@NonNull Context context, OnItemClickListener callback, String from){
        super(context);
        mCallback = callback;
        mFrom = from;
        init();
    }

    private void init() {
        getInvoiceRlv();
    }

    private View getMainView(){
        if (null == mMainView) {
            mMainView = inflate(getContext(), R.layout.carmodel_view_invoice_no_refresh_bottom_view, this);
        }
        return mMainView;
    }

    /**
     * The first call inflates the layout through getMainView, finds the list and attaches the
     * layout manager and adapter; later calls return the cached list.
     */
    private RecyclerView getInvoiceRlv(){
        if(mRecyclerView == null){
            mRecyclerView = (RecyclerView) getMainView().findViewById(R.id.carmodel_invoice_list_rlv);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(getInvoiceAdapter());
        }
        return mRecyclerView;
    }


    /**
     * Built once; later calls return the same adapter, so registrations and the shared item list
     * are set up exactly one time.
     */
    public MultiTypeAdapter getInvoiceAdapter(){
        if(mAdapter == null){
            mAdapter = new MultiTypeAdapter();
            mAdapter.register(CommonTitleHeight_70_Mar_20_TextBean.class,new CommonTitleAdapter(getContext()));
            mAdapter.register(InvoiceHomeItemBean.class,new InvoiceHomeItemAdapter(getContext(), mCallback, mFrom));
            mAdapter.register(InvoiceTitleRecommendBean.class,new InvoiceRecommendTitleAdapter(getContext(), null));
            mAdapter.setItems(mItems);
        }
        return mAdapter;
    }

    public void setData(List list) {
        // Null or empty input is ignored, leaving the previous items on screen rather than
        // clearing them.
        if (list == null || list.size() <= 0) {
            return;
        }
        mItems.clear();
        mItems.addAll(list);

        // Refreshes the whole list; no per-item change ranges are computed.
        getInvoiceAdapter().notifyDataSetChanged();
    }
}
