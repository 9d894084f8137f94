/*
 * Connects a FiltrateConfigActivity to its layout. The constructor looks up four views by id,
 * stores them in the activity's fields and routes the shade view's clicks to
 * hideDetailPopupWindow. unbind later clears those fields and the listener, and it may run only
 * once, since it leaves target null.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

public class FiltrateConfigActivity_ViewBinding<T extends FiltrateConfigActivity> implements Unbinder {
    protected T target;
    /**
     * Holds the shade view separately so unbind can still remove its click listener after
     * target.mViewShade has been nulled.
     */
    private View shadeView;

    @UiThread
    public FiltrateConfigActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mSelectedLabelsView = Utils.findRequiredViewAsType(source, R.id.carmodel_hlv_selected_labels, "field 'mSelectedLabelsView'", RecyclerView.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.carmodel_btn_sel_car_config_confrim, "field 'mButton'", StateSelectCarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_sel_config_list, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // The description string is used only in the exception message if the id is missing from
        // source.
        view = Utils.findRequiredView(source, R.id.carmodel_view_shade, "field 'mViewShade' and method 'hideDetailPopupWindow'");
        target.mViewShade = view;
        shadeView = view;
        // DebouncingOnClickListener passes on only the first of several clicks that arrive in
        // quick succession, so a burst of taps calls hideDetailPopupWindow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.hideDetailPopupWindow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails here instead of clearing everything
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mSelectedLabelsView = null;
        target.mButton = null;
        target.mRecyclerView = null;
        target.mViewShade = null;

        shadeView.setOnClickListener(null);
        shadeView = null;

        this.target = null;
    }
}
