/*
 * Connects the seven @BindView fields of an ItemViewAutoSmallVideoCard to views in its inflated
 * layout and later clears them. The constructor looks each field up by its resource id and fails
 * with an error naming the field if a view is missing or has the wrong type. unbind sets all seven
 * fields and its own target to null, and a second call throws IllegalStateException.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;

public class ItemViewAutoSmallVideoCard_ViewBinding<T extends ItemViewAutoSmallVideoCard> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoSmallVideoCard_ViewBinding(T target, View source) {
        this.target = target;

        // Lookups run in this order, so the first missing view stops binding and the fields after
        // it stay unset.
        target.mIvVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_news_autoshow_itemview_small_video_img, "field 'mIvVideoImg'", ImageView.class);
        target.mIvAuthorPortrait = Utils.findRequiredViewAsType(source, R.id.iv_news_autoshow_itemview_small_video_author_portrait, "field 'mIvAuthorPortrait'", CircleImageView.class);
        target.mTvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_news_autoshow_itemview_small_video_author_name, "field 'mTvAuthorName'", TextView.class);
        target.mCdvSmallVideo = Utils.findRequiredViewAsType(source, R.id.cdv_news_autoshow_itemview_small_video, "field 'mCdvSmallVideo'", CardView.class);
        target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_autoshow_itemview_car_video_title, "field 'mTvVideoTitle'", TextView.class);
        target.mTvVideoLabel = Utils.findRequiredViewAsType(source, R.id.tv_news_autoshow_itemview_car_video_label, "field 'mTvVideoLabel'", TextView.class);
        target.mTvVideoVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_news_autoshow_itemview_car_video_visit_count, "field 'mTvVideoVisitCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local before the null check makes a second unbind fail with
        // IllegalStateException before any field is written.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mIvVideoImg = null;
        target.mIvAuthorPortrait = null;
        target.mTvAuthorName = null;
        target.mCdvSmallVideo = null;
        target.mTvVideoTitle = null;
        target.mTvVideoLabel = null;
        target.mTvVideoVisitCount = null;

        this.target = null;
    }
}
