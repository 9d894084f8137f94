/*
 * Connects the fragment's view fields to the views in its inflated layout and hooks the category
 * button's click to onCategoryClick. The constructor runs on the UI thread for each bind, and
 * unbind reverses it: it clears each field, detaches the click listener and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.SlidingLayer;
import com.ralvadex.carmodel.widget.param.CompareParamView;

public class CompareResultFragment_ViewBinding<T extends CompareResultFragment> implements Unbinder {
    protected T target;

    private View clickedView;

    @UiThread
    public CompareResultFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent from the layout or the view has
        // another type, so a layout mismatch shows up at bind time.
        target.mParamView = Utils.findRequiredViewAsType(source,
                R.id.carmodel_paramview, "field 'mParamView'",
                CompareParamView.class);

        View view;
        view = Utils.findRequiredView(source,
                R.id.carmodel_car_catory_btn,
                "field 'mSelectCategoryBtn' and method 'onCategoryClick'");
        target.mSelectCategoryBtn = Utils.castView(view,
                R.id.carmodel_car_catory_btn,
                "field 'mSelectCategoryBtn'",
                ImageView.class);
        // Kept so unbind can remove the click listener set below.
        clickedView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // calls onCategoryClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCategoryClick();
            }
        });
        target.mTrlRootView = Utils.findRequiredViewAsType(source,
                R.id.carmodel_trl_root_view, "field 'mTrlRootView'",
                RelativeLayout.class);
        target.mSlidingLayer = Utils.findRequiredViewAsType(source,
                R.id.carmodel_sliding_layer, "field 'mSlidingLayer'",
                SlidingLayer.class);
        target.mLvSliding = Utils.findRequiredViewAsType(source,
                R.id.carmodel_lv_sliding, "field 'mLvSliding'",
                ListView.class);
        target.mSlidingView = Utils.findRequiredView(source,
                R.id.carmodel_sliding_shade, "field 'mSlidingView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target marks an earlier unbind; this guard makes a repeated call throw instead
        // of running on null fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mParamView = null;
        target.mSelectCategoryBtn = null;
        target.mTrlRootView = null;
        target.mSlidingLayer = null;
        target.mLvSliding = null;
        target.mSlidingView = null;

        clickedView.setOnClickListener(null);
        clickedView = null;

        this.target = null;
    }
}
