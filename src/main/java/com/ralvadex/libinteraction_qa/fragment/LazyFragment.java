/*
 * Defers a fragment's data load until the page is visible and its view exists. Visibility changes
 * go through onVisible and onInvisible. loadData calls onLazyLoad the first time and onReload on
 * every later load. Subclasses must call markViewCreated from initView, or onVisible never loads.
 */
package com.ralvadex.libinteraction_qa.fragment;

import presenter2.BasePresenter2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralvadex.interactionbase.fragment.BaseInteractionFragment;

public abstract class LazyFragment<T extends BasePresenter2> extends BaseInteractionFragment<T> {
    protected boolean userVisible;
    protected boolean dataLoaded;
    protected boolean viewCreated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // userVisible is updated before onVisible runs, so subclass code called from there sees
        // the new value.
        if (getUserVisibleHint()){
            userVisible = true;
            onVisible();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Covers the case where the page was already visible before its view existed, because the
        // earlier onVisible call did not load.
        if (userVisible)
            loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // dataLoaded is kept, so after the view is recreated the next load goes to onReload rather
        // than onLazyLoad.
        viewCreated = false;
    }

    protected abstract void initView();

    /**
     * 页面可见时调用
     */
    protected void onVisible() {
        if (viewCreated) {
            loadData();
        }
    }

    /**
     * 页面不可见时调用
     */
    protected void onInvisible() {

    }

    /**
     * View Created之后调用
     */
    protected abstract void onLazyLoad();

    /**
     * 从不可见重新转为可见，且之前已经加载过数据
     */
    protected abstract void onReload();

    /**
     * 标记View已创建
     *
     * 只有View 创建后才能通过onVisible判断数据加载与否
     */
    protected void markViewCreated() {
        viewCreated = true;
    }

    private void loadData() {
        // dataLoaded is set before onLazyLoad runs, so a reentrant call during onLazyLoad would
        // take the onReload path.
        if (dataLoaded) {
            onReload();
        } else {
            dataLoaded = true;
            onLazyLoad();
        }
    }
}
