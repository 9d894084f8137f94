/*
 * Wires a PersonalAttentionAdapter.ViewHolder's mRecommendView to the AttentionUserView with id
 * personal_recommend inside the source view, and drops that reference on unbind.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.AttentionUserView;

public class PersonalAttentionAdapter$ViewHolder_ViewBinding<T extends PersonalAttentionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalAttentionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecommendView = Utils.findRequiredViewAsType(source, R.id.personal_recommend, "field 'mRecommendView'", AttentionUserView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecommendView = null;

    this.target = null;
  }
}
