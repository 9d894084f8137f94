/*
 * Connects an ItemViewAutoTitle to its two TextViews. The constructor looks up each id under
 * source and stores the view in the target's field; unbind clears those fields and releases the
 * target.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAutoTitle_ViewBinding<T extends ItemViewAutoTitle> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoTitle_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup fails, naming the quoted field, if the id is missing or the view is not a
        // TextView.
        target.mItemTitleNameTv = Utils.findRequiredViewAsType(source, R.id.auto_title, "field 'mItemTitleNameTv'", TextView.class);
        target.mItemTitleMoreTv = Utils.findRequiredViewAsType(source, R.id.auto_more, "field 'mItemTitleMoreTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mItemTitleNameTv = null;
        target.mItemTitleMoreTv = null;

        this.target = null;
    }
}
