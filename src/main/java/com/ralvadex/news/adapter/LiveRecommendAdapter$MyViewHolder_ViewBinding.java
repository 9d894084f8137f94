/*
 * Fills the holder's liveView field from the view with id recommend_id, failing if it is absent or
 * of another type. unbind nulls the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.item.ItemRecommendGridLiveView;

public class LiveRecommendAdapter$MyViewHolder_ViewBinding<T extends LiveRecommendAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LiveRecommendAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.liveView = Utils.findRequiredViewAsType(source, R.id.recommend_id, "field 'liveView'", ItemRecommendGridLiveView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.liveView = null;

        this.target = null;
    }
}
