/*
 * Fills InquiryView's bound view fields from a source view and clears them again. The constructor
 * looks up each id and assigns it to the matching field of the target, and unbind sets those
 * fields and the stored target to null. Because the target is cleared, unbind may run only once.
 */
package com.ralvadex.news.widget.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class InquiryView_ViewBinding<T extends InquiryView> implements Unbinder {
  protected T target;

  @UiThread
  public InquiryView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a layout change that drops or retypes one of these ids fails at bind time.
    target.mCarImageIv = Utils.findRequiredViewAsType(source, R.id.itemInquiryCarImageIv, "field 'mCarImageIv'", ImageView.class);
    target.mCarTitleTv = Utils.findRequiredViewAsType(source, R.id.itemInquiryCarTitleTv, "field 'mCarTitleTv'", TextView.class);
    target.mReducePriceTv = Utils.findRequiredViewAsType(source, R.id.itemInquiryReducePriceTv, "field 'mReducePriceTv'", TextView.class);
    target.mPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.itemInquiryPhoneNumberEt, "field 'mPhoneNumberEt'", EditText.class);
    target.mPhoneNumberClearIb = Utils.findRequiredViewAsType(source, R.id.itemInquiryPhoneNumberClearIb, "field 'mPhoneNumberClearIb'", ImageView.class);
    target.mPhoneNumberDisplayIb = Utils.findRequiredViewAsType(source, R.id.itemInquiryPhoneNumberDisplayIb, "field 'mPhoneNumberDisplayIb'", ImageView.class);
    target.mInquiryTipTv = Utils.findRequiredViewAsType(source, R.id.itemInquiryTipTv, "field 'mInquiryTipTv'", TextView.class);
    target.mInquiryTitleTv = Utils.findRequiredViewAsType(source, R.id.itemInquiryTitle, "field 'mInquiryTitleTv'", TextView.class);
    target.mInquiryTipCb = Utils.findRequiredViewAsType(source, R.id.itemInquiryTipCb, "field 'mInquiryTipCb'", CheckBox.class);
    // The untyped lookup is used because mSplitLine is declared as a plain View.
    target.mSplitLine = Utils.findRequiredView(source, R.id.news_item_split_line, "field 'mSplitLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCarImageIv = null;
    target.mCarTitleTv = null;
    target.mReducePriceTv = null;
    target.mPhoneNumberEt = null;
    target.mPhoneNumberClearIb = null;
    target.mPhoneNumberDisplayIb = null;
    target.mInquiryTipTv = null;
    target.mInquiryTitleTv = null;
    target.mInquiryTipCb = null;
    target.mSplitLine = null;

    this.target = null;
  }
}
