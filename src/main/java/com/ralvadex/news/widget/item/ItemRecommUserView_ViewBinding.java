/*
 * Connects ItemRecommUserView's three view fields to views found by id and routes taps on the
 * change text to onViewClicked. The clicked view is kept in changeTxtView so that unbind can
 * remove its listener before clearing the fields.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemRecommUserView_ViewBinding <T extends ItemRecommUserView> implements Unbinder {
    protected T target;

    private View changeTxtView;

    @UiThread
    public ItemRecommUserView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        // One lookup serves both the mChangeTxt field and the click handler, and its description
        // names both, so a missing id is reported for each.
        View view = Utils.findRequiredView(source, R.id.txt_change, "field 'mChangeTxt' and method 'onViewClicked'");
        target.mChangeTxt = Utils.castView(view, R.id.txt_change, "field 'mChangeTxt'", TextView.class);
        changeTxtView = view;
        // DebouncingOnClickListener drops taps until the main thread runs the re-enable it posts
        // after each click, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mLine = null;
        target.mChangeTxt = null;

        // Removing the listener stops the anonymous listener, which holds target, from calling
        // into a view that is being released.
        changeTxtView.setOnClickListener(null);
        changeTxtView = null;

        this.target = null;
    }
}
