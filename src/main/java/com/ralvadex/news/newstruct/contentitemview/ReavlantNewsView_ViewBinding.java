/*
 * Connects a ReavlantNewsView to its layout: the constructor looks up the two containers by id and
 * stores them on the target, and unbind clears them again.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ReavlantNewsView_ViewBinding<T extends ReavlantNewsView> implements Unbinder {
  protected T target;

  @UiThread
  public ReavlantNewsView_ViewBinding(T target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.news_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mLayout = null;

    this.target = null;
  }
}
