/*
 * Binds the fragment's annotated view fields to the inflated layout and clears them again. The
 * constructor looks up each view by id in the source view, typed where the field needs a subclass,
 * and assigns it straight onto the fragment, which is why those fields cannot be private. unbind
 * nulls the same eight fields and drops the target. A second call to unbind throws
 * IllegalStateException, because target is already null.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderViewPager;

public class CarStyleDetailFragment_ViewBinding<T extends CarStyleDetailFragment> implements
        Unbinder {
    /**
     * Holds the fragment until unbind; it is null afterwards, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public CarStyleDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when a view with this id is missing from the source or has
        // the wrong type, and the quoted field name appears in that failure.
        target.mTopContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_top_container, "field 'mTopContainer'", LinearLayout.class);
        target.mHeaderViewPager = Utils.findRequiredViewAsType(source, R.id.carmodel_header_viewpager, "field 'mHeaderViewPager'", HeaderViewPager.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.carmodel_tablayout, "field 'mTablayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.carmodel_viewpager, "field 'mViewpager'", CarModelNotDragViewPager.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_container, "field 'mContainer'", ConstraintLayout.class);
        target.mTopShareContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_top_share_container, "field 'mTopShareContainer'", RelativeLayout.class);
        target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_loading_container, "field 'mLoadingContainer'", FrameLayout.class);
        target.mCarmodelTopShareBg = Utils.findRequiredView(source, R.id.carmodel_top_share_bg, "field 'mCarmodelTopShareBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopContainer = null;
        target.mHeaderViewPager = null;
        target.mTablayout = null;
        target.mViewpager = null;
        target.mContainer = null;
        target.mTopShareContainer = null;
        target.mLoadingContainer = null;
        target.mCarmodelTopShareBg = null;

        this.target = null;
    }
}
