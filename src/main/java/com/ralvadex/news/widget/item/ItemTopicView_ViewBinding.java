/*
 * Links an ItemTopicView's recycler view field to the recycle_view child of a source view and
 * clears it on unbind. The lookup fails if that child is missing or is not a RecyclerView, and
 * unbinding twice throws.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemTopicView_ViewBinding<T extends ItemTopicView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemTopicView_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        this.target = null;
    }
}
