/*
 * ButterKnife binder for ItemImageStyleView: the constructor resolves the image-count text view
 * and the three style image views by id and stores them in the target's fields. Each view must
 * exist and have the declared type. unbind must run at most once: it clears all four fields and
 * the target reference. A repeated call finds the target null and throws IllegalStateException.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.ImageStyleOneImageView;
import com.ralvadex.news.widget.view.ImageStyleThreeImageView;
import com.ralvadex.news.widget.view.ImageStyleTwoImageView;

public class ItemImageStyleView_ViewBinding<T extends ItemImageStyleView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemImageStyleView_ViewBinding(T target, View source) {
    this.target = target;

    target.mImageCount = Utils.findRequiredViewAsType(source, R.id.itemViewReviewImageCountTv, "field 'mImageCount'", TextView.class);
    target.styleview1 = Utils.findRequiredViewAsType(source, R.id.styleview1, "field 'styleview1'", ImageStyleOneImageView.class);
    target.styleview2 = Utils.findRequiredViewAsType(source, R.id.styleview2, "field 'styleview2'", ImageStyleTwoImageView.class);
    target.styleview3 = Utils.findRequiredViewAsType(source, R.id.styleview3, "field 'styleview3'", ImageStyleThreeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageCount = null;
    target.styleview1 = null;
    target.styleview2 = null;
    target.styleview3 = null;

    this.target = null;
  }
}
