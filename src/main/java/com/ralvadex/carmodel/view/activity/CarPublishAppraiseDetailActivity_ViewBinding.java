/*
 * Binds CarPublishAppraiseDetailActivity's view fields by id and routes clicks on the commit view
 * to the activity's onViewClicked. The commit view is also kept in commitView, so unbind can
 * remove its click listener after the target's fields are cleared. Lookups throw an exception
 * naming the field when a view is missing or has the wrong type, and a second unbind throws
 * IllegalStateException.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarPublishAppraiseDetailActivity_ViewBinding<T extends CarPublishAppraiseDetailActivity> implements Unbinder {
  protected T target;

  private View commitView;

  @UiThread
  public CarPublishAppraiseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    View view;
    // The commit view is looked up once and used for both the tvCommit field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener ignores further clicks until it resets itself, so a quick burst of
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlList = null;
    target.llFooter = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleContent = null;
    target.tvCommit = null;
    target.rlFooter = null;

// Removing the listener stops the view from calling back into the target, which no longer holds
// its bindings.
commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
