/*
 * Binds the three views KeepValueBottomDialog uses for its header text, chart and empty state,
 * assigning them by resource id into the dialog's fields, and clears them on unbind. No click
 * handlers are set up here, and a second unbind throws IllegalStateException.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.chart.KeepValueChartView;

public class KeepValueBottomDialog_ViewBinding<T extends KeepValueBottomDialog> implements Unbinder {
    protected T target;

    @UiThread
    public KeepValueBottomDialog_ViewBinding(T t, View view) {
        this.target = t;
        // Each lookup fails with the quoted field name if the id is missing or the view has
        // another type.
        t.mTvKeepValue = Utils.findRequiredViewAsType(view, R.id.carmodel_tv_keep_value, "field 'mTvKeepValue'", TextView.class);
        t.mChart = Utils.findRequiredViewAsType(view, R.id.carmodel_chart, "field 'mChart'", KeepValueChartView.class);
        t.mLlEmpty = Utils.findRequiredViewAsType(view, R.id.carmodel_ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only fields are nulled here, since this binding attaches no listeners.
        t.mTvKeepValue = null;
        t.mChart = null;
        t.mLlEmpty = null;
        this.target = null;
    }
}
