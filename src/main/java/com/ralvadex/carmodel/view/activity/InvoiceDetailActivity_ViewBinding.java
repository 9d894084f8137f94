/*
 * Binds nine widget fields of the invoice detail screen from a source view hierarchy into the
 * target activity, and sends clicks on the back icon to the activity's onPageBackClick. The
 * constructor looks up each required view by id and type and stores it directly in the target's
 * fields. It keeps the back view so that its listener can be removed later. unbind reverses this:
 * it nulls every bound field, detaches the listener and drops its own target, so a second call
 * throws.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.InvoiceContactUsView;
import com.ralvadex.carmodel.widget.InvoiceDealerListView;
import com.ralvadex.carmodel.widget.InvoiceDetailInfoView;
import com.ralvadex.carmodel.widget.InvoiceDetailListView;
import com.ralvadex.carmodel.widget.InvoiceEndFloatView;
import com.ralvadex.carmodel.widget.InvoicePriceDetailView;
import com.ralvadex.carmodel.widget.InvoiceRecommendListView;
import com.ralvadex.carmodel.widget.InvoiceRelatedPicturesView;

public class InvoiceDetailActivity_ViewBinding<T extends InvoiceDetailActivity>
        implements Unbinder {
    /**
     * Held until unbind clears it; a null value is how unbind detects a repeated call.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener set here, because the back icon is not stored on
     * the target.
     */
    private View backView;

    @UiThread
    public InvoiceDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field description if the id is absent or the view has
        // another type, so the layout and the activity's field types must stay in step.
        target.mEndFloat = Utils.findRequiredViewAsType(source, R.id.carmodel_end_float, "field 'mEndFloat'", InvoiceEndFloatView.class);
        target.mDetailInfo = Utils.findRequiredViewAsType(source, R.id.carmodel_detail_info, "field 'mDetailInfo'", InvoiceDetailInfoView.class);
        target.mPriceView = Utils.findRequiredViewAsType(source, R.id.carmodel_price_view, "field 'mPriceView'", InvoicePriceDetailView.class);
        target.mDealerList = Utils.findRequiredViewAsType(source, R.id.carmodel_dealer_list, "field 'mDealerList'", InvoiceDealerListView.class);
        target.mDetailList = Utils.findRequiredViewAsType(source, R.id.carmodel_detail_list, "field 'mDetailList'", InvoiceDetailListView.class);
        target.mRecommendList = Utils.findRequiredViewAsType(source, R.id.carmodel_recommend_list, "field 'mRecommendList'", InvoiceRecommendListView.class);
        target.mPicView = Utils.findRequiredViewAsType(source, R.id.carmodel_pic_view, "field 'mPicView'", InvoiceRelatedPicturesView.class);
        target.mContactUs = Utils.findRequiredViewAsType(source, R.id.carmodel_contact_us, "field 'mContactUs'", InvoiceContactUsView.class);
        target.mLoadingContent = Utils.findRequiredViewAsType(source, R.id.carmodel_loading_content, "field 'mLoadingContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.carmodel_iv_back, "method 'onPageBackClick'");
        backView = view;
        // The debouncing listener keeps clicks in quick succession from all reaching
        // onPageBackClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPageBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here instead of clearing fields and listeners a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEndFloat = null;
        target.mDetailInfo = null;
        target.mPriceView = null;
        target.mDealerList = null;
        target.mDetailList = null;
        target.mRecommendList = null;
        target.mPicView = null;
        target.mContactUs = null;
        target.mLoadingContent = null;

        // Detaching the listener drops the anonymous class's reference to the target, so the view
        // no longer keeps the activity reachable.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
