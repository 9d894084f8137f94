/*
 * Binds TitleDetialPartnerView's four annotated fields to child views found under a source view,
 * and sends back and more clicks to onViewClicked through DebouncingOnClickListener. unbind
 * reverses this, and may run only once per binding.
 */
package com.ralvadex.news.widget.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class TitleDetialPartnerView_ViewBinding<T extends TitleDetialPartnerView> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View backClickView;

  private View moreClickView;

  @UiThread
  public TitleDetialPartnerView_ViewBinding(final T target, View source) {
    this.target = target;

    View back;
    // findRequiredView throws if the id is missing; the text names the field and method in that
    // error.
    back = Utils.findRequiredView(source, R.id.back, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(back, R.id.back, "field 'mBackView'", ImageButton.class);
    backClickView = back;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVendorImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mVendorImage'", ImageView.class);
    View more;
    more = Utils.findRequiredView(source, R.id.more, "field 'mSetBtn' and method 'onViewClicked'");
    target.mSetBtn = Utils.castView(more, R.id.more, "field 'mSetBtn'", ImageButton.class);
    moreClickView = more;
    more.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVendorName = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'mVendorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackView = null;
    target.mVendorImage = null;
    target.mSetBtn = null;
    target.mVendorName = null;

    // The listeners are detached before the references are dropped, so the views no longer call
    // back into the target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;

    this.target = null;
  }
}
