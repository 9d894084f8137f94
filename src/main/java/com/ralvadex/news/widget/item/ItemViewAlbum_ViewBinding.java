/*
 * ButterKnife binder for ItemViewAlbum. The constructor looks up seven required views by id in the
 * source hierarchy and assigns them to the target's fields, including the custom header, bottom
 * and related-items sub-views. unbind nulls each of those fields and releases the target. Calling
 * unbind again therefore throws IllegalStateException instead of clearing twice.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAlbum_ViewBinding<T extends ItemViewAlbum> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewAlbum_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the requested class, naming the
    // field in the message.
    target.mUserPicView = Utils.findRequiredViewAsType(source, R.id.user_top, "field 'mUserPicView'", ItemSubViewUserTop.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", TextView.class);
    target.mPicsView = Utils.findRequiredViewAsType(source, R.id.pics_root, "field 'mPicsView'", FrameLayout.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottomView'", ItemSubViewBottom.class);
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.count_single, "field 'mCountView'", TextView.class);
    target.mBottomRelevant = Utils.findRequiredViewAsType(source, R.id.relevant, "field 'mBottomRelevant'", ItemBottomRelevant.class);
    target.mFramelayout = Utils.findRequiredViewAsType(source, R.id.root_pic, "field 'mFramelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Marks a second unbind as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserPicView = null;
    target.mTitleView = null;
    target.mPicsView = null;
    target.mBottomView = null;
    target.mCountView = null;
    target.mBottomRelevant = null;
    target.mFramelayout = null;

    // Dropping the target is what makes any later unbind throw.
    this.target = null;
  }
}
