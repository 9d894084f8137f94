/*
 * Wires RelevantMoreCarView's two bound fields to views found by id, and clears them again on
 * unbind.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class RelevantMoreCarView_ViewBinding<T extends RelevantMoreCarView> implements Unbinder {
  protected T target;

  @UiThread
  public RelevantMoreCarView_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing from the source view or the view has a
    // different type.
    target.mCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemViewCarModelRv, "field 'mCardRecyclerView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitleView'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCardRecyclerView = null;
    target.mTitleView = null;

    this.target = null;
  }
}
