/*
 * Connects the tvTitle field of the first section-title holder to the tv_title TextView in its
 * item view, and releases it on unbind. The layout and the id are the same as the second title
 * holder's, so the two bindings differ only in their holder type.
 */
package com.ralvadex.carmodel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarPublishDetailAdapter$CarPublishDetailHeaderTitleViewHolder_ViewBinding<T extends CarPublishDetailAdapter.CarPublishDetailHeaderTitleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarPublishDetailAdapter$CarPublishDetailHeaderTitleViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // The quoted field name is used in the exception message if tv_title is missing or has the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    // Clearing target releases the holder and makes any later unbind fail.
    this.target = null;
  }
}
