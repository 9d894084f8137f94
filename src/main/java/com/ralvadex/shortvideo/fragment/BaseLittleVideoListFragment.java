/*
 * Base fragment for a two-column staggered grid of little videos. onCreateView inflates the shared
 * list layout and binds the loading view and refresh layout, then onActivityCreated builds the
 * RecyclerView, the adapter and the Loading helper. Pull-to-refresh is disabled and load-more is
 * routed to onLoadmore, while scroll-state changes and item clicks go to overridable hooks that do
 * nothing here. A shared view pool and item decoration must be supplied through
 * setViewPoolAndDecoration before onActivityCreated, since initRecyclerView applies them only
 * once.
 */
package com.ralvadex.shortvideo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.R2;
import com.ralvadex.shortvideo.adapter.LittleVideoAdapter;
import com.ralvadex.shortvideo.base.InteractionFragment;
import com.ralvadex.shortvideo.widget.EmptyRecyclerView;
import com.ralvadex.shortvideo.widget.SpacesItemBottomAndCenterDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 小视频列表基类，
 * 子类需要做差异的实现只需要复写部分方法
 */
public abstract class BaseLittleVideoListFragment extends InteractionFragment implements LazyFragmentPagerAdapter.LazyPage, LittleVideoAdapter.OnItemClickListener, OnLoadmoreListener, OnRefreshListener {

    /**
     * Filled by the generated binding in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView, so it is valid only while the view exists.
     */
    @BindView(R2.id.interaction_loading_view)
    NestedScrollView loadingView;


    /**
     * Null until onActivityCreated creates it, after the list is set up; onRefresh depends on that
     * call having happened.
     */
    protected Loading loading;

    protected EmptyRecyclerView recyclerView;

    protected LittleVideoAdapter adapter;

    Unbinder unbinder;


    @BindView(R2.id.container_smart)
    BPRefreshLayout mRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflateView(inflater, R.layout.shortvideo_circle_base_video_list, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initRecyclerView();

        loading = Loading.create(getParentActivity(), loadingView);
    }

    public void initRecyclerView() {
        mRefreshLayout.init();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(this);
        // getView is non-null here only because this runs from onActivityCreated, after
        // onCreateView has returned the inflated view.
        recyclerView = getView().findViewById(R.id.rv_videos);
        adapter = new LittleVideoAdapter();
        recyclerView.setAdapter(adapter);
        // Two spans laid out vertically produce the two-column staggered grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter.setOnItemClickListener(this);

        //滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Forwards every scroll-state change to handleScrollState, so subclasses need no
                // listener of their own.
                handleScrollState(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (BaseLittleVideoListFragment.this.adapter != null && BaseLittleVideoListFragment.this.adapter.getItemCount() > 0) {
                }
            }
        });

        // Both are applied only if set before this method runs; a later setViewPoolAndDecoration
        // call does not affect the list that already exists.
        if (recycledViewPool != null) {
            recyclerView.setRecycledViewPool(recycledViewPool);
        }
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * 子类可复写以处理滚动状态变化
     */
    protected void handleScrollState(int newState) {
    }

    private RecyclerView.RecycledViewPool recycledViewPool;
    private SpacesItemBottomAndCenterDecoration itemDecoration;

    /**
     * @param recycledViewPool 绑定一个ViewPool，两个或多个RecyclerView复用
     */
    public void setViewPoolAndDecoration(RecyclerView.RecycledViewPool recycledViewPool, SpacesItemBottomAndCenterDecoration itemDecoration) {
        this.recycledViewPool = recycledViewPool;
        this.itemDecoration = itemDecoration;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loading.setStatus(Loading.Status.START, "加载中...", "");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View v, int pos) {

    }
}
