/*
 * Connects a SimpleSerialItemView to its layout. The constructor looks up each of the fourteen
 * bound views in the source hierarchy by id, checks its type and stores it in the target's
 * package-visible field. unbind sets all those fields and the target reference back to null, so
 * one binder serves one target and unbind may run once.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

public class SimpleSerialItemView_ViewBinding<T extends SimpleSerialItemView> implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as released.
     */
    protected T target;

    @UiThread
    public SimpleSerialItemView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field name goes into that error message.
        target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
        target.tvTagGoPublicSerialLatest = Utils.findRequiredViewAsType(source, R.id.tv_tag_go_public_serial_latest, "field 'tvTagGoPublicSerialLatest'", TextView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.mCarAr = Utils.findRequiredViewAsType(source, R.id.tv_car_ar, "field 'mCarAr'", TextView.class);
        target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_price_desc, "field 'tvPriceDesc'", TextView.class);
        target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
        target.mLlAdvert = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_advert, "field 'mLlAdvert'", LinearLayout.class);
        target.mAdvertTip = Utils.findRequiredViewAsType(source, R.id.carmodel_advert_tip, "field 'mAdvertTip'", ImageView.class);
        target.mAdvertValue = Utils.findRequiredViewAsType(source, R.id.carmodel_advert_value, "field 'mAdvertValue'", TextView.class);
        target.mTvSaleTip = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_sale_tip, "field 'mTvSaleTip'", TextView.class);
        target.mLlItemElectricRange = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_item_electric_range, "field 'mLlItemElectricRange'", LinearLayout.class);
        target.mTextValueElectricRange = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_electric_range_value, "field 'mTextValueElectricRange'", TextView.class);
        target.mTvAsk = Utils.findRequiredViewAsType(source, R.id.carmodel_serial_ask_price, "field 'mTvAsk'", TextView.class);
        target.carmodelMarketNewcarModeltag = Utils.findRequiredViewAsType(source, R.id.carmodel_market_newcar_modeltag, "field 'carmodelMarketNewcarModeltag'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments the target no longer holds references to its row views.
        target.ivCarImage = null;
        target.tvTagGoPublicSerialLatest = null;
        target.tvCarName = null;
        target.mCarAr = null;
        target.tvPriceDesc = null;
        target.tvCarPrice = null;
        target.mLlAdvert = null;
        target.mAdvertTip = null;
        target.mAdvertValue = null;
        target.mTvSaleTip = null;
        target.mLlItemElectricRange = null;
        target.mTextValueElectricRange = null;
        target.mTvAsk = null;
        target.carmodelMarketNewcarModeltag = null;

        this.target = null;
    }
}
