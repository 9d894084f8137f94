/*
 * Attaches ItemViewCityBar's click handler to the ll_root view and detaches it again on unbind.
 * The view is kept in a field so unbind can remove the listener, and unbind throws when run a
 * second time.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewCityBar_ViewBinding<T extends ItemViewCityBar> implements Unbinder {
    protected T target;

    private View rootView;

    @UiThread
    public ItemViewCityBar_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
        rootView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not open the city picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Removing the listener drops the anonymous class's reference to target, so the view no
        // longer reaches the item view.
        rootView.setOnClickListener(null);
        rootView = null;

        this.target = null;
    }
}
