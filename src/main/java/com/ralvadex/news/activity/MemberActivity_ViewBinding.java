/*
 * Binds the title text and back icon of a MemberActivity to their layout views and clears them
 * again in unbind. A second unbind throws.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class MemberActivity_ViewBinding<T extends MemberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw when the layout lacks the id or the view has another type.
    target.mCenterTxt = Utils.findRequiredViewAsType(source, R.id.center_txt, "field 'mCenterTxt'", TextView.class);
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.left_img_btn, "field 'mBackView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCenterTxt = null;
    target.mBackView = null;

    this.target = null;
  }
}
