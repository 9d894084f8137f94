/*
 * Connects RelatedAlbumActivity's five view fields to their views in a source view, and later
 * clears them. Each field is looked up by id as a required view of the expected class, so a
 * missing id or a different view type makes construction throw, with the field named in the
 * message. unbind nulls every field and then the target reference, so the views can be released
 * and a second unbind throws IllegalStateException.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class RelatedAlbumActivity_ViewBinding<T extends RelatedAlbumActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RelatedAlbumActivity_ViewBinding(T target, View source) {
        // The fields are package-private in the activity, which lets this class in the same
        // package assign them directly.
        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'mRootLayout'", LinearLayout.class);
        target.mLeftIv = Utils.findRequiredViewAsType(source, R.id.actionLeftIv, "field 'mLeftIv'", ImageView.class);
        target.mCenterTxt = Utils.findRequiredViewAsType(source, R.id.actionCenterTv, "field 'mCenterTxt'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.raRefreshLayout, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.raRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootLayout = null;
        target.mLeftIv = null;
        target.mCenterTxt = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
