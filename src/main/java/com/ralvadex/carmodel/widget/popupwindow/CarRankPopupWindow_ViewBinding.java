/*
 * Binds CarRankPopupWindow's seven view fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor fills the fields, and unbind may run only once per
 * binding.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarRankPopupWindow_ViewBinding<T extends CarRankPopupWindow> implements Unbinder {
  protected T target;

  @UiThread
  public CarRankPopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is absent or the view has another type,
    // so a layout missing one of these ids fails at binding rather than leaving a half-bound
    // window.
    target.mButton1 = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_radiobutton_1, "field 'mButton1'", RadioButton.class);
    target.mButton2 = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_radiobutton_2, "field 'mButton2'", RadioButton.class);
    target.mButton3 = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_radiobutton_3, "field 'mButton3'", RadioButton.class);
    target.mButton4 = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_radiobutton_4, "field 'mButton4'", RadioButton.class);
    target.mButton5 = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_radiobutton_5, "field 'mButton5'", RadioButton.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_radiogroup, "field 'mGroup'", RadioGroup.class);
    target.mAllChoose = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_all, "field 'mAllChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target reference was dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mButton1 = null;
    target.mButton2 = null;
    target.mButton3 = null;
    target.mButton4 = null;
    target.mButton5 = null;
    target.mGroup = null;
    target.mAllChoose = null;

    // Dropping the target lets the popup be collected even while this binding object is still
    // referenced.
    this.target = null;
  }
}
