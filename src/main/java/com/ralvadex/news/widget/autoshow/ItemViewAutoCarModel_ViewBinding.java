/*
 * ButterKnife binding for ItemViewAutoCarModel: the constructor finds the RecyclerView by id in
 * the source view and stores it in the target's mRecyclerView field, and unbind clears that field
 * and drops the target reference.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAutoCarModel_ViewBinding<T extends ItemViewAutoCarModel> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoCarModel_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, naming the field in the
        // message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_news_autoshow_itemview_car_model, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        this.target = null;
    }
}
