/*
 * Finds the required back view in a source view and stores it in DetailEmptyView's field, and
 * throws if the id is missing. unbind clears that field and the stored target, and throws if the
 * target is already cleared.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetailEmptyView_ViewBinding<T extends DetailEmptyView> implements Unbinder {
    protected T target;

    @UiThread
    public DetailEmptyView_ViewBinding(T target, View source) {
        this.target = target;

        target.mBackView = Utils.findRequiredViewAsType(source, R.id.news_empty_back, "field 'mBackView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBackView = null;

        this.target = null;
    }
}
