/*
 * Binds the fragment's layout views into its fields through ButterKnife. The constructor looks up
 * seven ids in the source view and assigns each to the target, and unbind nulls the same fields
 * and drops the target. The fields are written directly from this class, so the fragment cannot
 * declare them private.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarPromotionDetailFragment_ViewBinding<T extends CarPromotionDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarPromotionDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or of another type, and the string
    // names the field in that error.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.carmodel_content, "field 'mContent'", FrameLayout.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.carmodel_close, "field 'mClose'", ImageView.class);
    target.mFour = Utils.findRequiredViewAsType(source, R.id.carmodel_four, "field 'mFour'", TextView.class);
    target.mAskPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_ask_price, "field 'mAskPrice'", TextView.class);
    target.carmodelBottomContent = Utils.findRequiredViewAsType(source, R.id.carmodel_bottom_content, "field 'carmodelBottomContent'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_container, "field 'mContainer'", RelativeLayout.class);
    target.mLoadingContent = Utils.findRequiredViewAsType(source, R.id.carmodel_loading, "field 'mLoadingContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContent = null;
    target.mClose = null;
    target.mFour = null;
    target.mAskPrice = null;
    target.carmodelBottomContent = null;
    target.mContainer = null;
    target.mLoadingContent = null;

    // Clearing target marks this binding as released.
    this.target = null;
  }
}
