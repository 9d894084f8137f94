/*
 * Binds GiftCouponSummaryView to its inflated layout. It assigns the container field and attaches
 * a debouncing click listener to the container and to a second view, and both listeners forward to
 * onViewClicked. unbind clears the field and both listeners, and it can run only once.
 */
package com.ralvadex.carmodel.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class GiftCouponSummaryView_ViewBinding<T extends GiftCouponSummaryView> implements Unbinder {
  protected T target;

  private View view2131494301;

  private View view2131494299;

  @UiThread
  public GiftCouponSummaryView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain both views.
    view = Utils.findRequiredView(source, R.id.clues_ll_container, "field 'mCluesLlContainer' and method 'onViewClicked'");
    target.mCluesLlContainer = Utils.castView(view, R.id.clues_ll_container, "field 'mCluesLlContainer'", LinearLayout.class);
    view2131494301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clues_iv_more, "method 'onViewClicked'");
    view2131494299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCluesLlContainer = null;

    view2131494301.setOnClickListener(null);
    view2131494301 = null;
    view2131494299.setOnClickListener(null);
    view2131494299 = null;

    // Clearing target last is what marks the binding as released.
    this.target = null;
  }
}
