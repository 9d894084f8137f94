/*
 * Binds the home activity's title bar views and scroll container into its fields and connects
 * three click targets: the back icon, the city name and the publish icon. The back icon and the
 * city name are both fields and click targets, so each is found once, cast into its field and
 * given a listener. The publish icon only gets a listener. unbind nulls the five fields, detaches
 * all three listeners and clears the target, so calling it twice throws.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class InvoiceHomeActivity_ViewBinding<T extends InvoiceHomeActivity>
        implements Unbinder {
    protected T target;

    /**
     * These three views are kept only so that unbind can remove the listeners set on them.
     */
    private View publishView;
    private View backView;
    private View cityNameView;

    @UiThread
    public InvoiceHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.carmodel_iv_tp_back, "field 'mIvTpBack' and method 'onBackIconClicked'");
        // The same view found above is cast rather than looked up again, and this fails if it is
        // not an ImageView.
        target.mIvTpBack = Utils.castView(view, R.id.carmodel_iv_tp_back, "field 'mIvTpBack'", ImageView.class);
        backView = view;
        // Debouncing keeps rapid repeated taps on the back icon from all reaching
        // onBackIconClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackIconClicked();
            }
        });
        target.mTvTpTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_tp_title, "field 'mTvTpTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_tv_city_name, "field 'mTvCityName' and method 'onCityNameClicked'");
        target.mTvCityName = Utils.castView(view, R.id.carmodel_tv_city_name, "field 'mTvCityName'", TextView.class);
        cityNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCityNameClicked();
            }
        });
        target.mFlInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_invoice_title, "field 'mFlInvoiceTitle'", FrameLayout.class);
        target.mNesContent = Utils.findRequiredViewAsType(source, R.id.carmodel_nes_content, "field 'mNesContent'", NestedScrollView.class);
        // The publish icon is required in the layout even though no field stores it; binding fails
        // with the quoted description if the icon is absent.
        view = Utils.findRequiredView(source, R.id.carmodel_iv_publish_invoice, "method 'onPublishClicked'");
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPublishClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here before any fields or listeners are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvTpBack = null;
        target.mTvTpTitle = null;
        target.mTvCityName = null;
        target.mFlInvoiceTitle = null;
        target.mNesContent = null;

        // Removing each listener drops the anonymous classes' references to the target, so the
        // views no longer keep the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        cityNameView.setOnClickListener(null);
        cityNameView = null;
        publishView.setOnClickListener(null);
        publishView = null;

        this.target = null;
    }
}
