/*
 * Fills and clears the mRecyclerView field of an ItemViewAutoSmallVideoColumn. The constructor
 * looks up the view with id autoshow_shortvideo and fails with an error naming the field if it is
 * missing or is not a RecyclerView. unbind nulls the field and the target, and throws if called
 * again.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAutoSmallVideoColumn_ViewBinding<T extends ItemViewAutoSmallVideoColumn> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoSmallVideoColumn_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoshow_shortvideo, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mRecyclerView = null;

        this.target = null;
    }
}
