/*
 * Generated ButterKnife binder for the calculator screen. The constructor finds each required view
 * in the source hierarchy and casts it into the activity's field. Every clickable view gets a
 * debouncing listener that passes the tapped view to the activity's onClick. Views bound for
 * clicks are also kept in private fields, because unbind must later detach their listeners. unbind
 * nulls the activity's fields, then the listeners, then the target, and may run only once per
 * binding.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.MyGridView;

/**
 * Binds by R.id, while the activity's annotations use R2.id (and one number, the loan rows'
 * container, carmodel_ll_load_info). The four consist rows and the rate row are bound only for
 * onClick, which tells every tapped view apart by its id.
 */
public class CarCalculatorActivity_ViewBinding<T extends CarCalculatorActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * Each click view is held only so unbind can remove its listener; for the views bound only for
     * onClick, this is the sole reference.
     */
    private View ivBackView;

    private View tvFullPaidView;

    private View tvLoadPaidView;

    private View tvSelectCarView;

    private View ivShareView;

    private View tvYearRateView;

    private View tvPriceActionView;

    private View rlConsistPriceView;

    private View rlConsistMustPriceView;

    private View rlConsistInsurancePriceView;

    private View llEditRateView;

    /**
     * Must run on the main thread after the layout is inflated into source. A missing id or wrong
     * view type throws at once, so the screen fails on open rather than later with a null field.
     */
    @UiThread
    public CarCalculatorActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception text if the view is missing, naming
        // both the field and the method that needed it.
        view = Utils.findRequiredView(source, R.id.carModel_iv_back, "field 'mBackIv' and method 'onClick'");
        // The view is cast with its own id and field name, so a type mismatch names the field that
        // broke.
        target.mBackIv = Utils.castView(view, R.id.carModel_iv_back, "field 'mBackIv'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listeners share one flag. After a tap, taps on any bound view
        // are ignored until the posted re-enable runs, which stops a double tap from firing
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click funnels into one method, which must branch on the view's id.
                target.onClick(p0);
            }
        });
        // Bound as a plain View, so no type is checked; only the id must be present.
        target.mCalConsistView = Utils.findRequiredView(source, R.id.carmodel_cl_consist, "field 'mCalConsistView'");
        target.mCalFl = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_cal, "field 'mCalFl'", FrameLayout.class);
        target.mCarLoadInfoLl = Utils.findRequiredView(source, R.id.carmodel_ll_load_info, "field 'mCarLoadInfoLl'");
        view = Utils.findRequiredView(source, R.id.carmodel_tv_full_paid, "field 'mFullPaidTv' and method 'onClick'");
        target.mFullPaidTv = Utils.castView(view, R.id.carmodel_tv_full_paid, "field 'mFullPaidTv'", TextView.class);
        tvFullPaidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_load_paid, "field 'mLoadPaidTv' and method 'onClick'");
        target.mLoadPaidTv = Utils.castView(view, R.id.carmodel_tv_load_paid, "field 'mLoadPaidTv'", TextView.class);
        tvLoadPaidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_select_car, "field 'mSelectCarTv' and method 'onClick'");
        target.mSelectCarTv = Utils.castView(view, R.id.carmodel_tv_select_car, "field 'mSelectCarTv'", TextView.class);
        tvSelectCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carModel_iv_share, "field 'mShareIv' and method 'onClick'");
        target.mShareIv = Utils.castView(view, R.id.carModel_iv_share, "field 'mShareIv'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views: found and typed but given no listener, so they never reach onClick.
        target.mNakedPriceTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_whole_car_price, "field 'mNakedPriceTv'", TextView.class);
        target.mFirstPaymentTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_first_payment, "field 'mFirstPaymentTv'", TextView.class);
        target.mSelectCarDesTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_price_form, "field 'mSelectCarDesTv'", TextView.class);
        target.mFirstPaymentMouthlyTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_first_payment_load, "field 'mFirstPaymentMouthlyTv'", TextView.class);
        target.mInsurancePriceTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_insurance_price, "field 'mInsurancePriceTv'", TextView.class);
        target.mNeedPriceTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_need_pay_price, "field 'mNeedPriceTv'", TextView.class);
        target.mShowInsurancePriceIv = Utils.findRequiredViewAsType(source, R.id.carModel_show_insurance_price, "field 'mShowInsurancePriceIv'", ImageView.class);
        target.mShowNeedPriceIv = Utils.findRequiredViewAsType(source, R.id.carModel_show_need_price, "field 'mShowNeedPriceIv'", ImageView.class);
        target.mTaxFreeTagTv1 = Utils.findRequiredViewAsType(source, R.id.carModel_must_need_tag1, "field 'mTaxFreeTagTv1'", TextView.class);
        target.mTaxFreeTagTv2 = Utils.findRequiredViewAsType(source, R.id.carModel_must_need_tag2, "field 'mTaxFreeTagTv2'", TextView.class);
        target.mTaxFreeTagTv = Utils.findRequiredViewAsType(source, R.id.carModel_must_need_tag, "field 'mTaxFreeTagTv'", TextView.class);
        target.mDetailPriceRv = Utils.findRequiredViewAsType(source, R.id.carmodel_must_need_detail_rv, "field 'mDetailPriceRv'", RecyclerView.class);
        target.mInsurancePriceRv = Utils.findRequiredViewAsType(source, R.id.carmodel_insurance_need_detail_rv, "field 'mInsurancePriceRv'", RecyclerView.class);
        target.mFullPaidAmountTv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_full_paid_amount, "field 'mFullPaidAmountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_tv_year_rate, "field 'mYearRateTv' and method 'onClick'");
        // The rate field is an EditText that also gets a click listener, so taps on it reach
        // onClick like the other buttons.
        target.mYearRateTv = Utils.castView(view, R.id.carmodel_tv_year_rate, "field 'mYearRateTv'", EditText.class);
        tvYearRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cast to the module's MyGridView, so the layout must use that class or a subclass at this
        // id.
        target.mPaymentPercentGv = Utils.findRequiredViewAsType(source, R.id.carmodel_gv_payment_percent, "field 'mPaymentPercentGv'", MyGridView.class);
        target.mPaymentYearsGv = Utils.findRequiredViewAsType(source, R.id.carmodel_gv_payment_years, "field 'mPaymentYearsGv'", MyGridView.class);
        target.mInsuranceGv = Utils.findRequiredViewAsType(source, R.id.carmodel_gv_insurance_set, "field 'mInsuranceGv'", MyGridView.class);
        target.mPriceUnite = Utils.findRequiredViewAsType(source, R.id.carmodel_price_unite, "field 'mPriceUnite'", TextView.class);
        // ViewGroup accepts any container class at this id.
        target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_cal_loading_container, "field 'mLoadingContainer'", ViewGroup.class);
        target.mEditNakedPriceIv = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_insurance_price_edit, "field 'mEditNakedPriceIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_tv_price_action, "field 'mActionTv' and method 'onClick'");
        target.mActionTv = Utils.castView(view, R.id.carmodel_tv_price_action, "field 'mActionTv'", TextView.class);
        tvPriceActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mConLL = Utils.findRequiredViewAsType(source, R.id.carModef_cv_calculator_sv, "field 'mConLL'", ViewGroup.class);
        target.mTvXianJinDai = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_xianjindai, "field 'mTvXianJinDai'", TextView.class);
        target.mTvCalculatorExperisal = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_calculator_experisal, "field 'mTvCalculatorExperisal'", TextView.class);
        // From here on the views are needed only for clicks. No target field is set, the
        // description names just the method, and the private field is the only handle unbind has
        // on them.
        view = Utils.findRequiredView(source, R.id.carmodel_rl_consist_price, "method 'onClick'");
        rlConsistPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_rl_consist_must_price, "method 'onClick'");
        rlConsistMustPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_rl_consist_insurance_price, "method 'onClick'");
        rlConsistInsurancePriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_ll_edit_rate, "method 'onClick'");
        llEditRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the activity's fields no longer hold the old views; any later use of them in
        // the activity meets null.
        target.mBackIv = null;
        target.mCalConsistView = null;
        target.mCalFl = null;
        target.mCarLoadInfoLl = null;
        target.mFullPaidTv = null;
        target.mLoadPaidTv = null;
        target.mSelectCarTv = null;
        target.mShareIv = null;
        target.mNakedPriceTv = null;
        target.mFirstPaymentTv = null;
        target.mSelectCarDesTv = null;
        target.mFirstPaymentMouthlyTv = null;
        target.mInsurancePriceTv = null;
        target.mNeedPriceTv = null;
        target.mShowInsurancePriceIv = null;
        target.mShowNeedPriceIv = null;
        target.mTaxFreeTagTv1 = null;
        target.mTaxFreeTagTv2 = null;
        target.mTaxFreeTagTv = null;
        target.mDetailPriceRv = null;
        target.mInsurancePriceRv = null;
        target.mFullPaidAmountTv = null;
        target.mYearRateTv = null;
        target.mPaymentPercentGv = null;
        target.mPaymentYearsGv = null;
        target.mInsuranceGv = null;
        target.mPriceUnite = null;
        target.mLoadingContainer = null;
        target.mEditNakedPriceIv = null;
        target.mActionTv = null;
        target.mConLL = null;
        target.mTvXianJinDai = null;
        target.mTvCalculatorExperisal = null;

        // Removing each listener drops the anonymous class that captures target, so the views no
        // longer keep the activity reachable through it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvFullPaidView.setOnClickListener(null);
        tvFullPaidView = null;
        tvLoadPaidView.setOnClickListener(null);
        tvLoadPaidView = null;
        tvSelectCarView.setOnClickListener(null);
        tvSelectCarView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        tvYearRateView.setOnClickListener(null);
        tvYearRateView = null;
        tvPriceActionView.setOnClickListener(null);
        tvPriceActionView = null;
        rlConsistPriceView.setOnClickListener(null);
        rlConsistPriceView = null;
        rlConsistMustPriceView.setOnClickListener(null);
        rlConsistMustPriceView = null;
        rlConsistInsurancePriceView.setOnClickListener(null);
        rlConsistInsurancePriceView = null;
        llEditRateView.setOnClickListener(null);
        llEditRateView = null;

        // Cleared last, so the null check above catches any repeat call.
        this.target = null;
    }
}
