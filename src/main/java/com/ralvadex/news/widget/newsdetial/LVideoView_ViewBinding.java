/*
 * Binds LVideoView's three child views by id. The constructor assigns the cover image, duration
 * text and picture container from the source view, failing if any id is missing or of another
 * type. unbind nulls those fields and the target. A second unbind call throws
 * IllegalStateException because the target is already null.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.roundimageview.RoundedImageView;

public class LVideoView_ViewBinding<T extends LVideoView> implements Unbinder {
    protected T target;

    @UiThread
    public LVideoView_ViewBinding(T target, View source) {
        this.target = target;
        target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", RoundedImageView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mTimeView'", TextView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.pic_root, "field 'mFrameLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPicCoverView = null;
        target.mTimeView = null;
        target.mFrameLayout = null;
        this.target = null;
    }
}
