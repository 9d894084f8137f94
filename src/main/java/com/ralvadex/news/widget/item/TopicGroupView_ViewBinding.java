/*
 * Binds and releases TopicGroupView's mRvTag. The constructor looks up R.id.rv_tag inside source
 * as a RecyclerView, and unbind clears that field and the stored target.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class TopicGroupView_ViewBinding<T extends TopicGroupView> implements Unbinder {
    protected T target;

    @UiThread
    public TopicGroupView_ViewBinding(T target, View source) {
        this.target = target;

        target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvTag = null;

        this.target = null;
    }
}
