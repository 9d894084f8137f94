/*
 * Shows one news tab of a car model's page; the serial id and tab type from the arguments choose
 * what CarModelNewsSubPresenter loads. onViewCreated binds the adapter and the refresh layout,
 * then builds the presenter and starts both of its loads. A pull-down goes to loadNews and a
 * load-more to loadMoreNews. The presenter answers through the NewsFeedView callbacks, which set
 * or append adapter items, stop both indicators and tell the layout whether more pages remain.
 */
package com.ralvadex.news.fragment;

import presenter2.CarModelNewsSubPresenter;
import presenter2.NewsFeedContract;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TabCommonAdapter;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * One news tab of a car model's page (news, reviews, guides ... by type), from
 * CarModelNewsSubPresenter. An empty list shows the empty stub.
 */
public class CarModelNewsSubFragment extends BaseNewsFragment implements NewsFeedContract.NewsFeedView,
        OnRefreshLoadmoreListener {
    private static final String KEY_SERIAL_ID = "serialId";
    private static final String KEY_TYPE = "type";

    /**
     * Not assigned in this class; onViewCreated needs them set by the time it runs.
     */
    RecyclerView mRecyclerView;
    BPRefreshLayout mRefreshLayout;
    ViewStub mEmptyViewStub;

    private TabCommonAdapter adapter;
    private CarModelNewsSubPresenter presenter;

    public static CarModelNewsSubFragment newInstance(String serialId, int type) {
        CarModelNewsSubFragment fragment = new CarModelNewsSubFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SERIAL_ID, serialId);
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(R.layout.news_carmodel_news_sub, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new TabCommonAdapter();
        adapter.setItemWidget(new NewsItemWidget());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.init();
        // This fragment is the listener, so onRefresh and onLoadmore below receive both gestures.
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        // An absent bundle becomes an empty one, so the serial id reads as null and the type as 0.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        presenter = new CarModelNewsSubPresenter(this, args.getString(KEY_SERIAL_ID), args.getInt(KEY_TYPE));
        presenter.refreshNews();
        presenter.loadNews();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadNews();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadMoreNews();
    }

    /**
     * Ends both the pull-down and the load-more animation, whichever of them is running.
     */
    private void stopIndicators() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void showNews(List<INewsData> data) {
        adapter.setItems(data);
        stopIndicators();
        // A ViewStub has a parent only until it is inflated, because inflating swaps it out of its
        // parent; the check keeps a second empty result from inflating it again.
        if (adapter.getItemCount() == 0 && mEmptyViewStub.getParent() != null) {
            mEmptyViewStub.inflate();
        }
    }

    @Override
    public void appendMoreNews(List<INewsData> data) {
        adapter.setItems(data);
    }

    @Override
    public void appendNews(List<INewsData> data) {
        adapter.appendItems(data);
        stopIndicators();
    }

    @Override
    public void setRefreshing(boolean hasMore) {
        // The layout's flag means there are no more pages, so it is the inverse: hasMore true
        // leaves load-more on, false turns it off.
        mRefreshLayout.setLoadmoreFinished(!hasMore);
    }

    @Override
    public void setLoadingMore(boolean hasMore) {
        // The same inverse mapping as setRefreshing.
        mRefreshLayout.setLoadmoreFinished(!hasMore);
    }

    @Override
    public void showLoading() {
        stopIndicators();
    }

    @Override
    public void hideLoading() {
        stopIndicators();
    }
}
