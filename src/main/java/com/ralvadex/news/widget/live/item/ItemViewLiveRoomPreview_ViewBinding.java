/*
 * Connects an ItemViewLiveRoomPreview to its layout by looking up the required remind view by id
 * and type, and unbind clears that field so the item no longer holds it.
 */
package com.ralvadex.news.widget.live.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.live.LiveRemindView;

public class ItemViewLiveRoomPreview_ViewBinding<T extends ItemViewLiveRoomPreview> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewLiveRoomPreview_ViewBinding(T target, View source) {
        this.target = target;

        target.mLiveRemindView = Utils.findRequiredViewAsType(source, R.id.live_remind_view, "field 'mLiveRemindView'", LiveRemindView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is cleared after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLiveRemindView = null;

        this.target = null;
    }
}
