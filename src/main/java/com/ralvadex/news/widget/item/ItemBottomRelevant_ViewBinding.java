/*
 * Assigns each of ItemBottomRelevant's six annotated view fields from the source view, checking id
 * and class, and clears them again on unbind. It sets up no listeners, since click handling lives
 * in ItemBottomRelevant.init.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;

public class ItemBottomRelevant_ViewBinding<T extends ItemBottomRelevant> implements Unbinder {
  protected T target;

  @UiThread
  public ItemBottomRelevant_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not the requested class,
    // so the layout must contain all six views.
    target.mChatLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mChatLogo'", CircleImageView.class);
    target.mChatName = Utils.findRequiredViewAsType(source, R.id.chat_name, "field 'mChatName'", TextView.class);
    target.mChatCount = Utils.findRequiredViewAsType(source, R.id.chat_count, "field 'mChatCount'", TextView.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", RelativeLayout.class);
    target.mTxtPriceTxt = Utils.findRequiredViewAsType(source, R.id.car_price_txt, "field 'mTxtPriceTxt'", TextView.class);
    target.mCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'mCarImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChatLogo = null;
    target.mChatName = null;
    target.mChatCount = null;
    target.mChatLayout = null;
    target.mTxtPriceTxt = null;
    target.mCarImage = null;

    this.target = null;
  }
}
