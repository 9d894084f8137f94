/*
 * Shows a list of Live5gListBean items with a Loading overlay and pull-to-refresh. The first load
 * is sent from onViewCreated or setUserVisibleHint, but only while the fragment is visible to the
 * user. dataRequested makes sure that load is sent once. A first load uses LIST_TAG and shows the
 * loading state. A pull uses LIST_REFRESH_TAG, which skips the loading state. Results replace the
 * adapter's data, and an empty result shows the EMPTY state.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.Live5gPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.Live5gAdapter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.Live5gListBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class Live5gFragment extends BaseCarModelFragment implements Loading.OnReloadListener, OnRefreshListener {
    /**
     * The tags let onRequestStart tell a first load, which shows the loading state, apart from a
     * pull-to-refresh, which does not.
     */
    private static final String LIST_TAG = "S_TAG_GET_LIVE_5G_LIST";
    private static final String LIST_REFRESH_TAG = "S_TAG_GET_LIVE_5G_LIST_REFRESH";
    @Override
    public Object getPresenter() {
        return createLive5gPresenter();
    }

    Loading loadingView;
    private boolean initialized;
    private Unbinder binder;
    @BindView(R2.id.mRcv_5g_live)
    RecyclerView mRcv5gLive;
    @BindView(R2.id.mRefresh_layout)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.mCl_content)
    ConstraintLayout mClContent;
    /**
     * Set to true once a list request has been sent, so the later visibility callbacks do not send
     * the first load again.
     */
    private boolean dataRequested;
    private Live5gAdapter adapter;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and reused when the view is created again, and binding is
        // redone each time because onDestroyView unbinds it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.carmodel_fragment_live_5g, container, false);
        }
        binder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialized keeps initViews and the first request from running again when the kept root
        // view is attached a second time.
        if (!initialized) {
            initialized = true;
            initViews();

            if (!dataRequested) {
                requestList();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Covers the case where the fragment becomes visible after its view was created; isAdded
        // keeps this from running before it is attached.
        if (isAdded() && isVisibleToUser && !dataRequested) {
            dataRequested = true;
            requestList();
        }
    }

    private void initViews() {
        loadingView = Loading.create(activity, mClContent);
        loadingView.setOnReloadListener(this);
        mRefreshLayout.init();
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRcv5gLive.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false));
        // The adapter is only set on the RecyclerView in showList, once a non-empty list arrives.
        adapter = new Live5gAdapter(activity);
    }


    private void requestList() {
        // Does nothing while the fragment is not visible to the user, and dataRequested stays
        // false in that case, so a later visibility change can still send the request.
        if (getUserVisibleHint()) {
            dataRequested = true;
            ((Live5gPresenter) presenter).loadLive5gList(LIST_TAG);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return createLive5gPresenter();
    }

    public Live5gPresenter createLive5gPresenter() {
        return new Live5gPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
        if (LIST_TAG.equals(tag))
        {
            loadingView.setStatus(Loading.Status.START);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {
        // Both tags end the refresh and clear the loading overlay. A result that is not an
        // ArrayList of beans throws in showList, and that exception is caught and printed.
        if (LIST_TAG.equals(tag) || LIST_REFRESH_TAG.equals(tag))
        {
            mRefreshLayout.finishRefresh();
            loadingView.setStatus(Loading.Status.SUCCESS);
            if (obj != null){
                try {
                    showList((ArrayList<Live5gListBean>) obj);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }

    private void showList(ArrayList<Live5gListBean> obj) {
        // Clears the old data first, so an empty result leaves the list empty and shows the EMPTY
        // state.
        adapter.getData().clear();

        if(CollectionUtils.isEmpty(obj))
        {
            loadingView.setStatus(Loading.Status.EMPTY);
            adapter.notifyDataSetChanged();
        }
        else {
            adapter.getData().addAll(obj);
            mRcv5gLive.setLayoutManager(new LinearLayoutManager(activity));
            mRcv5gLive.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRequestFail(String tag, Throwable t) {
        loadingView.setStatusWithMessage(Loading.Status.ERROR, "网络加载失败，请重试", "重新加载");
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void reload(Loading.Status status) {
        // Retry clears the list and sends the request again, which again only happens while the
        // fragment is visible.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        requestList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull while the fragment is hidden sends nothing, so the spinner is not finished here.
        if (getUserVisibleHint()) {
            dataRequested = true;
            ((Live5gPresenter) presenter).loadLive5gList(LIST_REFRESH_TAG);
        }
    }
}
