/*
 * Wires SerialListActivity's tab indicator and view pager fields to views found inside a source
 * view and routes taps on the close button to activityClose. unbind reverses this by clearing
 * those fields and the listener.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.SuperViewPager;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;

public class SerialListActivity_ViewBinding<T extends SerialListActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the close button's listener; the button is not stored on the
     * activity.
     */
    private View backView;

    @UiThread
    public SerialListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTabs = Utils.findRequiredViewAsType(source, R.id.carmodel_tab_indicator, "field 'mTabs'", BpTabIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.carmodel_view_pager, "field 'mViewPager'", SuperViewPager.class);
        backView = Utils.findRequiredView(source, R.id.carmodel_bt_close, "method 'activityClose'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.activityClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabs = null;
        target.mViewPager = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
