/*
 * A ButterKnife binding for LiveRedPackageCard. It looks up the card's four views by id, stores
 * them in the annotated fields, and wires the card body and the close icon to onViewClicked
 * through debouncing listeners. It keeps its own references to those two clickable views so that
 * unbind can detach their listeners, clear the fields and drop the target. A view missing from the
 * layout makes the constructor throw, and the description string names the field in that message.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LiveRedPackageCard_ViewBinding<T extends LiveRedPackageCard> implements Unbinder {
  protected T target;

  private View viewRedPacketCard;

  private View viewClose;

  @UiThread
  public LiveRedPackageCard_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvRedPackage = Utils.findRequiredViewAsType(source, R.id.iv_red_package, "field 'mIvRedPackage'", ImageView.class);
    target.mTvRedPackageAmount = Utils.findRequiredViewAsType(source, R.id.tv_red_package_amount, "field 'mTvRedPackageAmount'", TextView.class);
    // The view is looked up once and used both for the field cast and for the listener.
    view = Utils.findRequiredView(source, R.id.fl_red_packet_card, "field 'mFlRedPacketCard' and method 'onViewClicked'");
    target.mFlRedPacketCard = Utils.castView(view, R.id.fl_red_packet_card, "field 'mFlRedPacketCard'", RelativeLayout.class);
    viewRedPacketCard = view;
    // The debouncing listener suppresses rapid repeated taps before delegating to the card.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewClose = view;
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
    // A second unbind fails here because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvRedPackage = null;
    target.mTvRedPackageAmount = null;
    target.mFlRedPacketCard = null;
    target.mIvClose = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the target.
    viewRedPacketCard.setOnClickListener(null);
    viewRedPacketCard = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    this.target = null;
  }
}
