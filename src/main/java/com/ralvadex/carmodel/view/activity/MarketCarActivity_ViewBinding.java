/*
 * Fills MarketCarActivity's tab strip, pager and content-container fields from the source view by
 * id when constructed, and clears them on unbind. A missing or mistyped view throws from the
 * constructor.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class MarketCarActivity_ViewBinding<T extends MarketCarActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MarketCarActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.carmodel_tl_market_newcar_indicator, "field 'mIndicator'", TabLayout.class);
        target.mNewcarContent = Utils.findRequiredViewAsType(source, R.id.carmodel_vp_market_newcar_content, "field 'mNewcarContent'", ViewPager.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_market_newcar_content, "field 'mLlContent'", LinearLayout.class);
    }

    /**
     * May run only once: a second call finds target null and throws IllegalStateException.
     * Overriding subclasses must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mIndicator = null;
        target.mNewcarContent = null;
        target.mLlContent = null;
        this.target = null;
    }
}
