/*
 * Connects an ItemHotTopicListAdapter.ViewHolder to its row views. The constructor finds the visit
 * count text, topic name text, root layout and background image by id and stores them in the
 * holder, and unbind clears them. The quoted field names appear in the error raised when a
 * required view is missing or has another type.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemHotTopicListAdapter$ViewHolder_ViewBinding<T extends ItemHotTopicListAdapter.ViewHolder> implements Unbinder {
  protected T holder;

  @UiThread
  public ItemHotTopicListAdapter$ViewHolder_ViewBinding(T holder, View source) {
    this.holder = holder;

    holder.mTopicVisitCount = Utils.findRequiredViewAsType(source, R.id.news_topic_visit_count, "field 'mTopicVisitCount'", TextView.class);
    holder.mTopicName = Utils.findRequiredViewAsType(source, R.id.news_topic_name, "field 'mTopicName'", TextView.class);
    holder.mRoot = Utils.findRequiredViewAsType(source, R.id.news_topic_root, "field 'mRoot'", RelativeLayout.class);
    holder.mTopicBg = Utils.findRequiredViewAsType(source, R.id.news_topic_bg, "field 'mTopicBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T holder = this.holder;
    // Unbinding twice fails because the holder reference is already cleared.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.mTopicVisitCount = null;
    holder.mTopicName = null;
    holder.mRoot = null;
    holder.mTopicBg = null;

    this.holder = null;
  }
}
