package com.ralvadex.news.base;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * A tab of the news index. Its data load waits until the tab is both shown and its view is
 * ready (markViewInitialized): the first time onFirstLoad runs, each later time onReload.
 */
public abstract class BaseTabFragment extends BaseNewsFragment {
    /**
     * A pull refresh that came before the tab's view was ready; the tab then loads afresh.
     */
    public boolean refreshPending;
    protected boolean isTabVisible;
    private boolean viewInitialized;
    private boolean loaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isTabVisible = isVisibleToUser;
        loadIfShown();
    }

    protected void markViewInitialized() {
        viewInitialized = true;
        initViews();
        loadIfShown();
    }

    private void loadIfShown() {
        if (!isTabVisible || !viewInitialized) {
            return;
        }
        if (!loaded || refreshPending) {
            loaded = true;
            refreshPending = false;
            onFirstLoad();
        } else {
            onReload();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewInitialized = false;
        loaded = false;
    }

    protected abstract void initViews();

    protected abstract void onFirstLoad();

    protected abstract void onReload();

    /**
     * The index's tab was tapped again: the tab goes back to its start.
     */
    public void loadData() {
    }

    /**
     * The index was pulled down while this tab is shown; source tells what started it.
     */
    public void onPullRefresh(RefreshLayout refreshLayout, String source) {
        if (!viewInitialized) {
            refreshPending = true;
        }
    }
}
