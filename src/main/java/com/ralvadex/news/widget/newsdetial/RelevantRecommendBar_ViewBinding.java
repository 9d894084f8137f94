/*
 * Wires RelevantRecommendBar's title field to its view by id, and clears it on unbind.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class RelevantRecommendBar_ViewBinding<T extends RelevantRecommendBar> implements Unbinder {
  protected T target;

  @UiThread
  public RelevantRecommendBar_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the quoted field name if tv_title is missing or is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Repeating unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;

    this.target = null;
  }
}
