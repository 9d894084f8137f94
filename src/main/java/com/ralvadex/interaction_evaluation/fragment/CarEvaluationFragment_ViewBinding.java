/*
 * Looks up five views by id in the given root and stores them in the fragment's fields, and clears
 * those fields again on unbind, so the fragment holds no view references afterwards.
 */
package com.ralvadex.interaction_evaluation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class CarEvaluationFragment_ViewBinding<T extends CarEvaluationFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CarEvaluationFragment_ViewBinding(T t, View view) {
        this.target = t;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // string names the field in that error, so a layout change that drops one of these ids
        // fails here at bind time.
        t.mEvaluationRv = Utils.findRequiredViewAsType(view, R.id.interaction_evaluation_list_rv, "field 'mEvaluationRv'", RecyclerView.class);
        t.mRefreshView = Utils.findRequiredViewAsType(view, R.id.interaction_evaluation_bp_refresh, "field 'mRefreshView'", BPRefreshLayout.class);
        t.mChooseCarFl = Utils.findRequiredViewAsType(view, R.id.interaction_evaluation_choose_car_fl, "field 'mChooseCarFl'", FrameLayout.class);
        t.mChooseCarTv = Utils.findRequiredViewAsType(view, R.id.interaction_evaluation_choose_car_tv, "field 'mChooseCarTv'", TextView.class);
        t.mLoadingView = Utils.findRequiredViewAsType(view, R.id.interaction_evaluation_loading_view, "field 'mLoadingView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A second unbind throws, because target is already null after the first.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mEvaluationRv = null;
        t.mRefreshView = null;
        t.mChooseCarFl = null;
        t.mChooseCarTv = null;
        t.mLoadingView = null;
        this.target = null;
    }
}
