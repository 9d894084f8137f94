/*
 * Binds the three views of ChatShareActivity: the constructor looks each id up in the source view,
 * checks its type and stores it in the activity's field, and unbind clears those fields again.
 * Because unbind drops its target reference, a binding can be unbound only once, and a second call
 * throws IllegalStateException.
 */
package com.ralvadex.msgcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.msgcenter.R;

public class ChatShareActivity_ViewBinding<T extends ChatShareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChatShareActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabs'", BpTabIndicator.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTabs = null;
    target.ivBack = null;

    this.target = null;
  }
}
