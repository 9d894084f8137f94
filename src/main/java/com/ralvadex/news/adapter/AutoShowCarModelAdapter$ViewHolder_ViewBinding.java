/*
 * Fills the four view fields of AutoShowCarModelAdapter.ViewHolder (image, name, note and tag) by
 * looking up ids in the row. A missing id or wrong view type makes Utils.findRequiredViewAsType
 * fail. unbind nulls the fields and the target, so a second call throws IllegalStateException.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class AutoShowCarModelAdapter$ViewHolder_ViewBinding<T extends AutoShowCarModelAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AutoShowCarModelAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message for a failed lookup.
    target.mCarImg = Utils.findRequiredViewAsType(source, R.id.iv_news_autoshow_itemview_car_model_car_img, "field 'mCarImg'", ImageView.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.tv_news_autoshow_itemview_car_model_car_name, "field 'mCarName'", TextView.class);
    target.mCarNote = Utils.findRequiredViewAsType(source, R.id.tv_news_autoshow_itemview_car_model_car_note, "field 'mCarNote'", TextView.class);
    target.mCarTag = Utils.findRequiredViewAsType(source, R.id.tv_news_autoshow_itemview_car_model_car_tag, "field 'mCarTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarImg = null;
    target.mCarName = null;
    target.mCarNote = null;
    target.mCarTag = null;

    // After this the holder is no longer referenced by the binding.
    this.target = null;
  }
}
