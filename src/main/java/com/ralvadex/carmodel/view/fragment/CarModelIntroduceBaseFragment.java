/*
 * Abstract base for the overview container pages: it inflates the layout given by getLayoutId,
 * keeps the host activity from onAttach and returns it as the context, and runs the subclass's
 * onLazyLoad at most once. The lazy load runs either in onViewCreated, when setUserVisible(true)
 * came first, or later from onReset. After that load, onPageRemoved indexes are delivered at once
 * to onPageChanged when isSelectable holds; otherwise they are queued without duplicates and
 * replayed by the next onReset.
 */
package com.ralvadex.carmodel.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.widget.introduce.IntroducePageListener;
import com.ralvadex.carmodel.widget.introduce.IntroduceSource;

import java.util.ArrayList;

/**
 * 车型概览基类
 */
public abstract class CarModelIntroduceBaseFragment<P extends BasePresenter> extends BaseCarModelFragment<P>
        implements IntroducePageListener,IntroduceSource {
    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * This stays true until onLazyLoad first runs from this class. It is then set false for good,
     * so the base triggers onLazyLoad at most once.
     */
    private boolean isLoaded = true;
    /**
     * Must be set true before the view is created for onViewCreated to start the lazy load;
     * otherwise only onReset can start it.
     */
    private boolean userVisible = false;
    private ArrayList<Integer> pendingIndexes = new ArrayList<>();
    /**
     * Set by setDefaultTitle; isSelectable compares it with the subclass's getCurrentTitle.
     */
    private String CURRENT_TITLE = "";
    public View rootView;
    public Activity activity3;
    public Unbinder unbinder;

    @Override
    public Context getContext() {
        // Returns the activity stored in onAttach, so it is null before attach.
        return getHostActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activity3 = activity;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isUserVisible() && isLoaded() && isAdded()) {
            onLazyLoad();
            setLoaded(false);
        }
    }

    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

    private boolean isUserVisible() {
        return userVisible;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    @Override
    public boolean isSelectable() {
        return CURRENT_TITLE.equals(getCurrentTitle());
    }

    @Override
    public void setCurrentTitle(String title) {}

    @Override
    public synchronized void onReset() {
        // The first branch needs rootView, so an onReset before onCreateView does nothing. Once
        // loaded, queued indexes are replayed in arrival order and then cleared.
        if (isLoaded() && isAdded() && rootView != null) {
            onLazyLoad();
            setLoaded(false);
        } else if (!isLoaded() && getPendingIndexes().size() > 0) {
            // 补发积压的页面切换
            for (int i = 0; i < getPendingIndexes().size(); i++) {
                onPageChanged(getPendingIndexes().get(i));
            }
            getPendingIndexes().clear();
        }
    }

    @Override
    public void onPageRemoved(int index) {
        // Before the lazy load, removals are dropped rather than queued. After it, an index not
        // yet selectable is queued once: index 3 arriving twice leaves one entry.
        if (isLoaded() && isAdded()) {
        } else if (isAdded() && !isLoaded()) {
            if (isSelectable()) {
                onPageChanged(index);
            } else {
                if (!getPendingIndexes().contains(index)) {
                    getPendingIndexes().add(index);
                }
            }
        }
    }

    @Override
    public void setDefaultTitle(String title) {
        CURRENT_TITLE = title;
    }

    public Activity getHostActivity() {
        return activity3;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    private ArrayList<Integer> getPendingIndexes() {
        return pendingIndexes;
    }
}
