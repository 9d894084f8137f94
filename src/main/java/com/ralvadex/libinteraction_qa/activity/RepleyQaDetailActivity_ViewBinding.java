/*
 * Binds RepleyQaDetailActivity's footer, previous and next buttons and two frame containers from
 * the source view. Clicks on both buttons go to the activity's onViewClicked through debouncing
 * listeners. The two button views are also kept here so that unbind can clear their listeners
 * after nulling the activity's fields. unbind then drops the target, and calling it a second time
 * throws.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libinteraction_qa.R;

public class RepleyQaDetailActivity_ViewBinding<T extends RepleyQaDetailActivity> implements Unbinder {
  protected T target;

  private View viewTvPre;

  private View viewTvNext;

  @UiThread
  public RepleyQaDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'mRlFooter'", RelativeLayout.class);
    // Uses findRequiredView plus castView instead of the typed lookup, because the untyped view is
    // also needed for the click listener and is kept in viewTvPre.
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'onViewClicked'");
    target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
    viewTvPre = view;
    // The debouncing listener ignores further clicks until it re-enables, so a rapid double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.qaLoadingContainer = Utils.findRequiredViewAsType(source, R.id.qa_loading_container, "field 'qaLoadingContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlFooter = null;
    target.tvPre = null;
    target.tvNext = null;
    target.container = null;
    target.qaLoadingContainer = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity held by the
    // button views.
    viewTvPre.setOnClickListener(null);
    viewTvPre = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;

    this.target = null;
  }
}
