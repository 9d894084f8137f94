/*
 * ButterKnife view binding: the constructor looks up car_view_pager in the source view and assigns
 * it to the activity's mViewpager, failing if the view is missing or of another type; unbind
 * clears the field.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;

public class CarModelSimpleParamActivity_ViewBinding<T extends CarModelSimpleParamActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarModelSimpleParamActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.car_view_pager, "field 'mViewpager'", CarModelNotDragViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewpager = null;

    this.target = null;
  }
}
