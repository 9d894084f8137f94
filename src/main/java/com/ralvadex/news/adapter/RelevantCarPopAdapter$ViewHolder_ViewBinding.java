/*
 * Wires a RelevantCarPopAdapter.ViewHolder to the views of one car row. The constructor looks up
 * each required child of the source view by id, casts it to the expected widget type and stores it
 * in the matching holder field. unbind later sets all those fields to null. The binding keeps the
 * holder as target between the two calls, so unbind can run only once, and a second call throws.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.google.android.flexbox.FlexboxLayout;

public class RelevantCarPopAdapter$ViewHolder_ViewBinding<T extends RelevantCarPopAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled in. The constructor sets it and unbind resets it to null, which
   * is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public RelevantCarPopAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row layout or the view has a different type. Every id below must therefore exist in the
    // layout with the class given next to it.
    target.mConstraintLatout = Utils.findRequiredViewAsType(source, R.id.root_car, "field 'mConstraintLatout'", ConstraintLayout.class);
    target.mIvRelevantCarPic = Utils.findRequiredViewAsType(source, R.id.iv_relevant_car_pic, "field 'mIvRelevantCarPic'", ImageView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvCarPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_car_price_desc, "field 'mTvCarPriceDesc'", TextView.class);
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'mTvCarPrice'", TextView.class);
    target.mTvCarPriceDown = Utils.findRequiredViewAsType(source, R.id.tv_car_price_down, "field 'mTvCarPriceDown'", TextView.class);
    target.mLlCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'mLlCarInfo'", FlexboxLayout.class);
    target.mTvCarLevel = Utils.findRequiredViewAsType(source, R.id.tv_relative_car_level, "field 'mTvCarLevel'", TextView.class);
    target.mCarNewTag = Utils.findRequiredViewAsType(source, R.id.relative_car_tag, "field 'mCarNewTag'", TextView.class);
    target.mRvCarTag = Utils.findRequiredViewAsType(source, R.id.rv_car_tag, "field 'mRvCarTag'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConstraintLatout = null;
    target.mIvRelevantCarPic = null;
    target.mTvCarName = null;
    target.mTvCarPriceDesc = null;
    target.mTvCarPrice = null;
    target.mTvCarPriceDown = null;
    target.mLlCarInfo = null;
    target.mTvCarLevel = null;
    target.mCarNewTag = null;
    target.mRvCarTag = null;

    // Clearing the target last makes any later unbind call throw instead of writing to the holder
    // again.
    this.target = null;
  }
}
