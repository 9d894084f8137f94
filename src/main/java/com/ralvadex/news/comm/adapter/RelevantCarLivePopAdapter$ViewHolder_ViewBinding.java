/*
 * Binds and releases the six views of one RelevantCarLivePopAdapter row holder. The constructor
 * looks each view up by id inside the row's root view and writes it into the matching holder
 * field. unbind clears the same fields and drops the holder reference, so each binding can be
 * released only once.
 */
package com.ralvadex.news.comm.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.comm.R;

public class RelevantCarLivePopAdapter$ViewHolder_ViewBinding<T extends RelevantCarLivePopAdapter.ViewHolder> implements Unbinder {

  protected T target;

  @UiThread
  public RelevantCarLivePopAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given view class; the quoted text
    // names the field in the failure message.
    target.mIvRelevantCarPic = Utils.findRequiredViewAsType(source, R.id.relative_car_iv, "field 'mIvRelevantCarPic'", ImageView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'mTvCarPrice'", TextView.class);
    target.mTvCarPriceDown = Utils.findRequiredViewAsType(source, R.id.tv_car_price_down, "field 'mTvCarPriceDown'", TextView.class);
    target.mCarNewTag = Utils.findRequiredViewAsType(source, R.id.relative_car_tag, "field 'mCarNewTag'", TextView.class);
    target.mAskPrice = Utils.findRequiredViewAsType(source, R.id.tv_ask_price, "field 'mAskPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvRelevantCarPic = null;
    target.mTvCarName = null;
    target.mTvCarPrice = null;
    target.mTvCarPriceDown = null;
    target.mCarNewTag = null;
    target.mAskPrice = null;

    this.target = null;
  }
}
