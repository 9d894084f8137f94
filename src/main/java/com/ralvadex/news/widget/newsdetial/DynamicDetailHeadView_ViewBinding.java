/*
 * Binds DynamicDetailHeadView's image grid, user row and text fields for ButterKnife. The
 * constructor, reached from ButterKnife.bind, fetches each required view by ID and casts it to the
 * field's type, and unbind clears all three.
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

public class DynamicDetailHeadView_ViewBinding<T extends DynamicDetailHeadView> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicDetailHeadView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dynamicImageRv, "field 'mRecyclerView'", RecyclerView.class);
    target.mDynamicUserView = Utils.findRequiredViewAsType(source, R.id.dynamicUserView, "field 'mDynamicUserView'", DynamicUserView.class);
    target.mContentTxt = Utils.findRequiredViewAsType(source, R.id.dynamicTitleTv, "field 'mContentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mDynamicUserView = null;
    target.mContentTxt = null;

    this.target = null;
  }
}
