/*
 * ButterKnife binding for ItemGridNewsView, created by ButterKnife.bind(this) in its initView. The
 * constructor assigns the seven view fields from children of source that are found by id and
 * checked by type. unbind sets those fields back to null and releases the target.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemGridNewsView_ViewBinding<T extends ItemGridNewsView> implements Unbinder {
  /**
   * Null after unbind, and used to reject a second call.
   */
  protected T target;

  @UiThread
  public ItemGridNewsView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, with the quoted field name in the message. A
    // layout that drops one of these views therefore fails when the item view is constructed.
    target.mNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_img, "field 'mNewsImage'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.iv_news_user_image, "field 'mUserImage'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_news_author_name, "field 'mUserName'", TextView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'mCommentCount'", TextView.class);
    target.mTvPublishLabel = Utils.findRequiredViewAsType(source, R.id.tv_publish_label, "field 'mTvPublishLabel'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNewsImage = null;
    target.mTitleView = null;
    target.mUserImage = null;
    target.mUserName = null;
    target.mCommentCount = null;
    target.mTvPublishLabel = null;
    target.mTvCount = null;

    this.target = null;
  }
}
