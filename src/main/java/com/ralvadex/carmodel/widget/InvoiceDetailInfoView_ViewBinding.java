/*
 * Connects the info card's seven view fields to their child views by id and clears them again. The
 * constructor looks up each view in the source and casts it to the expected type. It fails with
 * the quoted field name if a view is missing or has another type. unbind sets every field back to
 * null and drops the target, so a second call throws IllegalStateException.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;

public class InvoiceDetailInfoView_ViewBinding<T extends InvoiceDetailInfoView> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
     */
    protected T target;

    @UiThread
    public InvoiceDetailInfoView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvInvoiceCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_invoice_carname, "field 'mTvInvoiceCarName'", TextView.class);
        target.mTvInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_invoice_address, "field 'mTvInvoiceAddress'", TextView.class);
        target.mTvInvoiceDate = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_invoice_date, "field 'mTvInvoiceDate'", TextView.class);
        target.mIvInvoiceIamge = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_invoice_iamge, "field 'mIvInvoiceIamge'", RoundedImageView.class);
        target.carmodelInvoiceText = Utils.findRequiredViewAsType(source, R.id.carmodel_invoice_text, "field 'carmodelInvoiceText'", TextView.class);
        target.mIsCarOwner = Utils.findRequiredViewAsType(source, R.id.carmodel_is_car_owner, "field 'mIsCarOwner'", TextView.class);
        target.mFlPic = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_pic, "field 'mFlPic'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvInvoiceCarName = null;
        target.mTvInvoiceAddress = null;
        target.mTvInvoiceDate = null;
        target.mIvInvoiceIamge = null;
        target.carmodelInvoiceText = null;
        target.mIsCarOwner = null;
        target.mFlPic = null;

        this.target = null;
    }
}
