/*
 * Links the filter screen's view fields to views found by id in the inflated layout, and undoes
 * that link on unbind. The constructor fills every field and attaches click handlers to the two
 * last-filter views. unbind nulls the same fields and detaches those handlers, so it must run
 * after binding and only once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;

/**
 * Holds the bound activity in target until unbind, when it is cleared.
 */
public class FiltrateSelectCarActivity_ViewBinding<T extends FiltrateSelectCarActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listeners that were attached to these two views.
     */
    private View viewLastFilterContent;
    private View viewLastFilterParam;

    @UiThread
    public FiltrateSelectCarActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, so a
        // layout missing any of these views fails at bind time.
        target.mRbItemBrand = Utils.findRequiredViewAsType(source, R.id.rb_item_brand, "field 'mRbItemBrand'", RadioButton.class);
        target.mRbItemPrice = Utils.findRequiredViewAsType(source, R.id.rb_item_price, "field 'mRbItemPrice'", RadioButton.class);
        target.mRbItemLevel = Utils.findRequiredViewAsType(source, R.id.rb_item_level, "field 'mRbItemLevel'", RadioButton.class);
        target.mRbItemConfig = Utils.findRequiredViewAsType(source, R.id.rb_item_config, "field 'mRbItemConfig'", RadioButton.class);
        target.mRgItemFiltrate = Utils.findRequiredViewAsType(source, R.id.rg_item_filtrate, "field 'mRgItemFiltrate'", RadioGroup.class);
        target.mCbItemOrder = Utils.findRequiredViewAsType(source, R.id.cb_item_order, "field 'mCbItemOrder'", CheckBox.class);
        target.mLlFiltrate = Utils.findRequiredViewAsType(source, R.id.carmodel_home_newcar_filtrate, "field 'mLlFiltrate'", LinearLayout.class);
        target.mLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_horizontal_selected_rlv, "field 'mLabelRecyclerView'", RecyclerView.class);
        target.mViewShade = Utils.findRequiredView(source, R.id.carmodel_rank_list_shade, "field 'mViewShade'");
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.carmodel_vp_content, "field 'mVpContent'", ViewPager.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.carmodel_title, "field 'mTitleView'", BPNavigationView.class);
        // The container and its text both call lastFilterParamClick. DebouncingOnClickListener
        // ignores a second click arriving right after the first, so one tap restores the filter
        // once.
        viewLastFilterContent = Utils.findRequiredView(source, R.id.carmodel_ll_last_filter_content, "field 'mLlLastFilterContent' and method 'lastFilterParamClick'");
        target.mLlLastFilterContent = Utils.castView(viewLastFilterContent, R.id.carmodel_ll_last_filter_content, "field 'mLlLastFilterContent'", LinearLayout.class);
        viewLastFilterContent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lastFilterParamClick();
            }
        });
        viewLastFilterParam = Utils.findRequiredView(source, R.id.carmodel_tv_last_filter_param, "field 'mTvLastFilterParam' and method 'lastFilterParamClick'");
        target.mTvLastFilterParam = Utils.castView(viewLastFilterParam, R.id.carmodel_tv_last_filter_param, "field 'mTvLastFilterParam'", TextView.class);
        viewLastFilterParam.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lastFilterParamClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; a second call is refused with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRbItemBrand = null;
        target.mRbItemPrice = null;
        target.mRbItemLevel = null;
        target.mRbItemConfig = null;
        target.mRgItemFiltrate = null;
        target.mCbItemOrder = null;
        target.mLlFiltrate = null;
        target.mLabelRecyclerView = null;
        target.mViewShade = null;
        target.mVpContent = null;
        target.mTitleView = null;
        target.mLlLastFilterContent = null;
        target.mTvLastFilterParam = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        viewLastFilterContent.setOnClickListener(null);
        viewLastFilterContent = null;
        viewLastFilterParam.setOnClickListener(null);
        viewLastFilterParam = null;

        this.target = null;
    }
}
