/*
 * Binds collapseArticleTv into the target's mReadAllArticleTv field and routes its clicks through
 * a debouncing listener to onViewClicked. unbind clears the field, the listener and the target.
 */
package com.ralvadex.news.widget.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class CollapseArticleView_ViewBinding<T extends CollapseArticleView> implements Unbinder {
  protected T target;

  private View readAllArticleView;

  @UiThread
  public CollapseArticleView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the view is absent from source.
    view = Utils.findRequiredView(source, R.id.collapseArticleTv, "field 'mReadAllArticleTv' and method 'onViewClicked'");
    target.mReadAllArticleTv = Utils.castView(view, R.id.collapseArticleTv, "field 'mReadAllArticleTv'", TextView.class);
    // Kept so unbind can remove the click listener.
    readAllArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReadAllArticleTv = null;

    readAllArticleView.setOnClickListener(null);
    readAllArticleView = null;

    this.target = null;
  }
}
