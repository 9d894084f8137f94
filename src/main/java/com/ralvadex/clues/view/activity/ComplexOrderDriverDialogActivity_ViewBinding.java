/*
 * Binds ComplexOrderDriverDialogActivity's list, empty state, root and content views by id and
 * sends clicks on the close image to the activity's close method. unbind nulls those fields and
 * removes the click listener; the close view is kept in its own field so unbind can reach it.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class ComplexOrderDriverDialogActivity_ViewBinding<T extends ComplexOrderDriverDialogActivity> implements Unbinder {
  protected T target;

  private View closeView;

  @UiThread
  public ComplexOrderDriverDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cluesRlAskPriceDialog = Utils.findRequiredViewAsType(source, R.id.clues_rl_ask_price_dialog, "field 'cluesRlAskPriceDialog'", RecyclerView.class);
    target.cluesEmpty = Utils.findRequiredViewAsType(source, R.id.rl_clues_empty, "field 'cluesEmpty'", RelativeLayout.class);
    target.cluesRlRoot = Utils.findRequiredView(source, R.id.clues_rl_root, "field 'cluesRlRoot'");
    target.cluesLlContent = Utils.findRequiredViewAsType(source, R.id.clues_ll_content, "field 'cluesLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
    closeView = view;
    // DebouncingOnClickListener ignores taps that follow too closely on an accepted one, so a
    // quick double tap does not call close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cluesRlAskPriceDialog = null;
    target.cluesEmpty = null;
    target.cluesRlRoot = null;
    target.cluesLlContent = null;

    // Removing the listener drops the view's reference back to the activity through target.
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
