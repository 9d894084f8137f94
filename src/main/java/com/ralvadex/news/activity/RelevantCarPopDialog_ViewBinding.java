/*
 * Connects RelevantCarPopDialog to its views. The constructor stores the car list in the target's
 * mRecyclerView and puts one shared click listener on the background and the close button, so a
 * tap on either calls the target's onViewClicked. unbind removes both listeners and clears every
 * reference, and it may run only once.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

/**
 * Binds the car list, and closes the dialog on the background and the close button.
 */
public class RelevantCarPopDialog_ViewBinding<T extends RelevantCarPopDialog> implements Unbinder {
    protected T target;
    /**
     * Kept so that unbind can remove the listener it set on these views.
     */
    private View background;
    private View close;

    @UiThread
    public RelevantCarPopDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cars_pop, "field 'mRecyclerView'", RecyclerView.class);
        // A single Butter Knife debouncing listener serves both views and drops a click that
        // follows too closely on the previous one.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final in the constructor so this anonymous listener can reach
                // it.
                target.onViewClicked();
            }
        };
        background = Utils.findRequiredView(source, R.id.v_pop_bg, "method 'onViewClicked'");
        background.setOnClickListener(listener);
        close = Utils.findRequiredView(source, R.id.iv_pop_close, "method 'onViewClicked'");
        close.setOnClickListener(listener);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        // Listeners are removed before the references are dropped, so a later tap on these views
        // no longer reaches the dialog.
        background.setOnClickListener(null);
        background = null;
        close.setOnClickListener(null);
        close = null;
        this.target = null;
    }
}
