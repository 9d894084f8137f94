/*
 * Connects a ReavlantCarView to its inflated layout. The constructor looks up each annotated child
 * by id, casts it to the field's type and stores it on the target, then wires the centre
 * container's clicks to onCenterAreaClicked. unbind undoes this by clearing every field and the
 * click listener, and each binding can be unbound only once.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ReavlantCarView_ViewBinding<T extends ReavlantCarView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View centerContainerView;

  @UiThread
  public ReavlantCarView_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or has another view type; the description string
    // names the field in that error.
    target.mPicCover = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mPicCover'", ImageView.class);
    target.mSerialNameTxt = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'mSerialNameTxt'", TextView.class);
    target.mSalePrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'mSalePrice'", TextView.class);
    target.mParameTxt = Utils.findRequiredViewAsType(source, R.id.car_parame, "field 'mParameTxt'", TextView.class);
    target.mVideoTxt = Utils.findRequiredViewAsType(source, R.id.car_video, "field 'mVideoTxt'", TextView.class);
    target.mRepulation = Utils.findRequiredViewAsType(source, R.id.car_repulation, "field 'mRepulation'", TextView.class);
    target.mAskPrice = Utils.findRequiredViewAsType(source, R.id.car_askprice, "field 'mAskPrice'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'mLayout'", LinearLayout.class);
    target.mImageCountTv = Utils.findRequiredViewAsType(source, R.id.news_image_count, "field 'mImageCountTv'", TextView.class);
    target.mOriginTxt = Utils.findRequiredViewAsType(source, R.id.car_original_price, "field 'mOriginTxt'", TextView.class);
    centerContainerView = Utils.findRequiredView(source, R.id.center_container_rl, "method 'onCenterAreaClicked'");
    // The debouncing listener drops clicks that come too soon after the previous one before it
    // calls onCenterAreaClicked.
    centerContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCenterAreaClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPicCover = null;
    target.mSerialNameTxt = null;
    target.mSalePrice = null;
    target.mParameTxt = null;
    target.mVideoTxt = null;
    target.mRepulation = null;
    target.mAskPrice = null;
    target.mLayout = null;
    target.mImageCountTv = null;
    target.mOriginTxt = null;

    // Removing the listener drops the anonymous class, which holds the target, from the centre
    // container.
    centerContainerView.setOnClickListener(null);
    centerContainerView = null;

    this.target = null;
  }
}
