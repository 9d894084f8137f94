/*
 * Fills RecommendCountView's bound field with its recommendCountTv child, and clears it again on
 * unbind. unbind may run only once per binding.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.ToastSpokesManView;

public class RecommendCountView_ViewBinding<T extends RecommendCountView> implements Unbinder {
    protected T target;

    @UiThread
    public RecommendCountView_ViewBinding(T target, View source) {
        this.target = target;
        // The lookup is required, so a layout without recommendCountTv, or with a child of another
        // type, fails here rather than leaving the field null.
        target.mRecommendCountTv = Utils.findRequiredViewAsType(source, R.id.recommendCountTv, "field 'mRecommendCountTv'", ToastSpokesManView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mRecommendCountTv = null;
        this.target = null;
    }
}
