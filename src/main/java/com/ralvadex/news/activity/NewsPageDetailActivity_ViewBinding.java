/*
 * Connects NewsPageDetailActivity's page indicator to its view. The constructor finds
 * pageDetailIndicator in the source view and writes it into the target's mIndicator field, and
 * unbind clears that field and the target.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.NewsPageIndicator;

/**
 * Binds the page indicator of the paged news detail.
 */
public class NewsPageDetailActivity_ViewBinding<T extends NewsPageDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NewsPageDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type; the string
        // names the field in that error.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pageDetailIndicator, "field 'mIndicator'", NewsPageIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once, because a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIndicator = null;
        this.target = null;
    }
}
