/*
 * Binds the background image and title fields of the video guide holder by id and nulls both on
 * unbind; a second unbind call throws, because target is set to null after the fields are cleared.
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

public class VideoGuideItemAdapter$ViewHolder_ViewBinding<T extends VideoGuideItemAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public VideoGuideItemAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'mIvVideoBg'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvVideoBg = null;
        target.mTvTitle = null;

        this.target = null;
    }
}
