/*
 * Assigns LiveStatusTextBar's three view fields from the views found by id under the source view,
 * and nulls them again on unbind.
 */
package com.ralvadex.news.widget.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LiveStatusTextBar_ViewBinding<T extends LiveStatusTextBar> implements Unbinder {
    /**
     * Held only until unbind, which uses null here to detect a second call.
     */
    protected T target;

    @UiThread
    public LiveStatusTextBar_ViewBinding(T target, View source) {
        this.target = target;

        // ButterKnife throws, naming the field in the message, when the id is absent or the view
        // is not a TextView.
        target.mTvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'mTvLiveStatus'", TextView.class);
        target.mTvLiveStatusMessage = Utils.findRequiredViewAsType(source, R.id.tv_live_status_message, "field 'mTvLiveStatusMessage'", TextView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.lly_live_status, "field 'mLinearLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these are null, the null checks in LiveStatusTextBar turn status calls into no-ops.
        target.mTvLiveStatus = null;
        target.mTvLiveStatusMessage = null;
        target.mLinearLayout = null;

        this.target = null;
    }
}
