/*
 * Looks up the five annotated views of CarImageVideoVrActivity by id under source, casting each to
 * its field type, and unbind sets them back to null. A missing or mistyped view fails at
 * construction with an exception naming the field. Calling unbind twice throws
 * IllegalStateException because target is cleared on the first call.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.SuperViewPager;

public class CarImageVideoVrActivity_ViewBinding<T extends CarImageVideoVrActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarImageVideoVrActivity_ViewBinding(T target, View source) {
    this.target = target;

    // SuperViewPager is cast like any platform view, so the layout must declare that class at this
    // id.
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.carmodel_vp_image_vedio_vr_content, "field 'mVpContent'", SuperViewPager.class);
    target.mLlXunDiJia = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_xundijia, "field 'mLlXunDiJia'", LinearLayout.class);
    target.mTvBottomDesc = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_desc, "field 'mTvBottomDesc'", TextView.class);
    target.mTvBottomPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_price, "field 'mTvBottomPrice'", TextView.class);
    target.mTvAskPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_ask_price, "field 'mTvAskPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVpContent = null;
    target.mLlXunDiJia = null;
    target.mTvBottomDesc = null;
    target.mTvBottomPrice = null;
    target.mTvAskPrice = null;

    this.target = null;
  }
}
