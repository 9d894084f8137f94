/*
 * Wires WatchLiveActivity's three layout fields and the loading header's back button to views
 * found by id under the given root. unbind undoes each of these steps and forgets the target.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class WatchLiveActivity_ViewBinding<T extends WatchLiveActivity> implements Unbinder {
    protected T target;

    private View viewBackLoadingHead;

    @UiThread
    public WatchLiveActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup fails when its id is missing or has another view type.
        target.mRlLoadingHead = Utils.findRequiredViewAsType(source, R.id.rl_loading_head, "field 'mRlLoadingHead'", RelativeLayout.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRlRoot'", LinearLayout.class);
        target.mContainerView = Utils.findRequiredViewAsType(source, R.id.base_container, "field 'mContainerView'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_loading_head, "method 'onViewClicked'");
        viewBackLoadingHead = view;
        // The debouncing listener drops rapid repeat taps, so finish is not requested twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlLoadingHead = null;
        target.mRlRoot = null;
        target.mContainerView = null;

        // The listener is removed so the view no longer holds a reference to the activity.
        viewBackLoadingHead.setOnClickListener(null);
        viewBackLoadingHead = null;

        this.target = null;
    }
}
