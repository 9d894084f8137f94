/*
 * Binds iv_news_single to mPicCoverView, and construction fails if that view is missing or is not
 * an ImageView. unbind clears the field and the target, and throws IllegalStateException when
 * called twice.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetialImageAdView_ViewBinding<T extends DetialImageAdView> implements Unbinder {
  protected T target;

  @UiThread
  public DetialImageAdView_ViewBinding(T target, View source) {
    this.target = target;

    target.mPicCoverView = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mPicCoverView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPicCoverView = null;

    this.target = null;
  }
}
