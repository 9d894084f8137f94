/*
 * Connects ItemRecommendGridLiveView's eight view fields to the views with matching ids in the
 * inflated layout, checking each view's type, and clears all eight on unbind. The target is kept
 * only so unbind can reach those fields, and it is nulled at the end.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.LiveStatusTextBar;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemRecommendGridLiveView_ViewBinding <T extends ItemRecommendGridLiveView> implements Unbinder {
    protected T target;

    @UiThread
    public ItemRecommendGridLiveView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, naming the field in the message; the lookups do not depend on one another's
        // order.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.live_image_layout, "field 'mCardView'", CardView.class);
        target.mLiveImage = Utils.findRequiredViewAsType(source, R.id.live_img, "field 'mLiveImage'", ImageView.class);
        target.mLiveInfo = Utils.findRequiredViewAsType(source, R.id.live_info_duration, "field 'mLiveInfo'", TextView.class);
        target.mLiveStatusBar = Utils.findRequiredViewAsType(source, R.id.live_news_status_bar, "field 'mLiveStatusBar'", LiveStatusTextBar.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mTitleView'", MarkReadTextView.class);
        target.mUserImage = Utils.findRequiredViewAsType(source, R.id.live_author_image, "field 'mUserImage'", CircleImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.live_author_name, "field 'mUserName'", TextView.class);
        target.mUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.live_user_info, "field 'mUserInfoLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the view references held by the target, so it no longer points
        // at those views after unbind.
        target.mCardView = null;
        target.mLiveImage = null;
        target.mLiveInfo = null;
        target.mLiveStatusBar = null;
        target.mTitleView = null;
        target.mUserImage = null;
        target.mUserName = null;
        target.mUserInfoLayout = null;

        this.target = null;
    }
}
