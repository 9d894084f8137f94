/*
 * Finds the level page's views in the layout: the check boxes, the three group headers with their
 * arrow, image and name, the detail list and the shade. The small car, SUV and MPV headers each
 * get a debouncing listener, and those three views are also kept here so unbind can remove the
 * listeners. unbind nulls every field and every kept view, and throws if it is called a second
 * time.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

/**
 * Binds the level page by the names that the level popup (FiltrateLevelPopupWindow) binds too,
 * and routes the three group headers' clicks to onViewClicked, which tells them apart by id.
 */
public class FiltrateLevelActivity_ViewBinding<T extends FiltrateLevelActivity> implements Unbinder {
    protected T target;

    /**
     * These three views are kept only so unbind can remove their listeners, because the target's
     * fields are nulled before that happens.
     */
    private View llSelectSmallCarView;

    private View llSelectSuvView;

    private View llSelectMpvView;

    @UiThread
    public FiltrateLevelActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // mConfigConfrim and mButton use the ids carmodel_fl_config_confrim and
        // carmodel_btn_sel_car_config_confrim. The typed lookup throws if a view is not a
        // FrameLayout or a StateSelectCarLayout.
        target.mConfigConfrim = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_config_confrim, "field 'mConfigConfrim'", FrameLayout.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.carmodel_btn_sel_car_config_confrim, "field 'mButton'", StateSelectCarLayout.class);
        target.mCbPaoche = Utils.findRequiredViewAsType(source, R.id.cb_select_paoche, "field 'mCbPaoche'", CheckBox.class);
        target.mCbMianbao = Utils.findRequiredViewAsType(source, R.id.cb_select_mianbao, "field 'mCbMianbao'", CheckBox.class);
        target.mCbPika = Utils.findRequiredViewAsType(source, R.id.cb_select_pika, "field 'mCbPika'", CheckBox.class);
        target.mCbHaohuapinpai = Utils.findRequiredViewAsType(source, R.id.cb_select_haohuapinpai, "field 'mCbHaohuapinpai'", CheckBox.class);
        target.mCbXinnengyuan = Utils.findRequiredViewAsType(source, R.id.cb_select_xinnengyuan, "field 'mCbXinnengyuan'", CheckBox.class);
        // findRequiredView is followed by castView because the plain view is needed for the
        // listener and for unbind, and the cast one for the field. The message names both the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.ll_select_small_car, "field 'mLlSelectSmallCar' and method 'onViewClicked'");
        target.mLlSelectSmallCar = Utils.castView(view, R.id.ll_select_small_car, "field 'mLlSelectSmallCar'", LinearLayout.class);
        llSelectSmallCarView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped header. Only its id tells the three headers apart.
                target.onViewClicked(p0);
            }
        });
        target.mIvSmallCarArrow = Utils.findRequiredViewAsType(source, R.id.iv_select_small_car_arrow, "field 'mIvSmallCarArrow'", ImageView.class);
        target.mIvSmallCarImage = Utils.findRequiredViewAsType(source, R.id.iv_select_small_car_image, "field 'mIvSmallCarImage'", ImageView.class);
        target.mTvSmallCarName = Utils.findRequiredViewAsType(source, R.id.tv_select_small_car_name, "field 'mTvSmallCarName'", TextView.class);
        // The SUV header is wired the same way as the small car header.
        view = Utils.findRequiredView(source, R.id.ll_select_suv, "field 'mLlSelectSuv' and method 'onViewClicked'");
        target.mLlSelectSuv = Utils.castView(view, R.id.ll_select_suv, "field 'mLlSelectSuv'", LinearLayout.class);
        llSelectSuvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvSuvArrow = Utils.findRequiredViewAsType(source, R.id.iv_select_suv_arrow, "field 'mIvSuvArrow'", ImageView.class);
        target.mIvSuvImage = Utils.findRequiredViewAsType(source, R.id.iv_select_suv_image, "field 'mIvSuvImage'", ImageView.class);
        target.mTvSuvName = Utils.findRequiredViewAsType(source, R.id.tv_select_suv_name, "field 'mTvSuvName'", TextView.class);
        // The MPV header is wired the same way, and it is the last of the three that take clicks.
        view = Utils.findRequiredView(source, R.id.ll_select_mpv, "field 'mLlSelectMpv' and method 'onViewClicked'");
        target.mLlSelectMpv = Utils.castView(view, R.id.ll_select_mpv, "field 'mLlSelectMpv'", LinearLayout.class);
        llSelectMpvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvMpvArrow = Utils.findRequiredViewAsType(source, R.id.iv_select_mpv_arrow, "field 'mIvMpvArrow'", ImageView.class);
        target.mIvMpvImage = Utils.findRequiredViewAsType(source, R.id.iv_select_mpv_image, "field 'mIvMpvImage'", ImageView.class);
        target.mTvMpvName = Utils.findRequiredViewAsType(source, R.id.tv_select_mpv_name, "field 'mTvMpvName'", TextView.class);
        target.mLevelDetailList = Utils.findRequiredViewAsType(source, R.id.carmodel_level_detail_list, "field 'mLevelDetailList'", LinearLayout.class);
        target.mFlHaohuapinpai = Utils.findRequiredViewAsType(source, R.id.fl_haohuapinpai, "field 'mFlHaohuapinpai'", FrameLayout.class);
        target.mFlXinnengyuan = Utils.findRequiredViewAsType(source, R.id.fl_xinnengyuan, "field 'mFlXinnengyuan'", FrameLayout.class);
        target.mFlShade = Utils.findRequiredViewAsType(source, R.id.fl_shade, "field 'mFlShade'", FrameLayout.class);
        // mRecyclerView is bound to the id myrececle_id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myrececle_id, "field 'mRecyclerView'", RecyclerView.class);
        // mViewDetailLine is a plain View, so the untyped lookup is enough.
        target.mViewDetailLine = Utils.findRequiredView(source, R.id.carmodel_detail_line, "field 'mViewDetailLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, before it reaches the kept views, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields leaves the listeners on the header views, so they are removed
        // separately below.
        target.mConfigConfrim = null;
        target.mButton = null;
        target.mCbPaoche = null;
        target.mCbMianbao = null;
        target.mCbPika = null;
        target.mCbHaohuapinpai = null;
        target.mCbXinnengyuan = null;
        target.mLlSelectSmallCar = null;
        target.mIvSmallCarArrow = null;
        target.mIvSmallCarImage = null;
        target.mTvSmallCarName = null;
        target.mLlSelectSuv = null;
        target.mIvSuvArrow = null;
        target.mIvSuvImage = null;
        target.mTvSuvName = null;
        target.mLlSelectMpv = null;
        target.mIvMpvArrow = null;
        target.mIvMpvImage = null;
        target.mTvMpvName = null;
        target.mLevelDetailList = null;
        target.mFlHaohuapinpai = null;
        target.mFlXinnengyuan = null;
        target.mFlShade = null;
        target.mRecyclerView = null;
        target.mViewDetailLine = null;

        // Each listener is removed before its kept view is dropped, so the header no longer calls
        // into the activity.
        llSelectSmallCarView.setOnClickListener(null);
        llSelectSmallCarView = null;
        llSelectSuvView.setOnClickListener(null);
        llSelectSuvView = null;
        llSelectMpvView.setOnClickListener(null);
        llSelectMpvView = null;

        // Clearing target last makes the check above trip on any later call.
        this.target = null;
    }
}
