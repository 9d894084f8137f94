/*
 * Binds the fragment's parameter-screen views from a root view into the target's fields and
 * attaches debounced click handlers that call four target methods. The constructor does all
 * lookups in one pass. Any missing required id fails there rather than later. `unbind()` reverses
 * the work by clearing every field, detaching the four listeners and dropping the target. It may
 * run only once per binding, since a second call throws.
 */
package com.ralvadex.carmodel.params;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.params.row.CarRecyclerView;
import com.ralvadex.carmodel.params.widget.ParentLayout;
import com.ralvadex.carmodel.widget.CompareTextView;

public class CompleteParamsFragemnt_ViewBinding<T extends CompleteParamsFragemnt> implements Unbinder {
    protected T target;
    /**
     * These four views are kept here only so `unbind()` can remove their click listeners; the
     * other bound views live solely in the target's fields.
     */
    private View hideSameView;
    private View shadeView;
    private View catoryView;
    private View compareImgView;

    /**
     * The source is the root view that contains every id below; construct on the UI thread before
     * the target touches any bound field.
     */
    @UiThread
    public CompleteParamsFragemnt_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is of another type, and the
        // quoted string names the field in that error.
        target.mRlTopPegCarContent = Utils.findRequiredViewAsType(source, R.id.carmodel_param_top_peg_car_content, "field 'mRlTopPegCarContent'", RelativeLayout.class);
        target.mPegCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_peg_car_name, "field 'mPegCarName'", CompareTextView.class);
        target.mPegCarPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_peg_car_price, "field 'mPegCarPrice'", TextView.class);
        target.mPegFixed = Utils.findRequiredViewAsType(source, R.id.carmodel_peg_fixed, "field 'mPegFixed'", TextView.class);
        target.mPegCompare = Utils.findRequiredViewAsType(source, R.id.carmodel_peg_add_compare, "field 'mPegCompare'", TextView.class);
        target.mPegDelete = Utils.findRequiredViewAsType(source, R.id.carmodel_peg_delete_car, "field 'mPegDelete'", ImageView.class);
        target.mLlFitConfig = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_fit_config, "field 'mLlFitConfig'", LinearLayout.class);
        target.mRlvTopCondition = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_top_condition, "field 'mRlvTopCondition'", RecyclerView.class);
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.carmodel_rl_loading_conent, "field 'mRlContent'", LinearLayout.class);
        target.mRlParamLoadingContent = Utils.findRequiredViewAsType(source, R.id.carmodel_rl_param_content, "field 'mRlParamLoadingContent'", RelativeLayout.class);
        target.mParamParent = Utils.findRequiredViewAsType(source, R.id.carmodel_param_parent, "field 'mParamParent'", ParentLayout.class);
        target.mRlvTopCar = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_param_top_car, "field 'mRlvTopCar'", CarRecyclerView.class);
        target.mTable = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_param_table_parent, "field 'mTable'", RecyclerView.class);
        View view;
        // The view is found first and cast separately because the same view serves both as the
        // `mTvHideSame` field and as a click source.
        view = Utils.findRequiredView(source, R.id.carmodel_tv_hide_same, "field 'mTvHideSame' and method 'hideOrShowSame'");
        target.mTvHideSame = Utils.castView(view, R.id.carmodel_tv_hide_same, "field 'mTvHideSame'", TextView.class);
        // The view is remembered so its listener can be cleared on unbind.
        hideSameView = view;
        // The debouncing listener drops a repeated click that arrives before the main thread has
        // re-enabled clicks, so a double tap calls `hideOrShowSame()` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideOrShowSame();
            }
        });
        target.mTvParamSubtitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_param_subtitle, "field 'mTvParamSubtitle'", TextView.class);
        target.mIvParamSubtitleImage = Utils.findRequiredViewAsType(source, R.id.carmodel_header_image, "field 'mIvParamSubtitleImage'", ImageView.class);
        target.mIvCatoryCopy = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_catory_copy, "field 'mIvCatoryCopy'", ImageView.class);
        // `mViewShade` is a plain View, so no cast step is needed here.
        view = Utils.findRequiredView(source, R.id.carmodel_view_shade, "field 'mViewShade' and method 'hidePupopWindow'");
        target.mViewShade = view;
        shadeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hidePupopWindow();
            }
        });
        target.mIvCompareImgPoint = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_compare_img_point, "field 'mIvCompareImgPoint'", ImageView.class);
        // This view has a click binding but no field, so it is reachable afterwards only through
        // `catoryView`.
        view = Utils.findRequiredView(source, R.id.carmodel_iv_catory, "method 'showCatory'");
        catoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCatory();
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_iv_compare_img, "method 'goToCompare'");
        compareImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToCompare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy plus null check makes a second `unbind()` fail fast instead of silently
        // doing nothing.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the target release these views once its view hierarchy is gone.
        target.mRlTopPegCarContent = null;
        target.mPegCarName = null;
        target.mPegCarPrice = null;
        target.mPegFixed = null;
        target.mPegCompare = null;
        target.mPegDelete = null;
        target.mLlFitConfig = null;
        target.mRlvTopCondition = null;
        target.mRlContent = null;
        target.mRlParamLoadingContent = null;
        target.mParamParent = null;
        target.mRlvTopCar = null;
        target.mTable = null;
        target.mTvHideSame = null;
        target.mTvParamSubtitle = null;
        target.mIvParamSubtitleImage = null;
        target.mIvCatoryCopy = null;
        target.mViewShade = null;
        target.mIvCompareImgPoint = null;

        // The listeners capture `target`, so they are removed before the references are dropped,
        // or the views would keep the fragment reachable.
        hideSameView.setOnClickListener(null);
        hideSameView = null;
        shadeView.setOnClickListener(null);
        shadeView = null;
        catoryView.setOnClickListener(null);
        catoryView = null;
        compareImgView.setOnClickListener(null);
        compareImgView = null;

        // Clearing `target` marks the binding as spent, which is what the null check above tests.
        this.target = null;
    }
}
