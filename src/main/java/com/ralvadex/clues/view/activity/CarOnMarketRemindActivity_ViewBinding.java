/*
 * Finds the activity's six form views in the given source view by id, checks that each has the
 * expected type and stores them in the activity's fields, and unbind sets those fields back to
 * null. The activity's ButterKnife.bind call creates this binding, and the unbind call in
 * onDestroy tears it down.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;
import com.ralvadex.clues.widget.CluesCityItemView;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.CluesNameItemView;
import com.ralvadex.clues.widget.CluesPhoneItemView;

public class CarOnMarketRemindActivity_ViewBinding<T extends CarOnMarketRemindActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarOnMarketRemindActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.mCluesNameItemView = Utils.findRequiredViewAsType(source, R.id.clues_name_view, "field 'mCluesNameItemView'", CluesNameItemView.class);
    target.mCluesPhoneItemView = Utils.findRequiredViewAsType(source, R.id.clues_phone_view, "field 'mCluesPhoneItemView'", CluesPhoneItemView.class);
    target.mCluesCityItemView = Utils.findRequiredViewAsType(source, R.id.clues_city_view, "field 'mCluesCityItemView'", CluesCityItemView.class);
    target.mCluesCommitItemView = Utils.findRequiredViewAsType(source, R.id.clues_commit_view, "field 'mCluesCommitItemView'", CluesCommitItemView.class);
    target.mCluesCommitTipsItemView = Utils.findRequiredViewAsType(source, R.id.clues_tips_view, "field 'mCluesCommitTipsItemView'", CluesCommitTipsItemView.class);
    target.cluesLlRoot = Utils.findRequiredViewAsType(source, R.id.clues_ll_root, "field 'cluesLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCluesNameItemView = null;
    target.mCluesPhoneItemView = null;
    target.mCluesCityItemView = null;
    target.mCluesCommitItemView = null;
    target.mCluesCommitTipsItemView = null;
    target.cluesLlRoot = null;

    this.target = null;
  }
}
