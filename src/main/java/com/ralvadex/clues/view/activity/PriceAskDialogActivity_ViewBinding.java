/*
 * Binds a PriceAskDialogActivity to its layout: six required views go into the activity's fields
 * and the close image gets a debouncing listener that calls close, with that listener view kept
 * here for unbind. unbind nulls those fields, detaches the listener and clears the target, and a
 * second call throws.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.clues.R;

/**
 * Binds the views of a PriceAskDialogActivity by id and its click handlers; unbind clears them again.
 */
public class PriceAskDialogActivity_ViewBinding<T extends PriceAskDialogActivity> implements Unbinder {
    protected T target;
    private View view_clues_iamgeview_close;

    @UiThread
    public PriceAskDialogActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // The dialog's list is a RecyclerView under clues_lv_ask_price_dialog; the typed lookup
        // throws if that id holds any other class.
        target.cluesRlAskPriceDialog = Utils.findRequiredViewAsType(source, R.id.clues_lv_ask_price_dialog, "field 'cluesRlAskPriceDialog'", RecyclerView.class);
        target.cluesLlContent = Utils.findRequiredViewAsType(source, R.id.clues_ll_content, "field 'cluesLlContent'", LinearLayout.class);
        // The close image is resolved twice from clues_iamgeview_close, once as the
        // cluesIamgeviewClose field and again below as the click target.
        target.cluesIamgeviewClose = Utils.findRequiredViewAsType(source, R.id.clues_iamgeview_close, "field 'cluesIamgeviewClose'", ImageView.class);
        target.cluesEmpty = Utils.findRequiredViewAsType(source, R.id.clues_empty, "field 'cluesEmpty'", RelativeLayout.class);
        // The root is fetched untyped, so any view class serves.
        target.cluesRlRoot = Utils.findRequiredView(source, R.id.clues_rl_root, "field 'cluesRlRoot'");
        target.cluesTvCity = Utils.findRequiredViewAsType(source, R.id.clues_tv_city, "field 'cluesTvCity'", TextView.class);
        view_clues_iamgeview_close = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
        view_clues_iamgeview_close.setOnClickListener(new DebouncingOnClickListener() {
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
        target.cluesLlContent = null;
        target.cluesIamgeviewClose = null;
        target.cluesEmpty = null;
        target.cluesRlRoot = null;
        target.cluesTvCity = null;
        // Removing the listener drops the view's reference to the captured target.
        view_clues_iamgeview_close.setOnClickListener(null);
        view_clues_iamgeview_close = null;
        this.target = null;
    }
}
