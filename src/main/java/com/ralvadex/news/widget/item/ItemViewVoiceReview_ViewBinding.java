/*
 * Connects an ItemViewVoiceReview to its title, content, car info bar, image view, bottom bar and
 * top user bar found under a root view, and disconnects them on unbind. The constructor must run
 * before bindData, because bindData uses every one of these fields. unbind sets them all and the
 * target to null, and after that a second unbind throws.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewVoiceReview_ViewBinding<T extends ItemViewVoiceReview> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewVoiceReview_ViewBinding(T t, View source) {
        this.target = t;
        // Each required lookup throws if the id is absent under source or the view has a different
        // class, so a mismatched layout fails when the binding is constructed rather than later in
        // bindData.
        t.mTitleView = Utils.findRequiredViewAsType(source, R.id.itemReviewTitle, "field 'mTitleView'", MarkReadTextView.class);
        t.mContentView = Utils.findRequiredViewAsType(source, R.id.itemReviewContent, "field 'mContentView'", MarkReadTextView.class);
        t.mReviewInfoBar = Utils.findRequiredViewAsType(source, R.id.bar_car_info, "field 'mReviewInfoBar'", ItemReviewInfoBar.class);
        t.mItemPariseImageView = Utils.findRequiredViewAsType(source, R.id.review_image, "field 'mItemPariseImageView'", ItemImageStyleView.class);
        t.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
        t.mNewsViewTop = Utils.findRequiredViewAsType(source, R.id.item_view_top, "field 'mNewsViewTop'", ItemSubViewUserTop.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTitleView = null;
        t.mContentView = null;
        t.mReviewInfoBar = null;
        t.mItemPariseImageView = null;
        t.mBarBottom = null;
        t.mNewsViewTop = null;
        this.target = null;
    }
}
