/*
 * Binds and releases HisVideoItemView's RecyclerView field. The constructor finds recycle_view in
 * the source view and fails if it is absent or of another type. unbind nulls the field and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class HisVideoItemView_ViewBinding<T extends HisVideoItemView> implements Unbinder {
    protected T target;

    @UiThread
    public HisVideoItemView_ViewBinding(T target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        this.target = null;
    }
}
