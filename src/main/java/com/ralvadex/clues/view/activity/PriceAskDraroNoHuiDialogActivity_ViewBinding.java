/*
 * Wires a PriceAskDraroNoHuiDialogActivity to its layout. The constructor looks up each required
 * view by id, stores it in the target's fields and puts a debounced click on the close image that
 * calls the target's close(). unbind() reverses this: it nulls those fields, removes the click
 * listener and drops the target. It may run only once per binding.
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

public class PriceAskDraroNoHuiDialogActivity_ViewBinding<T extends PriceAskDraroNoHuiDialogActivity> implements Unbinder {

    /**
     * Held until unbind(). Nulling it there is what makes a second unbind() throw.
     */
    protected T target;
    private View closeView;

    @UiThread
    public PriceAskDraroNoHuiDialogActivity_ViewBinding(final T target, View view) {
        this.target = target;
        // The description names both the field and the method, so a missing view is reported
        // against the binding that needed it.
        View findRequiredView = Utils.findRequiredView(view, R.id.clues_iamgeview_close, "field 'cluesIamgeviewClose' and method 'close'");
        target.cluesIamgeviewClose = Utils.castView(findRequiredView, R.id.clues_iamgeview_close, "field 'cluesIamgeviewClose'", ImageView.class);
        // Kept so unbind() can detach the listener from this exact view.
        this.closeView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.close();
            }
        });
        target.cluesRlAskPriceDialog = Utils.findRequiredViewAsType(view, R.id.clues_rl_ask_price_dialog, "field 'cluesRlAskPriceDialog'", RecyclerView.class);
        target.cluesEmpty = Utils.findRequiredViewAsType(view, R.id.rl_clues_empty, "field 'cluesEmpty'", RelativeLayout.class);
        target.cluesRlRoot = Utils.findRequiredView(view, R.id.clues_rl_root, "field 'cluesRlRoot'");
        target.cluesLlContent = Utils.findRequiredViewAsType(view, R.id.clues_ll_content, "field 'cluesLlContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.cluesIamgeviewClose = null;
        target.cluesRlAskPriceDialog = null;
        target.cluesEmpty = null;
        target.cluesRlRoot = null;
        target.cluesLlContent = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.target = null;
    }
}
