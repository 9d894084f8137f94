/*
 * Fills LiveRoomGuideView's two view fields from the views with matching ids under source, and
 * each lookup fails if the view is missing or of another type. unbind nulls both fields and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.news.R;

public class LiveRoomGuideView_ViewBinding<T extends LiveRoomGuideView> implements Unbinder {
  protected T target;

  @UiThread
  public LiveRoomGuideView_ViewBinding(T target, View source) {
    this.target = target;

    target.mLottieSlide = Utils.findRequiredViewAsType(source, R.id.lottie_slide_up, "field 'mLottieSlide'", LottieAnimationView.class);
    target.mTvSlideTips = Utils.findRequiredViewAsType(source, R.id.tv_slide_tips, "field 'mTvSlideTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLottieSlide = null;
    target.mTvSlideTips = null;

    this.target = null;
  }
}
