/*
 * Wires an ItemTabVideoVideoView to its layout. The constructor finds seven required views by id
 * and assigns them to the target's fields, and unbind sets those fields back to null. No click
 * listeners are attached here, because the view registers its own in init. unbind works once and
 * then throws.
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
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemTabVideoVideoView_ViewBinding<T extends ItemTabVideoVideoView> implements Unbinder {
    /**
     * Set to null by unbind, which uses it to reject a second call.
     */
    protected T target;

    @UiThread
    public ItemTabVideoVideoView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, so the layout must contain all seven views.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
        target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mTimeView'", TextView.class);
        target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottomView'", ItemSubViewHasUserBottom.class);
        target.mPicRootView = Utils.findRequiredViewAsType(source, R.id.pic_root, "field 'mPicRootView'", FrameLayout.class);
        target.mStickTextView = Utils.findRequiredViewAsType(source, R.id.itemViewArticleStickTv, "field 'mStickTextView'", TextView.class);
        target.mIvPublishModel = Utils.findRequiredViewAsType(source, R.id.iv_publish_model, "field 'mIvPublishModel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleView = null;
        target.mPicCoverView = null;
        target.mTimeView = null;
        target.mBottomView = null;
        target.mPicRootView = null;
        target.mStickTextView = null;
        target.mIvPublishModel = null;

        // Cleared last so the null check above turns any later unbind into an exception.
        this.target = null;
    }
}
