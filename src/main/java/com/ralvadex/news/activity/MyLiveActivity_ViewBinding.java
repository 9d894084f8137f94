/*
 * Binds the title text and back icon of a MyLiveActivity to their layout views and clears them
 * again in unbind. The method throws once the bindings are gone.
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

public class MyLiveActivity_ViewBinding<T extends MyLiveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyLiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view is of another type.
    target.mCenterTxt = Utils.findRequiredViewAsType(source, R.id.center_txt, "field 'mCenterTxt'", TextView.class);
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.left_img_btn, "field 'mBackView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets one null check guard all the clearing; a second unbind throws
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCenterTxt = null;
    target.mBackView = null;

    this.target = null;
  }
}
