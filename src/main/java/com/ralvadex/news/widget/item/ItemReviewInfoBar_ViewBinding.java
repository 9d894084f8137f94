/*
 * Binds ItemReviewInfoBar's five view fields by id from a source view, and clears them again in
 * unbind. The constructor uses ButterKnife's required lookup, which throws if an id is missing or
 * the view has a different type.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemReviewInfoBar_ViewBinding<T extends ItemReviewInfoBar> implements Unbinder {
  protected T target;

  @UiThread
  public ItemReviewInfoBar_ViewBinding(T target, View source) {
    this.target = target;

    // Each field is assigned straight onto the target, which is why the target's fields are
    // package-visible rather than private.
    target.mRbRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_rating_bar, "field 'mRbRatingBar'", RatingBar.class);
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'mTvCarPrice'", MarkReadTextView.class);
    target.mTvCarExpend = Utils.findRequiredViewAsType(source, R.id.tv_car_expend, "field 'mTvCarExpend'", MarkReadTextView.class);
    target.mIvReviewType = Utils.findRequiredViewAsType(source, R.id.iv_review_type, "field 'mIvReviewType'", ImageView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbRatingBar = null;
    target.mTvCarPrice = null;
    target.mTvCarExpend = null;
    target.mIvReviewType = null;
    target.mLlRoot = null;

    this.target = null;
  }
}
