/*
 * Looks up the detail RecyclerView and the content LinearLayout in the source view and stores them
 * on the activity's fields, then clears both fields on unbind. Each binding can be unbound once
 * only, because a second call finds target null and throws.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

/**
 * Binds the detail list and its content container.
 */
public class HomeCarDeatilActivity_ViewBinding<T extends HomeCarDeatilActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HomeCarDeatilActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is absent or the view has another type,
        // and names the quoted field in the error.
        target.selectDetailRecycleview = Utils.findRequiredViewAsType(source, R.id.select_detail_recycleview, "field 'selectDetailRecycleview'", RecyclerView.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.select_detail_ll_content, "field 'mLlContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.selectDetailRecycleview = null;
        target.mLlContent = null;

        // Nulling target marks the binding as spent.
        this.target = null;
    }
}
