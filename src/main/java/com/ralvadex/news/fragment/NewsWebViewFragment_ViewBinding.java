/*
 * Butter Knife binding for the web tab: the constructor finds the root FrameLayout and the
 * empty-state ViewStub in source and writes them into the target's fields, throwing if either is
 * missing or of another type. unbind clears both fields and drops the target.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

/**
 * Binds the web tab's root and the stub of its empty state.
 */
public class NewsWebViewFragment_ViewBinding<T extends NewsWebViewFragment> implements Unbinder {
    protected T target;

    @UiThread
    public NewsWebViewFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mRootLayout'", FrameLayout.class);
        target.mEmptyViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub_scroll_empty, "field 'mEmptyViewStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootLayout = null;
        target.mEmptyViewStub = null;
        this.target = null;
    }
}
