/*
 * Connects ItemRecommCarView's two view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemRecommCarView_ViewBinding <T extends ItemRecommCarView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemRecommCarView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field when the id is missing from source,
        // so a layout without these ids cannot bind.
        target.mCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemViewCarModelRv, "field 'mCardRecyclerView'", RecyclerView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCardRecyclerView= null;
        target.mLine = null;

        this.target = null;
    }
}
