package com.ralvadex.shortvideo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralvadex.shortvideo.base.InteractionFragment;

/**
 * A page that sets up its views once they exist and loads its data the first time it is both
 * created and visible; when it becomes visible again later it only refreshes.
 */
public abstract class LazyFragment extends InteractionFragment {
    /**
     * Set by setUserVisibleHint; a page that must load even while hidden sets it itself.
     */
    protected boolean userVisible;
    private boolean viewReady;
    private boolean loaded;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        initViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        checkLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser && loaded && viewReady) {
            refreshData();
        } else {
            checkLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        loaded = false;
        super.onDestroyView();
    }

    /**
     * Loads once the view exists and the page is visible (a page outside a pager counts as
     * visible); later calls do nothing.
     */
    protected void checkLazyLoad() {
        if (!viewReady || loaded || !(userVisible || getUserVisibleHint())) {
            return;
        }
        loaded = true;
        loadData();
    }

    protected abstract void initViews();

    protected abstract void loadData();

    protected abstract void refreshData();
}
