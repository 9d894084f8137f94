/*
 * Connects a LiveRelevantCarPopDialog to its views: it fills mRecyclerView and sends clicks on the
 * close icon to onViewClicked. Both views are required, and unbind reverses the setup, throwing
 * IllegalStateException on a second call because target is already null.
 */
package com.ralvadex.news.comm.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.comm.R;

public class LiveRelevantCarPopDialog_ViewBinding<T extends LiveRelevantCarPopDialog> implements Unbinder {
    protected T target;

    private View closeView;

    @UiThread
    public LiveRelevantCarPopDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a fast double tap closes the dialog once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
