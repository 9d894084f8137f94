/*
 * Wires ItemViewReview's eight annotated view fields to children of source and clears them in
 * unbind. The constructor resolves each id to a view of the expected class and writes it into
 * target's package-private fields. unbind nulls the same fields and then target.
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
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewReview_ViewBinding<T extends ItemViewReview> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewReview_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a different view
    // class under it, fails at construction.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.itemReviewTitle, "field 'mTitleView'", MarkReadTextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.itemReviewContent, "field 'mContentView'", TextView.class);
    target.mImageIv0 = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImage0Iv, "field 'mImageIv0'", ImageView.class);
    target.mImageIv1 = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImage1Iv, "field 'mImageIv1'", ImageView.class);
    target.mImageIv2 = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImage2Iv, "field 'mImageIv2'", ImageView.class);
    target.mImageCount = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImageCountTv, "field 'mImageCount'", TextView.class);
    target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
    target.mIvHasVideo = Utils.findRequiredViewAsType(source, R.id.iv_has_video, "field 'mIvHasVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; after it target is null and a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing drops the target's references to its child views.
    target.mTitleView = null;
    target.mContentView = null;
    target.mImageIv0 = null;
    target.mImageIv1 = null;
    target.mImageIv2 = null;
    target.mImageCount = null;
    target.mBarBottom = null;
    target.mIvHasVideo = null;

    this.target = null;
  }
}
