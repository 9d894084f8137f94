/*
 * Connects a FiltrateLevelPopupWindow to the views of its inflated layout. The constructor looks
 * up each view by resource id inside source, casts it to the field's type and stores it on the
 * target. It also wires three row layouts to the target's onViewClicked. The description strings
 * passed to each lookup only name the field or method in the error Butter Knife raises when an id
 * is absent or has the wrong type. unbind reverses this work and may run only once, after the
 * constructor has completed.
 */
package com.ralvadex.carmodel.widget.popupwindow;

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

public class FiltrateLevelPopupWindow_ViewBinding<T extends FiltrateLevelPopupWindow> implements
        Unbinder {
    /**
     * Popup whose fields are filled here; unbind sets it to null and uses that null to detect a
     * second call.
     */
    protected T target;

    /**
     * Kept only so unbind can take the click listener off the small-car row; the suv and mpv
     * fields below do the same for their rows.
     */
    private View smallCarView;

    private View suvView;

    private View mpvView;

    @UiThread
    public FiltrateLevelPopupWindow_ViewBinding(final T target, View source) {
        this.target = target;

        target.mButton = Utils.findRequiredViewAsType(source, R.id
                .carmodel_btn_sel_car_config_confrim, "field 'mButton'", StateSelectCarLayout
                .class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id
                .myrececle_id, "field 'mRecyclerView'", RecyclerView
                .class);
        target.mCbPaoche = Utils.findRequiredViewAsType(source, R
                .id.cb_select_paoche, "field 'mCbPaoche'", CheckBox.class);
        target.mCbMianbao = Utils.findRequiredViewAsType(source, R
                .id.cb_select_mianbao, "field 'mCbMianbao'", CheckBox.class);
        target.mCbPika = Utils.findRequiredViewAsType(source, R
                .id.cb_select_pika, "field 'mCbPika'", CheckBox.class);
        target.mCbHaohuapinpai = Utils.findRequiredViewAsType(source, R
                .id.cb_select_haohuapinpai, "field 'mCbHaohuapinpai'", CheckBox.class);
        target.mCbXinnengyuan = Utils.findRequiredViewAsType(source, R
                .id.cb_select_xinnengyuan, "field 'mCbXinnengyuan'", CheckBox.class);
        target.mLevelDetailList = Utils.findRequiredViewAsType(source, R
                .id.carmodel_level_detail_list, "field 'mLevelDetailList'", LinearLayout.class);
        // Looked up without a cast, so the divider may be any View subclass.
        target.mViewDetailLine = Utils.findRequiredView(source, R.id
                .carmodel_detail_line, "field 'mViewDetailLine'");
        target.mIvSmallCarImage = Utils.findRequiredViewAsType(source, R
                .id.iv_select_small_car_image, "field 'mIvSmallCarImage'", ImageView.class);
        target.mTvSmallCarName = Utils.findRequiredViewAsType(source, R
                .id.tv_select_small_car_name, "field 'mTvSmallCarName'", TextView.class);
        target.mIvSmallCarArrow = Utils.findRequiredViewAsType(source, R
                .id.iv_select_small_car_arrow, "field 'mIvSmallCarArrow'", ImageView.class);
        target.mIvSuvImage = Utils.findRequiredViewAsType(source, R.id
                .iv_select_suv_image, "field 'mIvSuvImage'", ImageView.class);
        target.mTvSuvName = Utils.findRequiredViewAsType(source, R
                .id.tv_select_suv_name, "field 'mTvSuvName'", TextView.class);
        target.mIvSuvArrow = Utils.findRequiredViewAsType(source, R
                .id.iv_select_suv_arrow, "field 'mIvSuvArrow'", ImageView.class);
        target.mIvMpvImage = Utils.findRequiredViewAsType(source, R
                .id.iv_select_mpv_image, "field 'mIvMpvImage'", ImageView.class);
        target.mTvMpvName = Utils.findRequiredViewAsType(source, R
                .id.tv_select_mpv_name, "field 'mTvMpvName'", TextView.class);
        target.mIvMpvArrow = Utils.findRequiredViewAsType(source, R
                .id.iv_select_mpv_arrow, "field 'mIvMpvArrow'", ImageView.class);

        // Reused for each of the three clickable rows: each row is found as a plain View first, so
        // the same object can be cast into the target field and also receive the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_select_small_car,
                "field 'mLlSelectSmallCar' and method 'onViewClicked'");
        target.mLlSelectSmallCar = Utils.castView(view, R.id.ll_select_small_car, "field 'mLlSelectSmallCar'",
                LinearLayout.class);
        smallCarView = view;
        // All three rows call the same onViewClicked, so the popup must tell them apart by the
        // clicked view, for example by its id; the debouncing listener ignores clicks that arrive
        // before the main thread re-enables it after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_suv,
                "field 'mLlSelectSuv' and method 'onViewClicked'");
        target.mLlSelectSuv = Utils.castView(view, R.id.ll_select_suv, "field 'mLlSelectSuv'",
                LinearLayout.class);
        suvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_mpv,
                "field 'mLlSelectMpv' and method 'onViewClicked'");
        target.mLlSelectMpv = Utils.castView(view, R.id.ll_select_mpv, "field 'mLlSelectMpv'",
                LinearLayout.class);
        mpvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These frames get no listener here, so unbind only has to null them.
        target.mFlHaohuapinpai = Utils.findRequiredViewAsType(source, R.id.fl_haohuapinpai, 
        		"field 'mFlHaohuapinpai'", FrameLayout.class);
        target.mFlXinnengyuan = Utils.findRequiredViewAsType(source, R.id.fl_xinnengyuan, 
        		"field 'mFlXinnengyuan'", FrameLayout.class);
        target.mFlShade = Utils.findRequiredViewAsType(source, R.id.fl_shade, 
        		"field 'mFlShade'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the check and the clearing below act on one reference.
        T target = this.target;
        // A second unbind fails here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After unbinding, popup code that reads these fields will see null.
        target.mButton = null;
        target.mRecyclerView = null;
        target.mCbPaoche = null;
        target.mCbMianbao = null;
        target.mCbPika = null;
        target.mCbHaohuapinpai = null;
        target.mCbXinnengyuan = null;
        target.mLevelDetailList = null;
        target.mViewDetailLine = null;
        target.mIvSmallCarImage = null;
        target.mTvSmallCarName = null;
        target.mIvSmallCarArrow = null;
        target.mIvSuvImage = null;
        target.mTvSuvName = null;
        target.mIvSuvArrow = null;
        target.mIvMpvImage = null;
        target.mTvMpvName = null;
        target.mIvMpvArrow = null;
        target.mLlSelectSmallCar = null;
        target.mLlSelectSuv = null;
        target.mLlSelectMpv = null;
        target.mFlHaohuapinpai = null;
        target.mFlXinnengyuan = null;
        target.mFlShade = null;

        // The three row fields are non-null here because the constructor sets them; removing the
        // listeners breaks the link from each row back to target.
        smallCarView.setOnClickListener(null);
        smallCarView = null;
        suvView.setOnClickListener(null);
        suvView = null;
        mpvView.setOnClickListener(null);
        mpvView = null;

        // Cleared last so a repeated call hits the check above.
        this.target = null;
    }
}
