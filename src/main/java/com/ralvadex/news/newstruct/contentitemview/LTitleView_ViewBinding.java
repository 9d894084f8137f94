/*
 * Connects the three text fields of an LTitleView to views by id, and clears them in unbind.
 * Clearing is allowed once per binding object.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

/**
 * 新方案标题
 */

public class LTitleView_ViewBinding<T extends LTitleView> implements Unbinder {
    protected T target;

    @UiThread
    public LTitleView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not a TextView.
        target.mNewsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mNewsTitle'", TextView.class);
        target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.news_publishtime, "field 'mPublishTime'", TextView.class);
        target.mNewsTxt = Utils.findRequiredViewAsType(source, R.id.news_txt, "field 'mNewsTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNewsTitle = null;
        target.mPublishTime = null;
        target.mNewsTxt = null;

        // A null target marks the bindings as cleared.
        this.target = null;
    }
}
