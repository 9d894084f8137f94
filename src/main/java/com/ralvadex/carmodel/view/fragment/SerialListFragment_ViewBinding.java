/*
 * Binds SerialListFragment's five view fields by looking up their ids in the inflated source view,
 * and sets them back to null on unbind, so the fields are usable only between binding and unbind.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.seriallist.HotSerialView;
import com.ralvadex.carmodel.widget.seriallist.SerialLevelView;

public class SerialListFragment_ViewBinding<T extends SerialListFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing view or one of the wrong type throws, and the quoted field
   * name is used in that error message.
   */
  @UiThread
  public SerialListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.carmodel_content, "field 'mContentView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_recycler_veiw, "field 'mRecyclerView'", RecyclerView.class);
    target.mHotSerialView = Utils.findRequiredViewAsType(source, R.id.carmodel_hot_brands, "field 'mHotSerialView'", HotSerialView.class);
    target.mSerialLevelView = Utils.findRequiredViewAsType(source, R.id.carmodel_slv, "field 'mSerialLevelView'", SerialLevelView.class);
    target.mNesContent = Utils.findRequiredViewAsType(source, R.id.carmodel_nes_content, "field 'mNesContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The cleared target marks the binding as spent, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentView = null;
    target.mRecyclerView = null;
    target.mHotSerialView = null;
    target.mSerialLevelView = null;
    target.mNesContent = null;

    this.target = null;
  }
}
