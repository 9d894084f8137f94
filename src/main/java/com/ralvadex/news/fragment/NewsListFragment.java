/*
 * Base for lists shown on other modules' pages: onViewCreated sets up the recycler view, a
 * TabCommonAdapter drawing rows with the widget from createItemWidget, the refresh layout and the
 * loading overlay. Subclasses implement loadFirstPage and loadNextPage and report back through
 * setListItems, appendItems, setHasMore, showEmptyState and showErrorState. Pull down, end of list
 * and reload all route to those two loaders. The helpers check for null views, so calls made
 * before onViewCreated do nothing.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TabCommonAdapter;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * A news list that other modules' pages show (a user's articles, a car model's news and videos,
 * the footprint): pull to refresh, load more at the end, a loading overlay until the first list.
 */
public abstract class NewsListFragment extends BaseNewsFragment implements OnRefreshLoadmoreListener, Loading.OnReloadListener {

    /**
     * Null until onViewCreated runs.
     */
    protected RecyclerView recyclerView;
    protected BPRefreshLayout refreshLayout;
    protected TabCommonAdapter adapter;
    protected Loading loading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_comm_fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.container_rv);
        refreshLayout = view.findViewById(R.id.container_smart);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TabCommonAdapter();
        adapter.setItemWidget(createItemWidget());
        recyclerView.setAdapter(adapter);
        refreshLayout.init();
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // The overlay attaches to the layout's root FrameLayout.
        loading = Loading.create(getContext(), (FrameLayout) view.findViewById(R.id.root));
        loading.setOnReloadListener(this);
    }

    /**
     * Subclasses override this to change how rows are drawn.
     */
    protected NewsItemWidget createItemWidget() {
        return new NewsItemWidget();
    }

    /**
     * The first page; refresh is true for a pull down.
     */
    protected abstract void loadFirstPage(boolean refresh);

    protected abstract void loadNextPage();

    @Override
    public void onRefresh(RefreshLayout layout) {
        loadFirstPage(true);
    }

    @Override
    public void onLoadmore(RefreshLayout layout) {
        loadNextPage();
    }

    @Override
    public void reload(Loading.Status status) {
        // Reload shows the overlay and passes false, unlike a pull down, which passes true.
        PageStateHelper.showLoading(loading);
        loadFirstPage(false);
    }

    protected void showLoadingState() {
        if (loading != null) {
            PageStateHelper.showLoading(loading);
        }
    }

    protected void setListItems(List<? extends INewsData> items) {
        if (adapter == null) {
            return;
        }
        // Replaces the list, shows content and stops both indicators, then switches to the empty
        // page if no rows remain, e.g. when an empty list arrives.
        adapter.setItems(items);
        PageStateHelper.showContent(loading);
        stopIndicators();
        if (adapter.getItemCount() == 0) {
            PageStateHelper.showEmpty(loading);
        }
    }

    protected void appendItems(List<? extends INewsData> items) {
        if (adapter == null) {
            return;
        }
        // Appending leaves the overlay as it is.
        adapter.appendItems(items);
        stopIndicators();
    }

    protected void setHasMore(boolean hasMore) {
        if (refreshLayout != null) {
            // hasMore false marks load-more finished.
            refreshLayout.setLoadmoreFinished(!hasMore);
        }
    }

    protected void showEmptyState() {
        stopIndicators();
        // The empty page appears only while no rows are shown, so an empty later page keeps the
        // rows already loaded.
        if (adapter != null && adapter.getItemCount() == 0) {
            PageStateHelper.showEmpty(loading);
        }
    }

    protected void showErrorState() {
        stopIndicators();
        // Same rule for errors: a failed later page only stops the indicators.
        if (adapter != null && adapter.getItemCount() == 0) {
            PageStateHelper.showLoadError(loading);
        }
    }

    protected void hideLoadingState() {
        if (loading != null) {
            PageStateHelper.showContent(loading);
        }
    }

    /**
     * Closes both the pull-to-refresh and the load-more indicators, whichever is running.
     */
    protected void stopIndicators() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }
}
