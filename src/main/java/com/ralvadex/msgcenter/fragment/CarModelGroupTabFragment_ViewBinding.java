/*
 * ButterKnife binding for CarModelGroupTabFragment. The constructor finds the five views in the
 * inflated source and assigns them to the fragment's fields, and fails if an id is missing or has
 * the wrong type. unbind nulls those fields and may run only once.
 */
package com.ralvadex.msgcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.msgcenter.R;
import com.ralvadex.carmodel.widget.QuickIndexBar;

public class CarModelGroupTabFragment_ViewBinding<T extends CarModelGroupTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CarModelGroupTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or not of the given class; the quoted
    // field name goes into that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.msgcenter_ptr_container, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mCgMsgRv = Utils.findRequiredViewAsType(source, R.id.msg_cg_rv, "field 'mCgMsgRv'", RecyclerView.class);
    target.mCgRootFl = Utils.findRequiredViewAsType(source, R.id.msg_cg_group_fl, "field 'mCgRootFl'", ViewGroup.class);
    target.mChooseQib = Utils.findRequiredViewAsType(source, R.id.msg_group_choose_quick_index, "field 'mChooseQib'", QuickIndexBar.class);
    target.mChooseFloatTv = Utils.findRequiredViewAsType(source, R.id.msg_choose_float_tip_tv, "field 'mChooseFloatTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mCgMsgRv = null;
    target.mCgRootFl = null;
    target.mChooseQib = null;
    target.mChooseFloatTv = null;

    // Dropping target lets the fragment be collected and marks this binding as used up.
    this.target = null;
  }
}
