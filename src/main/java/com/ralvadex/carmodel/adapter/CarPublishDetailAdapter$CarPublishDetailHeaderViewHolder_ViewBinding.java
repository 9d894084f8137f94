/*
 * Connects the title, content editor and notice views of the content header holder to tv_tittle,
 * et_content and tv_notice in its item view. The constructor assigns all three, and unbind nulls
 * them before releasing the holder, so the adapter can read them only between those two calls.
 */
package com.ralvadex.carmodel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarPublishDetailAdapter$CarPublishDetailHeaderViewHolder_ViewBinding<T extends CarPublishDetailAdapter.CarPublishDetailHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarPublishDetailAdapter$CarPublishDetailHeaderViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is missing or the view has a
    // different type.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTittle = null;
    target.etContent = null;
    target.tvNotice = null;

    // Nulling target after the three fields releases the holder and blocks a repeated unbind.
    this.target = null;
  }
}
