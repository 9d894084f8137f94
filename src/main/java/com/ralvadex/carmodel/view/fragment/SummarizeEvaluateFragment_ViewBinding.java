/*
 * Binds the fl_content FrameLayout into a SummarizeEvaluateFragment through ButterKnife and clears
 * it again on unbind.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class SummarizeEvaluateFragment_ViewBinding<T extends SummarizeEvaluateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SummarizeEvaluateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name in its message when the view is missing or
    // has another type.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContent = null;

    this.target = null;
  }
}
