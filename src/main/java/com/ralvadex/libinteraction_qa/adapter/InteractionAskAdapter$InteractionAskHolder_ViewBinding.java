/*
 * Binds the seven views of one ask-list row into an InteractionAskAdapter.InteractionAskHolder.
 * The constructor finds each view by id in the row and assigns it to the matching holder field.
 * unbind nulls those fields, and it can succeed only once. The holder's constructor creates this
 * binding through ButterKnife.bind.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libinteraction_qa.R;

public class InteractionAskAdapter$InteractionAskHolder_ViewBinding<T extends InteractionAskAdapter.InteractionAskHolder> implements Unbinder {
    protected T target;

    @UiThread
    public InteractionAskAdapter$InteractionAskHolder_ViewBinding(T t, View view) {
        this.target = t;
        // A lookup throws when the row layout lacks the id or the view has a different class. The
        // item layout must therefore contain all seven ids.
        t.tvTopName = Utils.findRequiredViewAsType(view, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
        t.tvReview = Utils.findRequiredViewAsType(view, R.id.tv_review, "field 'tvReview'", TextView.class);
        t.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        t.ivAddv = Utils.findRequiredViewAsType(view, R.id.iv_addv, "field 'ivAddv'", ImageView.class);
        t.tvCarName = Utils.findRequiredViewAsType(view, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        t.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        t.ivAsk = Utils.findRequiredViewAsType(view, R.id.iv_ask, "field 'ivAsk'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind again after it has cleared the target throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTopName = null;
        target.tvReview = null;
        target.tvUserName = null;
        target.ivAddv = null;
        target.tvCarName = null;
        target.tvCount = null;
        target.ivAsk = null;
        this.target = null;
    }
}
