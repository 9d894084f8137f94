/*
 * Binds the cover ImageView of TabColumnItemViewAdapter.ViewHolder to the view with id iv_cover,
 * and unbind clears it. A second unbind throws because the stored target is then null.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class TabColumnItemViewAdapter$ViewHolder_ViewBinding<T extends TabColumnItemViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TabColumnItemViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if iv_cover is missing from the layout or is not an ImageView.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCover = null;

    this.target = null;
  }
}
