/*
 * Fills the single RecyclerView field of a FiltrateOrderPopupWindow from its inflated layout and
 * clears it again on unbind, which throws on a second call because target is nulled after the
 * first.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class FiltrateOrderPopupWindow_ViewBinding<T extends FiltrateOrderPopupWindow> implements Unbinder {
    protected T target;

    @UiThread
    public FiltrateOrderPopupWindow_ViewBinding(T target, View source) {
        this.target = target;

        // Raises an error naming mRecyclerView if the layout lacks this id or the view there is
        // not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_filtrate_order_list,
                "field 'mRecyclerView'", RecyclerView.class);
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
