/*
 * Assigns ChooseDateYMDPopup's cancel label, confirm label and WheelDatePicker fields from views
 * found by id, and clears them on unbind. Lookups throw when an id is missing or the view is not
 * of the declared type, and a second unbind throws because the target has already been dropped.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.wheelpicker.widgets.WheelDatePicker;

public class ChooseDateYMDPopup_ViewBinding<T extends ChooseDateYMDPopup> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseDateYMDPopup_ViewBinding(T target, View source) {
    this.target = target;

    target.carmodelCancel = Utils.findRequiredViewAsType(source, R.id.carmodel_cancel, "field 'carmodelCancel'", TextView.class);
    target.carmodelMakeSure = Utils.findRequiredViewAsType(source, R.id.carmodel_make_sure, "field 'carmodelMakeSure'", TextView.class);
    // The view must be a WheelDatePicker, since the popup calls its setYear, setMonth,
    // setSelectedDay and getWheelDayPicker methods.
    target.carmodelWheelDatePicker = Utils.findRequiredViewAsType(source, R.id.carmodel_wheel_date_picker, "field 'carmodelWheelDatePicker'", WheelDatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carmodelCancel = null;
    target.carmodelMakeSure = null;
    target.carmodelWheelDatePicker = null;

    this.target = null;
  }
}
