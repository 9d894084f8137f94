/*
 * Sets up CompareResultActivity's three layout fields and puts a debouncing click listener on each
 * of the two horizontal buttons. Both listeners call onViewClicked, which tells the buttons apart
 * by view id. unbind nulls the fields, removes the listeners and drops the target, and a second
 * call throws.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CompareResultActivity_ViewBinding<T extends CompareResultActivity> implements Unbinder {
  protected T target;

  /**
   * The buttons have no field on the target, so these references are what unbind uses to remove
   * their listeners.
   */
  private View viewLeftButton;

  private View viewRightButton;

  @UiThread
  public CompareResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, with the description
    // naming the field.
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mLlCompareHor = Utils.findRequiredViewAsType(source, R.id.ll_compare_hor, "field 'mLlCompareHor'", LinearLayout.class);
    target.mParameterLayout = Utils.findRequiredViewAsType(source, R.id.parameter_layout, "field 'mParameterLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.left_img_btn_hor, "method 'onViewClicked'");
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_img_btn_hor, "method 'onViewClicked'");
    viewRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled button references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFragmentContainer = null;
    target.mLlCompareHor = null;
    target.mParameterLayout = null;

    // Clearing each listener breaks the path from the button back to the target through the
    // anonymous listener.
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;

    this.target = null;
  }
}
