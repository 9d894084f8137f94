/*
 * Fills the list, title and count views of a ProgramItemView from a source view, and sends clicks
 * on the count to the view's no-argument onViewClicked through a debouncing listener. unbind
 * clears the three fields and detaches that one listener, and it can run only once.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ProgramItemView_ViewBinding<T extends ProgramItemView> implements Unbinder {
    protected T target;

    private View programCountView;

    @UiThread
    public ProgramItemView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // One lookup serves both the count field and its click handler.
        View view = Utils.findRequiredView(source, R.id.program_count, "field 'mProgramTxt' and method 'onViewClicked'");
        target.mProgramTxt = Utils.castView(view, R.id.program_count, "field 'mProgramTxt'", TextView.class);
        programCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because this onViewClicked takes no
                // arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRecyclerView = null;
        target.mTvTitle = null;
        target.mProgramTxt = null;

        // The listener holds the final target, so it is removed before the reference is dropped;
        // otherwise the count view would keep the target alive.
        programCountView.setOnClickListener(null);
        programCountView = null;

        this.target = null;
    }
}
