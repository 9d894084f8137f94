/*
 * Connects ItemAttentionUserView's annotated fields to views found under a source view. It routes
 * taps on the more link to onViewClicked through a DebouncingOnClickListener. unbind reverses this
 * and may be called only once.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemAttentionUserView_ViewBinding<T extends ItemAttentionUserView> implements Unbinder {
  protected T target;

  private View viewTxtMore;

  @UiThread
  public ItemAttentionUserView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from source, and a typed lookup also throws if
    // the view has another class. The quoted string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'mAttentionMore' and method 'onViewClicked'");
    target.mAttentionMore = Utils.castView(view, R.id.txt_more, "field 'mAttentionMore'", TextView.class);
    viewTxtMore = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mLine = null;
    target.mAttentionMore = null;

    // The listener is detached so the view no longer calls back into the released target.
    viewTxtMore.setOnClickListener(null);
    viewTxtMore = null;

    this.target = null;
  }
}
