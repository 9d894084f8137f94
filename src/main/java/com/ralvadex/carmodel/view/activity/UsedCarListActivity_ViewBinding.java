/*
 * Connects the used-car list screen's layout to the activity's fields and click handlers, and
 * disconnects them later. The constructor looks up each view by id in source, casts it to the
 * field's type and assigns it to target. The city label, the year and mileage tabs and the back
 * button also get click listeners that call openCity, selectYear, selectMileage and back. Those
 * four views are kept in fields so that unbind can remove their listeners. unbind sets every bound
 * field and the target to null, so a second call throws IllegalStateException.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class UsedCarListActivity_ViewBinding<T extends UsedCarListActivity> implements Unbinder {
  protected T target;

  private View viewTextviewCity;

  private View viewCbYear;

  private View viewCbMileage;

  private View viewImageviewBack;

  @UiThread
  public UsedCarListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and method bound to this id, so the error raised for a
    // missing view says what the view was needed for.
    view = Utils.findRequiredView(source, R.id.carmodel_textview_city, "field 'mTextviewCity' and method 'openCity'");
    target.mTextviewCity = Utils.castView(view, R.id.carmodel_textview_city, "field 'mTextviewCity'", TextView.class);
    viewTextviewCity = view;
    // DebouncingOnClickListener passes a click on to doClick and drops repeat clicks that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_cb_year, "field 'mCbYear' and method 'selectYear'");
    target.mCbYear = Utils.castView(view, R.id.carmodel_cb_year, "field 'mCbYear'", CheckBox.class);
    viewCbYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_cb_mileage, "field 'mCbMileage' and method 'selectMileage'");
    target.mCbMileage = Utils.castView(view, R.id.carmodel_cb_mileage, "field 'mCbMileage'", CheckBox.class);
    viewCbMileage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectMileage();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_refresh_layout, "field 'mRefreshLayout'", BPRefreshLayout.class);
    // No cast is needed here because mViewShade is declared as a plain View.
    target.mViewShade = Utils.findRequiredView(source, R.id.carmodel_rank_list_shade, "field 'mViewShade'");
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_loading, "field 'mFlLoading'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.carmodel_imageview_back, "method 'back'");
    viewImageviewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextviewCity = null;
    target.mCbYear = null;
    target.mCbMileage = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mViewShade = null;
    target.mFlLoading = null;

    // Clearing the listeners stops these views from holding the anonymous listeners, which refer
    // back to the activity.
    viewTextviewCity.setOnClickListener(null);
    viewTextviewCity = null;
    viewCbYear.setOnClickListener(null);
    viewCbYear = null;
    viewCbMileage.setOnClickListener(null);
    viewCbMileage = null;
    viewImageviewBack.setOnClickListener(null);
    viewImageviewBack = null;

    this.target = null;
  }
}
