/*
 * Extends the InquiryView binding by attaching click listeners to four child views: the clear and
 * show buttons for the phone number, the inquiry button and the car image area. Every listener
 * forwards the clicked view to ItemViewInquiryView.onViewClicked, which picks the action by view
 * id. The listeners are DebouncingOnClickListener instances, so quick repeated taps on any of them
 * do not each start an action. unbind first lets the parent binding clear its fields, then
 * detaches all four listeners.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.comm.InquiryView_ViewBinding;

public class ItemViewInquiryView_ViewBinding<T extends ItemViewInquiryView> extends InquiryView_ViewBinding<T> {
  /**
   * The four views are kept so unbind can remove the listeners it set.
   */
  private View clearPhoneButton;
  private View displayPhoneButton;
  private View inquiryButton;
  private View carImageButton;

  @UiThread
  public ItemViewInquiryView_ViewBinding(final T target, View source) {
    // The parent constructor runs first, so the inherited view fields are filled before any
    // listener can fire.
    super(target, source);

    View view;
    // findRequiredView throws if the id is absent. The description string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.itemInquiryPhoneNumberClearIb, "method 'onViewClicked'");
    clearPhoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemInquiryPhoneNumberDisplayIb, "method 'onViewClicked'");
    displayPhoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemInquiryBt, "method 'onViewClicked'");
    inquiryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemInquiryCarImageLayout, "method 'onViewClicked'");
    carImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The parent unbind runs first and throws on a repeated call, before the fields below are
    // used. Removing the listeners stops these views from calling into a target that is no longer
    // bound.
    super.unbind();

    clearPhoneButton.setOnClickListener(null);
    clearPhoneButton = null;
    displayPhoneButton.setOnClickListener(null);
    displayPhoneButton = null;
    inquiryButton.setOnClickListener(null);
    inquiryButton = null;
    carImageButton.setOnClickListener(null);
    carImageButton = null;
  }
}
