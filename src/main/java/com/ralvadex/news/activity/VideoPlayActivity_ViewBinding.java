/*
 * Binds VideoPlayActivity's action bar, back icon and player view by id in the constructor, and
 * nulls them again in unbind. Every lookup is required, so a layout missing any of these ids fails
 * at bind time. No click listeners are attached here; the back icon's listener is set in
 * initViews.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.lib.player.detail.BpVideoView;
import com.ralvadex.news.R;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
    protected T target;

    @UiThread
    public VideoPlayActivity_ViewBinding(T activity, View view) {
        this.target = activity;
        activity.mActionLayout = Utils.findRequiredViewAsType(view, R.id.actionLayout, "field 'mActionLayout'", RelativeLayout.class);
        activity.mActionBackIv = Utils.findRequiredViewAsType(view, R.id.leftActionIv, "field 'mActionBackIv'", ImageView.class);
        activity.mBpView = Utils.findRequiredViewAsType(view, R.id.bp_video, "field 'mBpView'", BpVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T activity = this.target;
        // Unbinding twice throws, because target is cleared after the first call.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity.mActionLayout = null;
        activity.mActionBackIv = null;
        activity.mBpView = null;
        this.target = null;
    }
}
