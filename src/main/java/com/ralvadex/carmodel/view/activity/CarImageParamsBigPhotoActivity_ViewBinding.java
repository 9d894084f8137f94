/*
 * Connects the three view fields of the photo pager activity to views in the layout, and clears
 * them again later. The constructor looks up each view by id and assigns it to the target, failing
 * if a view is missing or has the wrong type. unbind nulls the fields and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

/**
 * Provides unbinding capabilities for <code>CarImageParamsBigPhotoActivity</code>.
 */
public class CarImageParamsBigPhotoActivity_ViewBinding<T extends CarImageParamsBigPhotoActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; it is set to null by unbind, which is how a second call is
     * detected.
     */
    protected T target;

    @UiThread
    public CarImageParamsBigPhotoActivity_ViewBinding(T t, View view) {
        this.target = t;
        t.mBack = Utils.findRequiredViewAsType(view, R.id.car_back, "field 'mBack'", ImageView.class);
        t.mText = Utils.findRequiredViewAsType(view, R.id.car_text, "field 'mText'", TextView.class);
        t.mViewPager = Utils.findRequiredViewAsType(view, R.id.car_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.mBack = null;
            t.mText = null;
            t.mViewPager = null;
            this.target = null;
        }
    }
}
