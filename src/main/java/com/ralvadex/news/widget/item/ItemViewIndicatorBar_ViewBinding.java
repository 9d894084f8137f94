/*
 * Links the six child views of ItemViewIndicatorBar to its fields by resource id when constructed:
 * the tab strip, car name text, close button, car row, empty container and live hint. unbind sets
 * all six back to null and drops the target, so it can succeed only once. The constructor must run
 * on the UI thread.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.SimpleIndicatorBar;

public class ItemViewIndicatorBar_ViewBinding<T extends ItemViewIndicatorBar> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewIndicatorBar_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing in source or the view has a
    // different type. The fields after a failing lookup are then left unset.
    target.mIndicatorBar = Utils.findRequiredViewAsType(source, R.id.indicator_bar, "field 'mIndicatorBar'", SimpleIndicatorBar.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mBtSelectClose = Utils.findRequiredViewAsType(source, R.id.bt_select_close, "field 'mBtSelectClose'", ImageView.class);
    target.mLlyCarParam = Utils.findRequiredViewAsType(source, R.id.lly_car_param, "field 'mLlyCarParam'", LinearLayout.class);
    target.mLlyEmpty = Utils.findRequiredViewAsType(source, R.id.lly_empty, "field 'mLlyEmpty'", FrameLayout.class);
    target.mLiveTxt = Utils.findRequiredViewAsType(source, R.id.live_recomm_txt, "field 'mLiveTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIndicatorBar = null;
    target.mTvCarName = null;
    target.mBtSelectClose = null;
    target.mLlyCarParam = null;
    target.mLlyEmpty = null;
    target.mLiveTxt = null;

    // Clearing target is what makes the check above fail on any later call.
    this.target = null;
  }
}
