/*
 * Sets the holder's title and recycler fields from views found in the source view, and nulls them
 * in unbind. A second unbind finds target null and throws IllegalStateException.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class VideoGuideListAdapter$VideoGuideHolder_ViewBinding<T extends VideoGuideListAdapter.VideoGuideHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VideoGuideListAdapter$VideoGuideHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The holder's constructor calls setupRecycler on mRecyclerView right after ButterKnife.bind,
    // so this lookup must succeed first or setup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
