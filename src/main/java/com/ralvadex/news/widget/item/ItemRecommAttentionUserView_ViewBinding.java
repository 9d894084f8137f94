/*
 * Wires the three view fields of ItemRecommAttentionUserView and routes taps on the "more" text to
 * onViewClicked. The constructor finds each id and throws if one is missing. The "more" view is
 * kept in a field so that unbind can remove its click listener as well as null the fields. A
 * second unbind throws because the target is already null.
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

public class ItemRecommAttentionUserView_ViewBinding<T extends ItemRecommAttentionUserView> implements Unbinder {
    protected T target;

    private View moreView;

    @UiThread
    public ItemRecommAttentionUserView_ViewBinding(final T target, View source) {
        this.target = target;


        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        // txt_more is looked up once and used for both the TextView field and the click handler;
        // the error message names both.
        moreView = Utils.findRequiredView(source, R.id.txt_more, "field 'mAttentionMore' and method 'onViewClicked'");
        target.mAttentionMore = Utils.castView(moreView, R.id.txt_more, "field 'mAttentionMore'", TextView.class);
        // DebouncingOnClickListener filters out rapid repeat taps before they reach onViewClicked,
        // which then applies its own isClickAllowed check.
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mLine = null;
        target.mAttentionMore = null;

        // The listener refers to the target, so it is removed here to stop later taps from
        // reaching a view whose bindings have been cleared.
        moreView.setOnClickListener(null);
        moreView = null;

        this.target = null;
    }
}
