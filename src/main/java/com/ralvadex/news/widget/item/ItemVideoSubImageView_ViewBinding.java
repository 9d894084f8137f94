/*
 * Attaches the cover image, duration text, publish-mode image and root frame of an
 * ItemVideoSubImageView to the views with matching ids in a source view. It fails if any of them
 * is absent or of another type. unbind clears all four fields and the stored target.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemVideoSubImageView_ViewBinding<T extends ItemVideoSubImageView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemVideoSubImageView_ViewBinding(T target, View source) {
        this.target = target;

        target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mTimeView'", TextView.class);
        target.mIvPublishModel = Utils.findRequiredViewAsType(source, R.id.iv_publish_model, "field 'mIvPublishModel'", ImageView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.pic_root, "field 'mRootView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a repeated call throws instead of passing
        // silently.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPicCoverView = null;
        target.mTimeView = null;
        target.mIvPublishModel = null;
        target.mRootView = null;

        this.target = null;
    }
}
