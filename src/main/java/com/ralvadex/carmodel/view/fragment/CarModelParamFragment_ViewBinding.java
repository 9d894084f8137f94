/*
 * Fills the view fields of a CarModelParamFragment from its inflated layout and attaches debounced
 * click listeners that call three of its handler methods. The constructor looks up each id in the
 * source view, and a missing required id makes ButterKnife throw with the quoted field
 * description. unbind reverses everything: it nulls the fields, detaches the listeners and clears
 * target. A second unbind then throws, so it must be called at most once after construction.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.param.CarModelParamView;
import com.ralvadex.carmodel.widget.param.CarParamFilterView;

public class CarModelParamFragment_ViewBinding<T extends CarModelParamFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  /**
   * Kept, together with the two fields below, so that unbind can remove the click listeners it
   * attached.
   */
  private View categoryBtnView;

  private View compareLayoutView;

  private View configFilterView;

  @UiThread
  public CarModelParamFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the three views that both fill a field and get a listener.
    View view;
    target.mFvCarFilter = Utils.findRequiredViewAsType(source, R.id.fv_car_filter, "field 'mFvCarFilter'", CarParamFilterView.class);
    target.mParamView = Utils.findRequiredViewAsType(source, R.id.paramview, "field 'mParamView'", CarModelParamView.class);
    // Found as a plain View first and cast separately, because the same view also needs the
    // listener and has to be stored.
    view = Utils.findRequiredView(source, R.id.car_catory_btn, "field 'mSelectCategoryBtn' and method 'onCategoryClick'");
    target.mSelectCategoryBtn = Utils.castView(view, R.id.car_catory_btn, "field 'mSelectCategoryBtn'", ImageView.class);
    categoryBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so onCategoryClick runs once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick();
      }
    });
    target.mBrandtypeCompareFloatImg = Utils.findRequiredViewAsType(source, R.id.brandtype_compare_float_img, "field 'mBrandtypeCompareFloatImg'", ImageView.class);
    target.mIvFlagCompare = Utils.findRequiredViewAsType(source, R.id.brandtype_compare_img, "field 'mIvFlagCompare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.brandtype_compare_layout, "field 'mAddCompare' and method 'onCompareClick'");
    target.mAddCompare = Utils.castView(view, R.id.brandtype_compare_layout, "field 'mAddCompare'", FrameLayout.class);
    compareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompareClick();
      }
    });
    target.mTrlRootView = Utils.findRequiredViewAsType(source, R.id.trl_root_view, "field 'mTrlRootView'", RelativeLayout.class);
    target.mParamContent = Utils.findRequiredViewAsType(source, R.id.carmodel_param_content, "field 'mParamContent'", RelativeLayout.class);
    target.mLlCarFilter = Utils.findRequiredViewAsType(source, R.id.ll_car_filter, "field 'mLlCarFilter'", LinearLayout.class);
    // These two fields stay plain View, so no cast is done.
    target.mPopupBg = Utils.findRequiredView(source, R.id.view_popup_bg, "field 'mPopupBg'");
    target.mPopupBgBottom = Utils.findRequiredView(source, R.id.view_popup_bg_bottom, "field 'mPopupBgBottom'");
    target.mTvCfNum = Utils.findRequiredViewAsType(source, R.id.tv_cf_num, "field 'mTvCfNum'", TextView.class);
    target.mIvCfArrow = Utils.findRequiredViewAsType(source, R.id.iv_cf_arrow, "field 'mIvCfArrow'", ImageView.class);
    target.mTvCfDesc = Utils.findRequiredViewAsType(source, R.id.tv_cf_desc, "field 'mTvCfDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cf, "field 'mLlCf' and method 'onConfigFilterClicked'");
    target.mLlCf = Utils.castView(view, R.id.ll_cf, "field 'mLlCf'", LinearLayout.class);
    configFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigFilterClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mFvCarFilter = null;
    target.mParamView = null;
    target.mSelectCategoryBtn = null;
    target.mBrandtypeCompareFloatImg = null;
    target.mIvFlagCompare = null;
    target.mAddCompare = null;
    target.mTrlRootView = null;
    target.mParamContent = null;
    target.mLlCarFilter = null;
    target.mPopupBg = null;
    target.mPopupBgBottom = null;
    target.mTvCfNum = null;
    target.mIvCfArrow = null;
    target.mTvCfDesc = null;
    target.mLlCf = null;

    // Removing the listeners stops the views from reaching the fragment through the anonymous
    // classes that capture target.
    categoryBtnView.setOnClickListener(null);
    categoryBtnView = null;
    compareLayoutView.setOnClickListener(null);
    compareLayoutView = null;
    configFilterView.setOnClickListener(null);
    configFilterView = null;

    // Clearing target marks the binding as released for the check above.
    this.target = null;
  }
}
