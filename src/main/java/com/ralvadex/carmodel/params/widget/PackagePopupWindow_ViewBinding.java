/*
 * Looks up the popup's three required text views and its close view inside a source view, assigns
 * the text views to the target's fields, and sends a debounced click on the close view to the
 * target's onClickClose. unbind reverses all of it, so it may run at most once for each binding.
 */
package com.ralvadex.carmodel.params.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class PackagePopupWindow_ViewBinding<T extends PackagePopupWindow> implements Unbinder {
    protected T target;
    private View closeView;

    @UiThread
    public PackagePopupWindow_ViewBinding(final T t, View source) {
        this.target = t;
        t.mTvPackageTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_package_title, "field 'mTvPackageTitle'", TextView.class);
        t.mTvPackagePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_package_price, "field 'mTvPackagePrice'", TextView.class);
        t.mTvPackageIntro = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_package_intro, "field 'mTvPackageIntro'", TextView.class);
        // The close view is kept here only so that unbind can detach its listener. ButterKnife's
        // required lookup throws if the id is missing from the source view.
        View view = Utils.findRequiredView(source, R.id.carmodel_tv_package_close, "method 'onClickClose'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.onClickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvPackageTitle = null;
        target.mTvPackagePrice = null;
        target.mTvPackageIntro = null;
        // Clearing the listener drops the anonymous class, which holds the target.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.target = null;
    }
}
