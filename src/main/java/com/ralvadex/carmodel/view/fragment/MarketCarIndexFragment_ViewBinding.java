/*
 * Binds the tab indicator, the view pager and the content container of a MarketCarIndexFragment by
 * id when constructed, and releases them on unbind. A missing id or a view of the wrong type makes
 * findRequiredViewAsType fail. unbind sets the three fields and the stored target to null, so a
 * second call throws IllegalStateException, and the fragment must not use those views afterwards.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class MarketCarIndexFragment_ViewBinding<T extends MarketCarIndexFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MarketCarIndexFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.carmodel_tl_market_newcar_indicator, "field 'mIndicator'", TabLayout.class);
        target.mNewcarContent = Utils.findRequiredViewAsType(source, R.id.carmodel_vp_market_newcar_content, "field 'mNewcarContent'", ViewPager.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_market_newcar_content, "field 'mLlContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIndicator = null;
        target.mNewcarContent = null;
        target.mLlContent = null;

        this.target = null;
    }
}
