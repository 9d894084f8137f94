/*
 * Routes clicks on both buttons of LoginEntrySpokesmanView to its onViewClicked through debouncing
 * listeners. It keeps both buttons so unbind can detach their listeners and drop the target.
 */
package com.ralvadex.news.widget.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LoginEntrySpokesmanView_ViewBinding<T extends LoginEntrySpokesmanView> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener this binding set.
     */
    private View wxLoginView;

    private View closeView;

    @UiThread
    public LoginEntrySpokesmanView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws when the button id is missing. The description names the bound method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.bt_wx_login, "method 'onViewClicked'");
        wxLoginView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
        // run login or close twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both buttons share onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.bt_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removing the listeners keeps later clicks from reaching the target after unbind.
        wxLoginView.setOnClickListener(null);
        wxLoginView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
