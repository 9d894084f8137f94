/*
 * Binds the single text field of RelevantCarTagAdapter.TagViewHolder to the view with id tv_filter
 * and clears it on unbind. A second unbind throws because the stored target is already null.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class RelevantCarTagAdapter$TagViewHolder_ViewBinding<T extends RelevantCarTagAdapter.TagViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RelevantCarTagAdapter$TagViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if tv_filter is missing from the tag layout or is not a TextView.
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFilter = null;

    this.target = null;
  }
}
