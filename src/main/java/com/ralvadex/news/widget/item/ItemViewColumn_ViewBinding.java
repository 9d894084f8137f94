/*
 * Looks up ItemViewColumn's grid view by id, assigns it to the target, and nulls it again on
 * unbind. A missing or wrongly typed view throws at bind time, and a second unbind throws.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.NoScrollGridView;

public class ItemViewColumn_ViewBinding<T extends ItemViewColumn> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewColumn_ViewBinding(T target, View source) {
        this.target = target;

        target.mGridView = Utils.findRequiredViewAsType(source, R.id.item_gridview, "field 'mGridView'", NoScrollGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since the target is nulled below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mGridView = null;
        this.target = null;
    }
}
