/*
 * ButterKnife binder that assigns the header's topic RecyclerView from a source view and clears
 * the field again on unbind.
 */
package com.ralvadex.shortvideo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.shortvideo.R;

public class RecommendHeader_ViewBinding<T extends RecommendHeader> implements Unbinder {
    protected T target;

    @UiThread
    public RecommendHeader_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view is not a RecyclerView, and
        // the field description goes into that error message.
        target.mTopicRecycler = Utils.findRequiredViewAsType(source, R.id.rv_hot_topics, "field " +
                "'mTopicRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because the first unbind nulls target, a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTopicRecycler = null;
    }
}
