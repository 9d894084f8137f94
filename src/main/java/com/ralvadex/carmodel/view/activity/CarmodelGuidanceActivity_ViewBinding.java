/*
 * Sets up CarmodelGuidanceActivity's views from a source view and later tears them down. The
 * constructor must run on the UI thread before the target reads any of these fields. unbind
 * reverses the constructor: it nulls every field it set, removes both click listeners and drops
 * the target, and a second call throws.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

/**
 * Binds the views of CarmodelGuidanceActivity and sends clicks on the submit and close views to the
 * target's onViewClicked.
 */
public class CarmodelGuidanceActivity_ViewBinding<T extends CarmodelGuidanceActivity> implements Unbinder {
  /**
   * The target is held until unbind; a null value here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the submit listener. The target's own field is nulled first, so
   * it cannot be used for that.
   */
  private View viewSubmit;

  private View viewClose;

  @UiThread
  public CarmodelGuidanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.carmodel_tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    // castView fails with the same description if the found view is not a TextView, so a layout
    // mismatch shows up at bind time.
    target.mTvSubmit = Utils.castView(view, R.id.carmodel_tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The eight check boxes are only stored on the target; none gets a listener, so unbind just
    // nulls them.
    target.mCbBudget1 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_budget_1, "field 'mCbBudget1'", CheckBox.class);
    target.mCbBudget2 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_budget_2, "field 'mCbBudget2'", CheckBox.class);
    target.mCbBudget3 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_budget_3, "field 'mCbBudget3'", CheckBox.class);
    target.mCbBudget4 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_budget_4, "field 'mCbBudget4'", CheckBox.class);
    target.mCbLevel1 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_level_1, "field 'mCbLevel1'", CheckBox.class);
    target.mCbLevel2 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_level_2, "field 'mCbLevel2'", CheckBox.class);
    target.mCbLevel3 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_level_3, "field 'mCbLevel3'", CheckBox.class);
    target.mCbLevel4 = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_level_4, "field 'mCbLevel4'", CheckBox.class);
    // The close view has no field on the target, so viewClose is the only reference unbind can use
    // to clear its listener.
    view = Utils.findRequiredView(source, R.id.carmodel_iv_close, "method 'onViewClicked'");
    viewClose = view;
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
    // Guards against a double unbind, which would otherwise hit the already-nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSubmit = null;
    target.mCbBudget1 = null;
    target.mCbBudget2 = null;
    target.mCbBudget3 = null;
    target.mCbBudget4 = null;
    target.mCbLevel1 = null;
    target.mCbLevel2 = null;
    target.mCbLevel3 = null;
    target.mCbLevel4 = null;

    // The listener is cleared before the reference is dropped, because the anonymous listener
    // holds the target and would keep it reachable through the view.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    this.target = null;
  }
}
