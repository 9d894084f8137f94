/*
 * Finds the review page's views in the layout and stores them in the activity's fields, and unbind
 * clears them again. Every lookup is required, so a layout that lacks an id, or holds it with
 * another view type, makes the constructor throw instead of leaving a field null. The constructor
 * must run before the activity reads these fields, and unbind may run only once after that.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.RatingBar;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

/**
 * Binds both forms of the review page (the full review under rl_root, the addition under
 * rl_add_root). The numeric ids of the annotations stand for these names; the activity sets its
 * own click listeners, so nothing here listens.
 */
public class CarPublishAppraiseNewActivity_ViewBinding<T extends CarPublishAppraiseNewActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    @UiThread
    public CarPublishAppraiseNewActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The two form roots are bound side by side. Which one shows is left to the activity.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.etAddKobeiContent = Utils.findRequiredViewAsType(source, R.id.et_add_kobei_content, "field 'etAddKobeiContent'", EditText.class);
        target.tvCarFuelName = Utils.findRequiredViewAsType(source, R.id.tv_car_fuel_name, "field 'tvCarFuelName'", TextView.class);
        target.tvAddChooseCar = Utils.findRequiredViewAsType(source, R.id.tv_add_choose_car, "field 'tvAddChooseCar'", TextView.class);
        target.etCarFuel = Utils.findRequiredViewAsType(source, R.id.et_car_fuel, "field 'etCarFuel'", EditText.class);
        target.tvAddReson = Utils.findRequiredViewAsType(source, R.id.tv_add_reson, "field 'tvAddReson'", TextView.class);
        target.carmodelScroll = Utils.findRequiredViewAsType(source, R.id.carmodel_scroll, "field 'carmodelScroll'", ScrollView.class);
        target.rlAddRoot = Utils.findRequiredViewAsType(source, R.id.rl_add_root, "field 'rlAddRoot'", RelativeLayout.class);
        target.carAddPublish = Utils.findRequiredViewAsType(source, R.id.car_add_publish, "field 'carAddPublish'", TextView.class);
        target.carAddClose = Utils.findRequiredViewAsType(source, R.id.car_add_close, "field 'carAddClose'", ImageView.class);
        target.tvCarPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_car_price_unit, "field 'tvCarPriceUnit'", TextView.class);
        target.tvAddContentTips = Utils.findRequiredViewAsType(source, R.id.tv_add_content_tips, "field 'tvAddContentTips'", TextView.class);
        target.tvCarFuel = Utils.findRequiredViewAsType(source, R.id.tv_car_fuel, "field 'tvCarFuel'", TextView.class);
        target.carRatingBar = Utils.findRequiredViewAsType(source, R.id.car_rating_bar, "field 'carRatingBar'", RatingBar.class);
        target.tvChooseCar = Utils.findRequiredViewAsType(source, R.id.tv_choose_car, "field 'tvChooseCar'", TextView.class);
        target.tvChooseCarTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_car_time, "field 'tvChooseCarTime'", TextView.class);
        target.tvChooseCarCity = Utils.findRequiredViewAsType(source, R.id.tv_choose_car_city, "field 'tvChooseCarCity'", TextView.class);
        target.carAddPhotoContent = Utils.findRequiredViewAsType(source, R.id.car_add_photo_content, "field 'carAddPhotoContent'", FrameLayout.class);
        // The field carTagFlowLayout is bound to the id tag_flow_layout. The names differ, so
        // renaming either side needs the other checked.
        target.carTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'carTagFlowLayout'", TagFlowLayout.class);
        target.tvReson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tvReson'", TextView.class);
        target.carPublish = Utils.findRequiredViewAsType(source, R.id.car_publish, "field 'carPublish'", TextView.class);
        // btnChange and btnFilter are bound but get no listener here.
        target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", Button.class);
        target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'btnFilter'", Button.class);
        target.etCarPrice = Utils.findRequiredViewAsType(source, R.id.et_car_price, "field 'etCarPrice'", EditText.class);
        target.carClose = Utils.findRequiredViewAsType(source, R.id.car_close, "field 'carClose'", ImageView.class);
        target.carmodelAddScroll = Utils.findRequiredViewAsType(source, R.id.carmodel_add_scroll, "field 'carmodelAddScroll'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field is nulled, so the activity holds no views after unbind, and reading one then
        // gives null.
        target.rlRoot = null;
        target.etAddKobeiContent = null;
        target.tvCarFuelName = null;
        target.tvAddChooseCar = null;
        target.etCarFuel = null;
        target.tvAddReson = null;
        target.carmodelScroll = null;
        target.rlAddRoot = null;
        target.carAddPublish = null;
        target.carAddClose = null;
        target.tvCarPriceUnit = null;
        target.tvAddContentTips = null;
        target.tvCarFuel = null;
        target.carRatingBar = null;
        target.tvChooseCar = null;
        target.tvChooseCarTime = null;
        target.tvChooseCarCity = null;
        target.carAddPhotoContent = null;
        target.carTagFlowLayout = null;
        target.tvReson = null;
        target.carPublish = null;
        target.btnChange = null;
        target.btnFilter = null;
        target.etCarPrice = null;
        target.carClose = null;
        target.carmodelAddScroll = null;

        // Clearing target last makes the check above trip on any later call.
        this.target = null;
    }
}
