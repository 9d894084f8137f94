/*
 * Connects the tvTitle field of the second section-title holder to the tv_title TextView in its
 * inflated item view, and clears that reference on unbind. The constructor fills the field and
 * unbind empties it, so each instance binds once and unbinds once.
 */
package com.ralvadex.carmodel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarPublishDetailAdapter$CarPublishDetailHeaderTitleTwoViewHolder_ViewBinding<T extends CarPublishDetailAdapter.CarPublishDetailHeaderTitleTwoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarPublishDetailAdapter$CarPublishDetailHeaderTitleTwoViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names "field 'tvTitle'" if the view is
    // missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance throws, because the first one already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    // Dropping target releases the holder and marks this binding as spent.
    this.target = null;
  }
}
