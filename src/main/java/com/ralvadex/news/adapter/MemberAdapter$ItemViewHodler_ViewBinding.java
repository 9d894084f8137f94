/*
 * Fills the holder's itemFanView from the view with id fan_layout, failing if the view is absent
 * or of another type. unbind clears that field and the target, and calling it twice throws.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.comm.ItemMemberView;

public class MemberAdapter$ItemViewHodler_ViewBinding<T extends MemberAdapter.ItemViewHodler> implements Unbinder {
    protected T target;

    @UiThread
    public MemberAdapter$ItemViewHodler_ViewBinding(T target, View source) {
        this.target = target;

        target.itemFanView = Utils.findRequiredViewAsType(source, R.id.fan_layout, "field 'itemFanView'", ItemMemberView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemFanView = null;

        this.target = null;
    }
}
