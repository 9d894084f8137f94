/*
 * Wires twelve views of the PriceAskSimpleDialogActivity layout into that activity's fields and
 * clears them again. The constructor looks up each view by id inside the source view and stores it
 * on the target, and unbind nulls the same fields and then drops the target. No click listeners
 * are attached, so the target is the only reference the binding keeps.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;

public class PriceAskSimpleDialogActivity_ViewBinding<T extends PriceAskSimpleDialogActivity> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to tell whether the
   * bindings were already cleared.
   */
  protected T target;

  @UiThread
  public PriceAskSimpleDialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    // cluesRlRoot is looked up without a cast, so it stays a plain View. Every other lookup here
    // also checks the view's class, and fails with a message naming the field if the id is absent
    // or the type differs.
    target.cluesRlRoot = Utils.findRequiredView(source, R.id.clues_rl_root, "field 'cluesRlRoot'");
    target.cluesLlContent = Utils.findRequiredViewAsType(source, R.id.clues_ll_content, "field 'cluesLlContent'", LinearLayout.class);
    target.mTextviewCarName = Utils.findRequiredViewAsType(source, R.id.clues_textview_car_name, "field 'mTextviewCarName'", TextView.class);
    target.mImageviewCarIamge = Utils.findRequiredViewAsType(source, R.id.clues_imageview_car_iamge, "field 'mImageviewCarIamge'", ImageView.class);
    target.cluesIamgeviewClose = Utils.findRequiredViewAsType(source, R.id.clues_iamgeview_close, "field 'cluesIamgeviewClose'", ImageView.class);
    target.cluesEdittextMobile = Utils.findRequiredViewAsType(source, R.id.clues_edittext_mobile, "field 'cluesEdittextMobile'", EditText.class);
    target.cluesIvPhoneClose = Utils.findRequiredViewAsType(source, R.id.clues_iv_phone_close, "field 'cluesIvPhoneClose'", ImageView.class);
    target.mCluesCommitTipsItemView = Utils.findRequiredViewAsType(source, R.id.clues_tips_view, "field 'mCluesCommitTipsItemView'", CluesCommitTipsItemView.class);
    target.mCluesCommitItemView = Utils.findRequiredViewAsType(source, R.id.clues_commit_view, "field 'mCluesCommitItemView'", CluesCommitItemView.class);
    target.mCluesIvAnquan = Utils.findRequiredViewAsType(source, R.id.clues_iv_anquan, "field 'mCluesIvAnquan'", ImageView.class);
    target.cluesRlPhone = Utils.findRequiredViewAsType(source, R.id.clues_rl_phone, "field 'cluesRlPhone'", RelativeLayout.class);
    target.clueTvClickChange = Utils.findRequiredViewAsType(source, R.id.clue_tv_click_change, "field 'clueTvClickChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so any later call stops here before touching a field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity drop its view references once the bindings are
    // released.
    target.cluesRlRoot = null;
    target.cluesLlContent = null;
    target.mTextviewCarName = null;
    target.mImageviewCarIamge = null;
    target.cluesIamgeviewClose = null;
    target.cluesEdittextMobile = null;
    target.cluesIvPhoneClose = null;
    target.mCluesCommitTipsItemView = null;
    target.mCluesCommitItemView = null;
    target.mCluesIvAnquan = null;
    target.cluesRlPhone = null;
    target.clueTvClickChange = null;

    this.target = null;
  }
}
