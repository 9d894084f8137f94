/*
 * Lists dealers handed in by the caller, without a presenter or requests of its own. newIntent
 * stores the list and the serial id under the keys the router's injector reads back. onCreate sets
 * a titled page with a back button and gives the list, the serial id and the value 2 to an adapter
 * created on first use. All three request callbacks are empty.
 */
package com.ralvadex.clues.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.adapter.CurrencyDealerListAdapter;
import com.ralvadex.clues.bean.GiftDealerListBean;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;

public class CurrencyDealersListActivity extends BaseCluesActivity {

    @BindView(R2.id.clues_rv_dealers_list)
    RecyclerView mRecyclerView;
    @BindView(R2.id.clues_ll_root)
    LinearLayout mRootView;
    @IntentParam(key = "intent_list")
    public ArrayList<GiftDealerListBean.DealerBean> dealers;
    @IntentParam(key = "serialId")
    String serialId;
    private CurrencyDealerListAdapter dealerAdapter;

    private final static String LIST_EXTRA_KEY = "intent_list";

    /**
     * Returns null, since the page has no presenter; getPresenter forwards to this method.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    /**
     * LIST_EXTRA_KEY equals the "intent_list" key that the injector reads back.
     */
    public static Intent newIntent(Activity context, ArrayList<GiftDealerListBean.DealerBean> dealers, String serialId) {
        Intent intent = new Intent(context, CurrencyDealersListActivity.class);
        intent.putExtra(LIST_EXTRA_KEY, dealers);
        intent.putExtra("serialId", serialId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_currency_dealers_list);

        titleStyle().showBackButton().setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CurrencyDealersListActivity.this.finish();
            }
        }).setTitle("全部通用经销商");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(getAdapter());
        // dealers is null when the extra was absent, and it is passed to the adapter as is.
        getAdapter().setDealers(dealers, serialId, 2);

    }

    /**
     * Creates the adapter on first use and returns that same instance afterwards, so setAdapter
     * and setDealers act on one object.
     */
    private CurrencyDealerListAdapter getAdapter() {
        if (dealerAdapter == null) {
            dealerAdapter = new CurrencyDealerListAdapter(this);
        }

        return dealerAdapter;
    }


    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object value) {

    }

    @Override
    public void onRequestFail(String tag, Throwable t) {

    }
}
