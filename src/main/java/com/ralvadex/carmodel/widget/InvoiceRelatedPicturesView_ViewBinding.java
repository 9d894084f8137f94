/*
 * Connects the nine image, layout and text fields of an InvoiceRelatedPicturesView to views found
 * by id, and sets them all to null on unbind. The target is held only between construction and the
 * single allowed unbind; a second call throws.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;

public class InvoiceRelatedPicturesView_ViewBinding<T extends InvoiceRelatedPicturesView> implements Unbinder {
    protected T target;

    @UiThread
    public InvoiceRelatedPicturesView_ViewBinding(T t, View view) {
        this.target = t;
        // Each lookup throws, naming the field, if the id is missing or the view has another type,
        // so all nine ids must exist in the inflated layout.
        t.mThreeLeft = Utils.findRequiredViewAsType(view, R.id.carmodel_three_left, "field 'mThreeLeft'", RoundedImageView.class);
        t.mThreeRightTop = Utils.findRequiredViewAsType(view, R.id.carmodel_three_right_top, "field 'mThreeRightTop'", RoundedImageView.class);
        t.mThreeRightBottom = Utils.findRequiredViewAsType(view, R.id.carmodel_three_right_bottom, "field 'mThreeRightBottom'", RoundedImageView.class);
        t.mLlThree = Utils.findRequiredViewAsType(view, R.id.carmodel_ll_three, "field 'mLlThree'", LinearLayout.class);
        t.mTwoLeft = Utils.findRequiredViewAsType(view, R.id.carmodel_two_left, "field 'mTwoLeft'", RoundedImageView.class);
        t.mTwoRight = Utils.findRequiredViewAsType(view, R.id.carmodel_two_right, "field 'mTwoRight'", RoundedImageView.class);
        t.mLlTwo = Utils.findRequiredViewAsType(view, R.id.carmodel_ll_two, "field 'mLlTwo'", LinearLayout.class);
        t.mRivOne = Utils.findRequiredViewAsType(view, R.id.carmodel_riv_one, "field 'mRivOne'", RoundedImageView.class);
        t.mTvPicCount = Utils.findRequiredViewAsType(view, R.id.carmodel_tv_pic_count, "field 'mTvPicCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target means unbind has already run, and this is reported as an error rather than
        // ignored.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Drops every view reference held in the target's fields.
            t.mThreeLeft = null;
            t.mThreeRightTop = null;
            t.mThreeRightBottom = null;
            t.mLlThree = null;
            t.mTwoLeft = null;
            t.mTwoRight = null;
            t.mLlTwo = null;
            t.mRivOne = null;
            t.mTvPicCount = null;
            this.target = null;
        }
    }
}
