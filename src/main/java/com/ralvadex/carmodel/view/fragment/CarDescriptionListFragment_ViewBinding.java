/*
 * Finds the refresh layout and the container in the inflated view, assigns them to the fragment's
 * fields, and sets them back to null on unbind. Each lookup requires the view to exist and to be
 * of the stated type.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class CarDescriptionListFragment_ViewBinding<T extends CarDescriptionListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CarDescriptionListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRefreshLayout = null;
        target.container = null;

        this.target = null;
    }
}
