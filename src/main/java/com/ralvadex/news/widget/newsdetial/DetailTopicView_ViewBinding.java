/*
 * ButterKnife binding for DetailTopicView: it assigns the topic_title TextView to mTopicText, and
 * construction fails if that view is missing or is not a TextView. unbind clears the field and the
 * target, and throws IllegalStateException on a second call.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetailTopicView_ViewBinding<T extends DetailTopicView> implements Unbinder {
  protected T target;

  @UiThread
  public DetailTopicView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopicText = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTopicText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopicText = null;

    this.target = null;
  }
}
