/*
 * Base fragment that ties a layout, a presenter, ButterKnife view binding and optional EventBus
 * registration to the fragment lifecycle. onCreateView inflates getLayoutId and keeps the root
 * view. onViewCreated then attaches the presenter, calls initData and runs setUp, which binds
 * views, registers for events when needEventBus says so, and calls initView and initListeners in
 * that order. onDestroyView undoes each step and drops the presenter and root view.
 */
package com.ralvadex.news.comm.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseNewsMvpFragment<P extends BasePresenter> extends BPBaseFragment implements BaseView {

    protected View rootView;//根视图

    protected P presenter;//主持者

    private Unbinder unbinder;//用于解决控件绑定的类

    private boolean eventBusEnabled;

    //布局资源ID
    public abstract int getLayoutId();

    //找到主持者
    protected abstract P createPresenter();

    //初始化view
    protected abstract void initView();

    /**
     * Optional hook that runs after the presenter is attached but before views are bound, so bound
     * fields are still null here.
     */
    protected void initData(){

    }

    //初始化监听器
    protected abstract void initListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root view kept from earlier is reused; a layout id of 0 or less yields no view, and
        // setUp then skips binding.
        if (rootView == null && getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        attachPresenter();
        initData();
        setUp();

    }

    protected void setUp(){
        if (getRootView() != null){
            unbinder = ButterKnife.bind(this,getRootView());
        }

        // The flag is stored so that onDestroyView unregisters exactly when setUp registered.
        eventBusEnabled = needEventBus();
        if (eventBusEnabled) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListeners();
    }

    /**
     * 主持者绑定
     */
    private void attachPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            presenter.attachView(this);

        }
    }

    protected boolean needEventBus(){
        return false;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    public View getRootView() {
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (eventBusEnabled) {
            EventBus.getDefault().unregister(this);
        }

        if (presenter != null){
            presenter.detachView();
        }

        if (unbinder != null){
            unbinder.unbind();
        }

        // Clearing both makes the next onCreateView inflate a fresh layout and attachPresenter
        // create a new presenter.
        presenter = null;
        rootView = null;

    }
}
