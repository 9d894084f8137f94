/*
 * Wires CarModelIndexFragment's view fields and click handlers. The constructor finds each
 * required view by id in the inflated source and assigns it to the matching field. It also gives
 * the search background and the city label debouncing click listeners that forward to
 * onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.ralvadex.carmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.widget.home.HomeViewPager;

public class CarModelIndexFragment_ViewBinding<T extends CarModelIndexFragment> implements Unbinder {
    protected T target;
    /**
     * These keep the two clickable views so that unbind can remove their listeners after the
     * target's fields are nulled.
     */
    private View view2131493343;
    private View view2131493388;

    @UiThread
    public CarModelIndexFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted field name if the view is missing or of
        // another type, so the layout and the fields must stay in step.
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        target.mHomeViewpager = Utils.findRequiredViewAsType(source, R.id.carmodel_home_viewpager, "field 'mHomeViewpager'", HomeViewPager.class);
        target.mIvSearchIcon = Utils.findRequiredViewAsType(source, R.id.carmodel_home_search_icon, "field 'mIvSearchIcon'", ImageView.class);
        target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.carmodel_home_search_hint, "field 'mTvSearchHint'", TextView.class);
        // One lookup serves both the field and the click listener; castView then checks that the
        // view is a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.carmodel_home_search_bg, "field 'mLlSearchBg' and method 'onViewClicked'");
        target.mLlSearchBg = Utils.castView(view, R.id.carmodel_home_search_bg, "field 'mLlSearchBg'", LinearLayout.class);
        this.view2131493343 = view;
        // Clicks pass through butterknife's debouncing listener before reaching onViewClicked,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCarmodelContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_container, "field 'mCarmodelContainer'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.carmodel_index_page_city, "field 'mIndexPageCity' and method 'onViewClicked'");
        target.mIndexPageCity = Utils.castView(view2, R.id.carmodel_index_page_city, "field 'mIndexPageCity'", TextView.class);
        this.view2131493388 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target != null) {
            target.mCoordinatorLayout = null;
            target.mBarLayout = null;
            target.mHomeViewpager = null;
            target.mIvSearchIcon = null;
            target.mTvSearchHint = null;
            target.mLlSearchBg = null;
            target.mCarmodelContainer = null;
            target.mIndexPageCity = null;
            this.view2131493343.setOnClickListener(null);
            this.view2131493343 = null;
            this.view2131493388.setOnClickListener(null);
            this.view2131493388 = null;
            this.target = null;
        } else {
            // A second unbind finds target already null and throws, so CarModelIndexFragment must
            // call it once per created view.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
