/*
 * Looks up four views in a live-list item layout by id and stores them in the matching fields of a
 * MyLiveAdapter.ViewHolder, then sets those fields back to null when unbind is called.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.LiveStatusTextBar;

public class MyLiveAdapter$ViewHolder_ViewBinding<T extends MyLiveAdapter.ViewHolder> implements Unbinder {
    protected T target;


    @UiThread
    public MyLiveAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType fails when the id is missing from source
        // or the view is not of the given class, and the field name is passed for its error
        // message.
        target.mLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mLiveTitle'", TextView.class);
        target.mLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mLiveTime'", TextView.class);
        target.mLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mLiveCover'", ImageView.class);
        target.mLiveStatusBar = Utils.findRequiredViewAsType(source, R.id.live_status_bar, "field 'mLiveStatusBar'", LiveStatusTextBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLiveTitle = null;
        target.mLiveTime = null;
        target.mLiveCover = null;
        target.mLiveStatusBar = null;

        this.target = null;
    }
}
