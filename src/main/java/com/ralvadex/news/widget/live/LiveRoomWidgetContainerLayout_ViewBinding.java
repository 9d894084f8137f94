/*
 * Fills the eleven bound fields of LiveRoomWidgetContainerLayout with the views found by id under
 * a source view, and clears them again in unbind. The constructor must run after the container's
 * layout has been inflated into source, since every lookup requires its view to be present.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.FadingRecyclerView;
import com.ralvadex.news.widget.view.HeartLayoutNew;

public class LiveRoomWidgetContainerLayout_ViewBinding<T extends LiveRoomWidgetContainerLayout> implements Unbinder {
  protected T target;

  @UiThread
  public LiveRoomWidgetContainerLayout_ViewBinding(T target, View source) {
    this.target = target;

    target.mPusherPausedView = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'mPusherPausedView'", TextView.class);
    target.mLiveBottom = Utils.findRequiredViewAsType(source, R.id.live_bottom, "field 'mLiveBottom'", LiveBottomView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", FadingRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mGoDealerH5Card = Utils.findRequiredViewAsType(source, R.id.go_dealer_h5_card, "field 'mGoDealerH5Card'", LiveGoDealerH5Card.class);
    target.mLiveCarModelCard = Utils.findRequiredViewAsType(source, R.id.car_model_card, "field 'mLiveCarModelCard'", LiveCarModelCard.class);
    target.mLiveRedPackageCard = Utils.findRequiredViewAsType(source, R.id.red_package_card, "field 'mLiveRedPackageCard'", LiveRedPackageCard.class);
    target.mLlyCarModelAndRedPackage = Utils.findRequiredViewAsType(source, R.id.lly_car_model_and_red_package, "field 'mLlyCarModelAndRedPackage'", LinearLayout.class);
    target.mHlDianzan = Utils.findRequiredViewAsType(source, R.id.hl_dianzan, "field 'mHlDianzan'", HeartLayoutNew.class);
    target.mLiveTitleView = Utils.findRequiredViewAsType(source, R.id.live_title_view, "field 'mLiveTitleView'", LiveTitleView.class);
    target.liveAnchorFooter = Utils.findRequiredViewAsType(source, R.id.live_anchor_footer, "field 'liveAnchorFooter'", LiveAnchorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind works only once. The target reference is the marker, so a second call finds it null
    // and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the container methods that check these fields for null, such as hideLoading,
    // setOnlineCount and scrollToBottom, return without doing anything.
    target.mPusherPausedView = null;
    target.mLiveBottom = null;
    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mGoDealerH5Card = null;
    target.mLiveCarModelCard = null;
    target.mLiveRedPackageCard = null;
    target.mLlyCarModelAndRedPackage = null;
    target.mHlDianzan = null;
    target.mLiveTitleView = null;
    target.liveAnchorFooter = null;

    this.target = null;
  }
}
