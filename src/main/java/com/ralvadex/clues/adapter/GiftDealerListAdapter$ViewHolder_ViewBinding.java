/*
 * Binds the gift dealer row's views to the holder's fields and clears them again. The constructor
 * finds each view by ID in source, checks its type and stores it in the matching field; a missing
 * view fails with that field's description in the message. unbind sets every field, then the
 * stored target, to null.
 */
package com.ralvadex.clues.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class GiftDealerListAdapter$ViewHolder_ViewBinding<T extends GiftDealerListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null after unbind.
   */
  protected T target;

  @UiThread
  public GiftDealerListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCluesTvDesc = Utils.findRequiredViewAsType(source, R.id.clues_tv_desc, "field 'mCluesTvDesc'", TextView.class);
    target.mCluesTvName = Utils.findRequiredViewAsType(source, R.id.clues_tv_name, "field 'mCluesTvName'", TextView.class);
    target.mCluesTvAddress = Utils.findRequiredViewAsType(source, R.id.clues_tv_address, "field 'mCluesTvAddress'", TextView.class);
    target.cluesLine = Utils.findRequiredView(source, R.id.clues_view_line, "field 'cluesLine'");
    target.cluesTvDestance = Utils.findRequiredViewAsType(source, R.id.clues_tv_destance, "field 'cluesTvDestance'", TextView.class);
    target.cluesRed = Utils.findRequiredViewAsType(source, R.id.clues_red, "field 'cluesRed'", LinearLayout.class);
    target.cluesRed1 = Utils.findRequiredViewAsType(source, R.id.clues_red_1, "field 'cluesRed1'", TextView.class);
    target.cluesRed2 = Utils.findRequiredViewAsType(source, R.id.clues_red_2, "field 'cluesRed2'", TextView.class);
    target.cluesRed3 = Utils.findRequiredViewAsType(source, R.id.clues_red_3, "field 'cluesRed3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCluesTvDesc = null;
    target.mCluesTvName = null;
    target.mCluesTvAddress = null;
    target.cluesLine = null;
    target.cluesTvDestance = null;
    target.cluesRed = null;
    target.cluesRed1 = null;
    target.cluesRed2 = null;
    target.cluesRed3 = null;

    // Clearing the target last marks this binding as cleared for the check above.
    this.target = null;
  }
}
