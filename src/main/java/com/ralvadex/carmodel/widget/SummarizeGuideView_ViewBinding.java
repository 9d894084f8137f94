/*
 * Binds the four guide views of a SummarizeGuideView by id and type. unbind nulls them and the
 * target, so calling it twice throws IllegalStateException.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.carmodel.R;

public class SummarizeGuideView_ViewBinding<T extends SummarizeGuideView> implements Unbinder {
    protected T target;
    @UiThread
    public SummarizeGuideView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type.
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.carmodel_lav_guide_anim, "field 'mLottieAnimationView'", LottieAnimationView.class);

        target.mFlGuideGroup = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_guide_group, "field 'mFlGuideGroup'", FrameLayout.class);
        target.mIvGuideHand = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_guide_hand, "field 'mIvGuideHand'", ImageView.class);
        target.mTvGuideText = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_guide_text, "field 'mTvGuideText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments the guide view no longer holds its child view references.
        target.mLottieAnimationView = null;

        target.mFlGuideGroup = null;
        target.mIvGuideHand = null;
        target.mTvGuideText = null;

        this.target = null;
    }
}
