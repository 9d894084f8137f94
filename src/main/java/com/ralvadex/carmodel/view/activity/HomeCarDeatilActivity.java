/*
 * Second-level car page that lists the car types for the ids passed in the "carids" extra, titled
 * with "carname". The presenter is asked for the list under the REQUEST_CAR_TYPE_LIST event. The
 * Loading view starts spinning, then shows success, empty or error, depending on how the presenter
 * calls back.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.HomeCarDetailPresenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.HomeCarDetailListAdapter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.List;

/**
 * 车型二级详情页
 */
public class HomeCarDeatilActivity extends BaseCarModelActivity<HomeCarDetailPresenter> {
    /**
     * Event name that ties the request to its success and failure callbacks.
     */
    public static final String REQUEST_CAR_TYPE_LIST = "GETECARTYPELIST";
    public static final String EXTRA_CAR_IDS = "carids";
    public static final String EXTRA_CAR_NAME = "carname";
    private HomeCarDetailListAdapter adapter;
    private Loading loading;
    private LinearLayoutManager layoutManager;

    @BindView(R2.id.select_detail_recycleview)
    RecyclerView selectDetailRecycleview;
    @BindView(R2.id.select_detail_ll_content)
    LinearLayout mLlContent;

    private String carIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_select_home_detail_activity);
        ButterKnife.bind(this);
        initViews();
        // carIds is passed to the presenter as given; a missing extra makes it null.
        carIds = getIntent().getStringExtra(EXTRA_CAR_IDS);
        presenter.requestData(REQUEST_CAR_TYPE_LIST, carIds, 201, null);
        // START is set right after the request is issued; the success and failure callbacks
        // replace it.
        loading.setStatus(Loading.Status.START);
    }

    @Override
    public HomeCarDetailPresenter createPresenter() {
        return new HomeCarDetailPresenter(this);
    }

    private void initViews() {
        titleStyle()
                .defaultStyle()
                .setLeftIcon(R.drawable.carmodel_ic_back)
                .setTitle(getIntent().getStringExtra(EXTRA_CAR_NAME));
        // Loading wraps mLlContent, so it needs the bound views; initViews therefore runs after
        // ButterKnife.bind.
        loading = Loading.create(this, mLlContent);
        adapter = new HomeCarDetailListAdapter(this);
        selectDetailRecycleview.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        selectDetailRecycleview.setLayoutManager(layoutManager);

    }

    @Override
    public void onRequestSuccess(String event, Object data) {
        switch (event) {
            case REQUEST_CAR_TYPE_LIST:
                // The presenter delivers an untyped List for this event, which the adapter takes
                // as its data.
                List items = (List) data;
                adapter.setData(items);
                // Empty results show the EMPTY state. Otherwise the list is scrolled back to the
                // first item, so a refreshed list does not keep an old scroll position.
                if (adapter.getItemCount() > 0) {
                    loading.setStatus(Loading.Status.SUCCESS);
                    layoutManager.scrollToPositionWithOffset(0, 0);
                } else {
                    loading.setStatus(Loading.Status.EMPTY);
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String event, Throwable throwable) {
        // Failures of other events are ignored; only the car type request shows ERROR.
        switch (event) {
            case REQUEST_CAR_TYPE_LIST:
                loading.setStatus(Loading.Status.ERROR);
                break;
        }
    }

    @Override
    public void onRequestStart(String event) {
    }
}
