/*
 * Connects an ItemVideoView to its child views. The constructor finds each view by id in the given
 * source view and stores it in the matching field of the target, and unbind clears those fields
 * again so the views are no longer referenced.
 */
package com.ralvadex.news.widget.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.item.ItemSubViewNewBottom;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemVideoView_ViewBinding<T extends ItemVideoView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemVideoView_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing or the view is of another type;
        // the quoted field name goes into that error message.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
        target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mTimeView'", TextView.class);
        target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
        target.mPicRootView = Utils.findRequiredViewAsType(source, R.id.pic_root, "field 'mPicRootView'", CardView.class);
        target.mIvPublishModel = Utils.findRequiredViewAsType(source, R.id.iv_publish_model, "field 'mIvPublishModel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A binding can be cleared once; a second unbind throws IllegalStateException because
        // target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleView = null;
        target.mPicCoverView = null;
        target.mTimeView = null;
        target.mBarBottom = null;
        target.mPicRootView = null;
        target.mIvPublishModel = null;

        this.target = null;
    }
}
