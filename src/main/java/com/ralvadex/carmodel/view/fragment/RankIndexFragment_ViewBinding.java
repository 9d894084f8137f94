/*
 * Connects RankIndexFragment's ranking screen to its inflated layout. The constructor assigns
 * thirteen view fields by id and gives five level buttons click handlers, each of which forwards
 * the clicked view to its own method on the fragment. The five button views are kept in fields so
 * that unbind can detach their listeners. unbind nulls every bound field and the target, and a
 * second call throws IllegalStateException, so it must run once per binding.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.libcommon.widgets.navigation.BPTabLayout;

public class RankIndexFragment_ViewBinding<T extends RankIndexFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the next four fields serve the same
   * purpose.
   */
  private View allLevelView;

  private View smallLevelView;

  private View suvLevelView;

  private View newEnergyLevelView;

  private View mpvLevelView;

  @UiThread
  public RankIndexFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for each clickable view while it is looked up and given its listener.
    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_ranking_tabs, "field 'mTabLayout'", BPTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.carmodel_vp_rank_content, "field 'mVpContent'", CarModelNotDragViewPager.class);
    target.mMonthContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_month_container, "field 'mMonthContainer'", FrameLayout.class);
    target.mCityContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_city_container, "field 'mCityContainer'", FrameLayout.class);
    target.mCbMonth = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_month, "field 'mCbMonth'", CheckBox.class);
    target.mCbPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_price, "field 'mCbPrice'", CheckBox.class);
    target.mCbManu = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_dealer, "field 'mCbManu'", CheckBox.class);
    target.mCbCity = Utils.findRequiredViewAsType(source, R.id.carmodel_cb_city, "field 'mCbCity'", CheckBox.class);
    target.mLayoutConditions = Utils.findRequiredViewAsType(source, R.id.carmodel_layout_ranking_list_conditions, "field 'mLayoutConditions'", LinearLayout.class);
    // Bound with findRequiredView, so it is assigned as a plain View without a type check.
    target.mViewShade = Utils.findRequiredView(source, R.id.carmodel_rank_list_shade, "field 'mViewShade'");
    target.mLevelGroup = Utils.findRequiredViewAsType(source, R.id.carmodel_layout_rank_list_conditions_level, "field 'mLevelGroup'", LinearLayout.class);
    target.mIvLevelAll = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_level_all, "field 'mIvLevelAll'", ImageView.class);
    target.mRankParentContent = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_parent_content, "field 'mRankParentContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_all, "method 'clickAllLevel'");
    allLevelView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread
    // re-enables it, so a quick double tap reaches clickAllLevel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickAllLevel(p0);
      }
    });
    // The remaining four buttons follow the same pattern, each calling its own method on target.
    view = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_smallcar, "method 'clickSmallLevel'");
    smallLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickSmallLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_suv, "method 'clickSuvLevel'");
    suvLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickSuvLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_newengry, "method 'clickNewEngryLevel'");
    newEnergyLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickNewEngryLevel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_rank_radiobutton_mpv, "method 'clickMpvLevel'");
    mpvLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickMpvLevel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mVpContent = null;
    target.mMonthContainer = null;
    target.mCityContainer = null;
    target.mCbMonth = null;
    target.mCbPrice = null;
    target.mCbManu = null;
    target.mCbCity = null;
    target.mLayoutConditions = null;
    target.mViewShade = null;
    target.mLevelGroup = null;
    target.mIvLevelAll = null;
    target.mRankParentContent = null;

    // Removing each listener drops the view's reference to the fragment captured inside it; the
    // stored view reference is then cleared.
    allLevelView.setOnClickListener(null);
    allLevelView = null;
    smallLevelView.setOnClickListener(null);
    smallLevelView = null;
    suvLevelView.setOnClickListener(null);
    suvLevelView = null;
    newEnergyLevelView.setOnClickListener(null);
    newEnergyLevelView = null;
    mpvLevelView.setOnClickListener(null);
    mpvLevelView = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
