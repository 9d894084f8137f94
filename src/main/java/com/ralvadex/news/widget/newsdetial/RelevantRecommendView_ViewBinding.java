/*
 * Wires RelevantRecommendView's title and grid fields to their views by id, and clears them on
 * unbind.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.NoScrollGridView;

public class RelevantRecommendView_ViewBinding<T extends RelevantRecommendView> implements Unbinder {
  protected T target;

  @UiThread
  public RelevantRecommendView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.recommend_txt, "field 'mTitleTv'", TextView.class);
    // Fails with the quoted field name if rv_recommend is missing or is not a NoScrollGridView.
    target.mNoScrollGridView = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mNoScrollGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mNoScrollGridView = null;

    this.target = null;
  }
}
