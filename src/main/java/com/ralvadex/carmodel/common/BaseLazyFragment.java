/*
 * Defers work until the fragment is both resumed and visible to the user. initData runs on the
 * first resume, and loadData runs once after that while the fragment is visible. Three flags track
 * visibility, init and load. reset clears the init and load flags, so both steps run again later.
 */
package com.ralvadex.carmodel.common;

import android.os.Bundle;

import com.ralvadex.libcommon.BPBaseFragment;

public abstract class BaseLazyFragment<P extends BasePresenter> extends BaseCarModelFragment<P> {
    protected boolean userVisible;
    protected boolean initialized;
    protected boolean loaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Init must come before load, because lazyLoad does nothing until initialized is true.
        lazyInit();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        // A hint that arrives before the first resume loads nothing. Example: hint true, then
        // resume, gives lazyLoad false, then initData, then loadData.
        lazyLoad();
    }

    public boolean lazyLoad() {
        return lazyLoad(false);
    }

    public boolean lazyLoad(boolean reload) {
        if (userVisible && initialized) {
            // reload forces loadData to run again even after a load. The method returns true only
            // when loadData actually ran.
            if (!loaded || reload) {
                loadData();
                loaded = true;
                return true;
            }
        }
        return false;
    }

    public boolean lazyInit() {
        return lazyInit(false);
    }

    public boolean lazyInit(boolean reinit) {
        if (!initialized || reinit) {
            initData();
            initialized = true;
            return true;
        }
        return false;
    }

    public abstract void initData();

    public abstract void loadData();

    public abstract void refreshView();

    @Override
    public BPBaseFragment reset() {
        // Cleared before super.reset, so the next onResume reruns initData and also loadData if
        // the fragment is visible.
        initialized = false;
        loaded = false;

        return super.reset();

    }
}
