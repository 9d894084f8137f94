/*
 * Binds a CarImageCompareFragment to the views of its layout through ButterKnife's Unbinder
 * contract. The constructor looks up fourteen views by resource id under the source view and
 * writes each into a field of the fragment: a group for the first car slot, a group for the
 * second, and the start-compare view. unbind nulls those same fields and the held fragment
 * reference, so it is meant to follow construction and be called once.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarImageCompareFragment_ViewBinding<T extends CarImageCompareFragment> implements Unbinder {
    /**
     * The fragment whose fields were filled in; it becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    protected T target;
    @UiThread
    public CarImageCompareFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, and the
        // quoted field name appears in that error.
        target.mFirstEmpty = Utils.findRequiredViewAsType(source, R.id.first_empty, "field 'mFirstEmpty'", RelativeLayout.class);
        target.mFirstNoImage = Utils.findRequiredViewAsType(source, R.id.first_no_image, "field 'mFirstNoImage'", TextView.class);
        target.mFirstImage = Utils.findRequiredViewAsType(source, R.id.first_car_image, "field 'mFirstImage'", ImageView.class);
        target.mFirstChange = Utils.findRequiredViewAsType(source, R.id.first_image_change, "field 'mFirstChange'", TextView.class);
        target.mFirstCarInfo = Utils.findRequiredViewAsType(source, R.id.first_car_info, "field 'mFirstCarInfo'", TextView.class);
        target.mFirstImageContent = Utils.findRequiredViewAsType(source, R.id.first_image_content, "field 'mFirstImageContent'", RelativeLayout.class);
        target.mFirstContent = Utils.findRequiredViewAsType(source, R.id.first_content, "field 'mFirstContent'", FrameLayout.class);
        target.mSecondEmpty = Utils.findRequiredViewAsType(source, R.id.second_empty, "field 'mSecondEmpty'", RelativeLayout.class);
        target.mSecondNoImage = Utils.findRequiredViewAsType(source, R.id.second_no_image, "field 'mSecondNoImage'", TextView.class);
        target.mSecondImage = Utils.findRequiredViewAsType(source, R.id.second_car_image, "field 'mSecondImage'", ImageView.class);
        target.mSecondChange = Utils.findRequiredViewAsType(source, R.id.second_image_change, "field 'mSecondChange'", TextView.class);
        target.mSecondCarInfo = Utils.findRequiredViewAsType(source, R.id.second_car_info, "field 'mSecondCarInfo'", TextView.class);
        target.mSecondImageContent = Utils.findRequiredViewAsType(source, R.id.second_image_content, "field 'mSecondImageContent'", RelativeLayout.class);
        target.mStartImageCompare = Utils.findRequiredViewAsType(source, R.id.car_start_image_compare, "field 'mStartImageCompare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one ended by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field bound above leaves the fragment holding none of these views once its
        // layout is gone.
        target.mFirstEmpty = null;
        target.mFirstNoImage = null;
        target.mFirstImage = null;
        target.mFirstChange = null;
        target.mFirstCarInfo = null;
        target.mFirstImageContent = null;
        target.mFirstContent = null;
        target.mSecondEmpty = null;
        target.mSecondNoImage = null;
        target.mSecondImage = null;
        target.mSecondChange = null;
        target.mSecondCarInfo = null;
        target.mSecondImageContent = null;
        target.mStartImageCompare = null;

        // Cleared last, after the fields, so the null check above marks this binding as spent.
        this.target = null;
    }
}
