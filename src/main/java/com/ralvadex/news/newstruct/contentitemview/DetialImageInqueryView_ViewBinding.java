/*
 * Connects five child-view fields of a DetialImageInqueryView to views by id, and clears them in
 * unbind. Clearing is allowed once per binding object.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

/**
 * 图文车询价
 */

public class DetialImageInqueryView_ViewBinding<T extends DetialImageInqueryView> implements Unbinder {
    protected T target;

    @UiThread
    public DetialImageInqueryView_ViewBinding(T target, View source) {
        this.target = target;
        // The field names and ids cross over: R.id.car_price_txt fills mCarPrice, while
        // R.id.car_price below fills mCarTxt.
        target.mCarName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'mCarName'", TextView.class);
        target.mCarPrice = Utils.findRequiredViewAsType(source, R.id.car_price_txt, "field 'mCarPrice'", TextView.class);
        // Each lookup fails if its view is missing or has a different type.
        target.mAskPriceTxt = Utils.findRequiredViewAsType(source, R.id.tv_ask_price, "field 'mAskPriceTxt'", TextView.class);
        target.mCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'mCarImage'", ImageView.class);
        target.mCarTxt = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'mCarTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws when unbind has already run, since target is null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCarName = null;
        target.mCarPrice = null;
        target.mAskPriceTxt = null;
        target.mCarImage = null;
        target.mCarTxt = null;

        // A null target marks the bindings as cleared.
        this.target = null;
    }
}
