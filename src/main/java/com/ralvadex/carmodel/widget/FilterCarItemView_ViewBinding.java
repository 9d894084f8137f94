/*
 * Binds the child views of a FilterCarItemView to its fields and later clears them. The
 * constructor finds each view in source by id, checks it against the field's type (divider takes
 * any View) and assigns it to the target. unbind sets all thirteen fields and the target to null.
 * The binding holds the target between the two calls, so unbind can succeed only once.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class FilterCarItemView_ViewBinding<T extends FilterCarItemView> implements Unbinder {
  @UiThread
  public FilterCarItemView_ViewBinding(T finder, View source) {
    this.target = finder;
    // Each lookup is a required one; the quoted text names the field in the error raised when the
    // view is missing or of the wrong type.
    finder.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'",ImageView.class);
    finder.tvTagGoPublicSerialLatest = Utils.findRequiredViewAsType(source, R.id.tv_tag_go_public_serial_latest, "field 'tvTagGoPublicSerialLatest'",TextView.class);
    finder.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'",TextView.class);
    finder.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_price_desc, "field 'tvPriceDesc'",TextView.class);
    finder.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'",TextView.class);
    finder.tvCarTypeList = Utils.findRequiredViewAsType(source, R.id.tv_car_type_list, "field 'tvCarTypeList'",TextView.class);
    finder.tvOnSale = Utils.findRequiredViewAsType(source, R.id.tv_on_sale, "field 'tvOnSale'",TextView.class);
    finder.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    finder.mAdvertTip = Utils.findRequiredViewAsType(source, R.id.carmodel_advert_tip, "field 'mAdvertTip'",ImageView.class);
    finder.mAdvertValue = Utils.findRequiredViewAsType(source, R.id.carmodel_advert_value, "field 'mAdvertValue'",TextView.class);
    finder.mTvSaleTip = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_sale_tip, "field 'mTvSaleTip'",TextView.class);
    finder.mLlItemElectricRange = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_item_electric_range, "field 'mLlItemElectricRange'",LinearLayout.class);
    finder.mTextValueElectricRange = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_electric_range_value, "field 'mTextValueElectricRange'",TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }

    target.ivCarImage = null;
    target.tvTagGoPublicSerialLatest = null;
    target.tvCarName = null;
    target.tvPriceDesc = null;
    target.tvCarPrice = null;
    target.tvCarTypeList = null;
    target.tvOnSale = null;
    target.divider = null;
    target.mAdvertTip = null;
    target.mAdvertValue = null;
    target.mTvSaleTip = null;
    target.mLlItemElectricRange = null;
    target.mTextValueElectricRange = null;
    // Clearing the target last makes the binding let go of the view it bound.
    this.target = null;
  }
  protected T target;
}
