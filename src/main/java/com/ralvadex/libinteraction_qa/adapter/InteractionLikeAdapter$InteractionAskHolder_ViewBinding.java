/*
 * Binds the three views of one like-list row into an InteractionLikeAdapter.InteractionAskHolder.
 * The constructor looks each one up by id and type, throwing if the row layout lacks it. unbind
 * nulls them and drops the holder reference, and a second call throws. The holder's constructor
 * runs this binding through ButterKnife.bind.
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

public class InteractionLikeAdapter$InteractionAskHolder_ViewBinding<T extends InteractionLikeAdapter.InteractionAskHolder> implements Unbinder {
    protected T target;

    @UiThread
    public InteractionLikeAdapter$InteractionAskHolder_ViewBinding(T t, View view) {
        this.target = t;
        t.tvTopName = Utils.findRequiredViewAsType(view, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
        t.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        t.ivAsk = Utils.findRequiredViewAsType(view, R.id.iv_ask, "field 'ivAsk'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTopName = null;
        target.tvCount = null;
        target.ivAsk = null;
        this.target = null;
    }
}
