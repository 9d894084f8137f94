/*
 * Fills ChooseDatePopup's two label fields and two number picker fields from the inflated layout
 * by id, and nulls them on unbind. Each lookup throws if its id is missing or the view has the
 * wrong type, and unbind throws if called twice.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class ChooseDatePopup_ViewBinding<T extends ChooseDatePopup> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseDatePopup_ViewBinding(T target, View source) {
    this.target = target;

    target.carmodelCancel = Utils.findRequiredViewAsType(source, R.id.carmodel_cancel, "field 'carmodelCancel'", TextView.class);
    target.carmodelMakeSure = Utils.findRequiredViewAsType(source, R.id.carmodel_make_sure, "field 'carmodelMakeSure'", TextView.class);
    // In the popup's logic, np1 holds the year and np2 holds the month.
    target.np1 = Utils.findRequiredViewAsType(source, R.id.np1, "field 'np1'", NumberPicker.class);
    target.np2 = Utils.findRequiredViewAsType(source, R.id.np2, "field 'np2'", NumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carmodelCancel = null;
    target.carmodelMakeSure = null;
    target.np1 = null;
    target.np2 = null;

    // Clearing target marks this binding as used up, which is what the null check above detects.
    this.target = null;
  }
}
