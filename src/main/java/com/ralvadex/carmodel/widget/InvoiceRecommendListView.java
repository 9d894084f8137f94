/*
 * Shows a horizontal list of recommended cars from an InvoiceRecommendBean and handles taps on
 * them. ButterKnife binds the list during construction. bindData hides the whole view when there
 * are no cars; otherwise it creates the adapter once and on later calls swaps in new items. The
 * view registers itself as the adapter's click listener, so onCommendClick opens the price list
 * for the tapped car and reports the click with a one-based position.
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
import com.ralvadex.carmodel.adapter.InvoiceRecommendAdapter;
import com.ralvadex.carmodel.bean.InvoiceRecommendBean;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.ralvadex.data.Eventor;

public class InvoiceRecommendListView extends LinearLayout implements InvoiceRecommendAdapter.OnCommendClickListener {
    private Context mContext;

    @BindView(R2.id.carmodel_rlv_recommend)
    RecyclerView mRlvRecommend;

    private InvoiceRecommendAdapter mAdapter;

    /**
     * Stored at the start of each bindData call, before the null checks, so it is updated even
     * when the view ends up hidden.
     */
    private String mSourceId;

    public InvoiceRecommendListView(@NonNull Context context) {
        this(context, null);
    }

    public InvoiceRecommendListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceRecommendListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        View view = inflate(getContext(), R.layout.carmodel_view_invoice_recommend_list, this);
        ButterKnife.bind(view);
        // Turning off nested scrolling keeps this horizontal list from passing its scroll events
        // up to a nested-scrolling parent.
        mRlvRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRlvRecommend.setNestedScrollingEnabled(false);
    }

    /**
     * A null bean or a null or empty car list hides the view and returns early, so an existing
     * adapter keeps its old items.
     */
    public void bindData(String sourceId, InvoiceRecommendBean commendBean) {
        mSourceId = sourceId;
        if (null == commendBean) {
                setVisibility(GONE);
                return;
            }

        if (null == commendBean.getCommendCars() || commendBean.getCommendCars().size() == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // The first call with data creates the adapter and attaches the click listener; later
        // calls reuse that adapter, replace its items and refresh the whole list.
        if (null == mAdapter) {
            mAdapter = new InvoiceRecommendAdapter(mContext, commendBean.getCommendCars());
            mAdapter.setOnCommendClickListener(this);
            mRlvRecommend.setAdapter(mAdapter);
        } else {
            mAdapter.setItems(commendBean.getCommendCars());
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onCommendClick(InvoiceRecommendBean.CommendCarsBean object, View itemView, int position) {
        if (object == null) {
            return;
        }

        mContext.startActivity(InvoicePriceListActivity.createIntent(mContext, String.valueOf(object.getSerialId()), object.getSerialName(),
                String.valueOf(object.getCarId()), "", String.valueOf(AppInfoUtils.getPrimaryConfig()), ""));

        new EventReporter.Builder()
                .setType(Eventor.Type.CLICK)
                .setCtitle("cainixihuan")
                .setPfromId(String.valueOf(object.getSerialId()))
                .setCpos(String.valueOf(position + 1))
                .build().report();

    }
}
