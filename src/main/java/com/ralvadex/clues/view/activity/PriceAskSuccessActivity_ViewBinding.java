/*
 * Binds six PriceAskSuccessActivity view fields and routes clicks on clues_iamgeview_close to
 * onViewClicked. The constructor looks up each view with a type check and attaches a debouncing
 * listener to the close view. unbind nulls the fields, detaches that listener and drops the
 * target, so a second unbind throws.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;
import com.ralvadex.clues.widget.GiftCouponView;

import demomath.github.commoncm.widget.FormProtocolCheckBox;

public class PriceAskSuccessActivity_ViewBinding<T extends PriceAskSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the close view has no field on the target.
   */
  private View closeView;

  @UiThread
  public PriceAskSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCluesTvConfrimTip = Utils.findRequiredViewAsType(source, R.id.carmodel_fpcb_protocol, "field 'mCluesTvConfrimTip'", FormProtocolCheckBox.class);
    target.mGiftCouponView = Utils.findRequiredViewAsType(source, R.id.clues_gcv, "field 'mGiftCouponView'", GiftCouponView.class);
    target.cluesTextMianze = Utils.findRequiredViewAsType(source, R.id.clues_tv_text_mianze, "field 'cluesTextMianze'", TextView.class);
    target.mLlRecommend = Utils.findRequiredViewAsType(source, R.id.clues_ll_like, "field 'mLlRecommend'", LinearLayout.class);
    target.mRlvRecommendCar = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_recommend_car, "field 'mRlvRecommendCar'", RecyclerView.class);
    target.cluesTvAskPrice = Utils.findRequiredViewAsType(source, R.id.clues_tv_ask_price, "field 'cluesTvAskPrice'", TextView.class);
    // Looked up as a plain View because only its click is bound; a missing id fails here with a
    // message naming the method.
    view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener ignores rapid repeat clicks, so a burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached only after a previous unbind has nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCluesTvConfrimTip = null;
    target.mGiftCouponView = null;
    target.cluesTextMianze = null;
    target.mLlRecommend = null;
    target.mRlvRecommendCar = null;
    target.cluesTvAskPrice = null;

    // Clearing the listener releases the reference it holds to the target.
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
