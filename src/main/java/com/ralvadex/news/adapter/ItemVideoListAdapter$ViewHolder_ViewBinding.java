/*
 * Fills the holder's background image and title fields by view id, and
 * Utils.findRequiredViewAsType fails when a view is absent or of the wrong type. unbind clears
 * both fields and then the target.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemVideoListAdapter$ViewHolder_ViewBinding<T extends ItemVideoListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ItemVideoListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'mIvVideoBg'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", MarkReadTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvVideoBg = null;
        target.mTvTitle = null;

        this.target = null;
    }
}
