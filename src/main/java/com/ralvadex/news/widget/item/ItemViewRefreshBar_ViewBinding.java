/*
 * Binds ItemViewRefreshBar's root field to the ll_root child and routes that child's clicks to
 * onViewClicked. The view is kept in llRootView so that unbind can remove the listener as well as
 * clearing the field.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewRefreshBar_ViewBinding<T extends ItemViewRefreshBar> implements Unbinder {
  protected T target;

  private View llRootView;

  @UiThread
  public ItemViewRefreshBar_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot' and method 'onViewClicked'");
    target.mLlRoot = Utils.castView(view, R.id.ll_root, "field 'mLlRoot'", RelativeLayout.class);
    llRootView = view;
    // DebouncingOnClickListener filters rapid repeated clicks and passes the rest to doClick,
    // which calls the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlRoot = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // calls into it.
    llRootView.setOnClickListener(null);
    llRootView = null;

    this.target = null;
  }
}
