/*
 * Assigns ItemAdTripleImage's title and three image fields from a source view and clears them in
 * unbind. The constructor must run before anything reads those fields, and because unbind also
 * clears the stored target, it can run only once.
 */
package com.ralvadex.news.widget.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemAdTripleImage_ViewBinding<T extends ItemAdTripleImage> implements Unbinder {
  protected T target;

  @UiThread
  public ItemAdTripleImage_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or has the wrong view type,
    // so binding fails as soon as the layout and these ids differ.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage1'", ImageView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'mImage2'", ImageView.class);
    target.mImage3 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'mImage3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mImage1 = null;
    target.mImage2 = null;
    target.mImage3 = null;

    this.target = null;
  }
}
