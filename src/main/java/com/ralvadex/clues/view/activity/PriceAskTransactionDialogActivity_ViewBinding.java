/*
 * Binds five PriceAskTransactionDialogActivity view fields and routes clicks on the close view to
 * close. The close view is both a field and a click source: it is found once, cast for the field,
 * and kept so unbind can remove its listener before nulling the fields and the target.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class PriceAskTransactionDialogActivity_ViewBinding<T extends PriceAskTransactionDialogActivity> implements Unbinder {
  protected T target;

  private View closeView;

  @UiThread
  public PriceAskTransactionDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "field 'cluesIamgeviewClose' and method 'close'");
    // castView checks the view already found against ImageView and fails, naming the field, if it
    // is another type.
    target.cluesIamgeviewClose = Utils.castView(view, R.id.clues_iamgeview_close, "field 'cluesIamgeviewClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on; any click on this view calls close.
        target.close();
      }
    });
    target.cluesRlAskPriceDialog = Utils.findRequiredViewAsType(source, R.id.clues_rl_ask_price_dialog, "field 'cluesRlAskPriceDialog'", RecyclerView.class);
    target.cluesEmpty = Utils.findRequiredViewAsType(source, R.id.rl_clues_empty, "field 'cluesEmpty'", RelativeLayout.class);
    // cluesRlRoot is bound without a type check, as a plain View.
    target.cluesRlRoot = Utils.findRequiredView(source, R.id.clues_rl_root, "field 'cluesRlRoot'");
    target.cluesLlContent = Utils.findRequiredViewAsType(source, R.id.clues_ll_content, "field 'cluesLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cluesIamgeviewClose = null;
    target.cluesRlAskPriceDialog = null;
    target.cluesEmpty = null;
    target.cluesRlRoot = null;
    target.cluesLlContent = null;

    // Detaching the listener drops its reference to the target before the field is cleared.
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
