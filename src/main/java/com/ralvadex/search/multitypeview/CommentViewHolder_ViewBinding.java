/*
 * Binds the views of a review card to the fields of a CommentViewHolder and releases them again.
 * The constructor looks up each view by its id in the item view and stores it in the holder's
 * field. unbind sets every one of those fields back to null, and can run only once.
 */
package com.ralvadex.search.multitypeview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.search.R;
import com.ralvadex.news.widget.RatingBar;

/**
 * Binds the review card's views: title, rating, price, fuel, the three covers, counts, author
 * and time.
 */
public class CommentViewHolder_ViewBinding<T extends CommentViewHolder> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to tell a first call from a repeated
     * one.
     */
    protected T target;

    @UiThread
    public CommentViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view is of another type, so the layout must hold all fourteen views.
        target.mCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'mCommentTitle'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_comment_rating, "field 'mRatingBar'", RatingBar.class);
        target.mCarPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'mCarPrice'", TextView.class);
        target.mFuelConsumption = Utils.findRequiredViewAsType(source, R.id.fuel_consumption, "field 'mFuelConsumption'", TextView.class);
        target.mCommentVideo = Utils.findRequiredViewAsType(source, R.id.comment_video, "field 'mCommentVideo'", ImageView.class);
        target.mCommentCover1 = Utils.findRequiredViewAsType(source, R.id.comment_cover_1, "field 'mCommentCover1'", ImageView.class);
        target.mCommentCover2 = Utils.findRequiredViewAsType(source, R.id.comment_cover_2, "field 'mCommentCover2'", ImageView.class);
        target.mCommentCover3 = Utils.findRequiredViewAsType(source, R.id.comment_cover_3, "field 'mCommentCover3'", ImageView.class);
        target.mCommentCounts = Utils.findRequiredViewAsType(source, R.id.comment_counts, "field 'mCommentCounts'", TextView.class);
        target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", TextView.class);
        target.mImageCounts = Utils.findRequiredViewAsType(source, R.id.image_counts, "field 'mImageCounts'", TextView.class);
        target.mCommentAuthor = Utils.findRequiredViewAsType(source, R.id.comment_author, "field 'mCommentAuthor'", TextView.class);
        target.mCommentMeta = Utils.findRequiredViewAsType(source, R.id.comment_meta, "field 'mCommentMeta'", ImageView.class);
        target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.publish_time, "field 'mPublishTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields keeps the holder from holding on to the item view's children.
        target.mCommentTitle = null;
        target.mRatingBar = null;
        target.mCarPrice = null;
        target.mFuelConsumption = null;
        target.mCommentVideo = null;
        target.mCommentCover1 = null;
        target.mCommentCover2 = null;
        target.mCommentCover3 = null;
        target.mCommentCounts = null;
        target.mCommentContent = null;
        target.mImageCounts = null;
        target.mCommentAuthor = null;
        target.mCommentMeta = null;
        target.mPublishTime = null;

        // Dropped last, so the holder can be collected apart from this binding.
        this.target = null;
    }
}
