/*
 * Runs a car cost calculator: for one car model it loads pricing data through the presenter and
 * shows the bare price, required fees, an insurance set, and either full-payment or loan figures
 * with a down payment and monthly instalment. The car's identity comes from intent extras or, when
 * those are empty, from the shared CarModelBundle store, and the car is saved back there.
 * Responses reach onRequestSuccess keyed by tag. The car-info response builds carInfo and the two
 * detail adapters, which every later recalculation reads. User choices (pay tab, down-payment
 * share, term, rate, insurance set, insured amounts, glass type) live in fields and feed each
 * presenter calculation, and most changes end in refreshPriceDisplay or a narrower refresh method.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarCalculatorPresenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CarCalChoiceAdapter;
import com.ralvadex.carmodel.adapter.CarInsuranceDetailAdapter;
import com.ralvadex.carmodel.adapter.CarNeedPaymentDetailAdapter;
import com.ralvadex.carmodel.adapter.PaymentOptionAdapter;
import com.ralvadex.carmodel.adapter.InsuranceTagAdapter;
import com.ralvadex.carmodel.bean.CalculatorLoanBean;
import com.ralvadex.carmodel.bean.CarCalculatorInfoBean;
import com.ralvadex.carmodel.bean.CarCalculatorInfoShareBean;
import com.ralvadex.carmodel.bean.CarCalculatorInsuranceTagBean;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.LoanCalButtonBean;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.bean.ResIOSAppStoreBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelCarBean;
import com.ralvadex.carmodel.bean.event.CarModelCityChangeEvent;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.widget.MyGridView;
import com.ralvadex.carmodel.widget.dialog.CalcPriceBottomDialog;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.router.Router;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.ralvadex.carmodel.model.CarCalConst.*;

@ActivityRouter(path = "xuanche.calculator", description = "计算器")
public class CarCalculatorActivity extends BaseCarModelActivity implements Loading.OnReloadListener {

    public static final String KEY_PARAM = "paramKey";
    public static final String KEY_CAR_ID = "carCalCarId";
    public static final String KEY_CAR_NAME = "carCalCarName";
    public static final String KEY_CAR_SERIAL_ID = "carCalCarSerialId";

    /**
     * Price extras: buildIntentWithPrices stores them as ints, and the param injector also accepts
     * numeric strings. A value of 0 means no price was given.
     */
    public static final String KEY_CAR_NAKED_PRICE = "CAR_CAL_CAR_NAKED_PRICE";//裸车价
    public static final String KEY_CAR_GUIDE_PRICE = "CAR_CAL_CAR_GUIDE_PRICE";//指导价
    public static final String KEY_CAR_NATION_PRICE = "CAR_CAL_CAR_NATION_PRICE";//国标价

    /**
     * Extra name handed to the car selector and then used to read its result, a ThreeLevelCarBean
     * encoded as a JSON string.
     */
    private static final String KEY_CAR_SELECTED = "carSelected";
    private static final int REQUEST_CODE_CAR_SELECT = 101;
    /**
     * Request tags: each load call passes one, and onRequestStart, onRequestSuccess and
     * onRequestFail use it to tell which response arrived.
     */
    private static final String TAG_CAR_INFO = "carCalCarInfo";
    private static final String TAG_CAR_INFO_SHARE = "carCalCarInfoShare";

    private static final String TAG_LOAN_CAL_BUTTON = "getLoanCalButton";
    private static final String TAG_XIANJINDAI = "CAR_CAL_GET_XIANJINDAI";

    private static final String TAG_CALC_DEALER_LIST = "S_TAG_GET_CALC_DEALER_LIST";

    private static final String TAG_SERIAL_MIN_PRICE = "S_TAG_GET_SERIAL_MIN_PRICE";

    @BindView(R2.id.carModel_iv_back)
    ImageView mBackIv;
    @BindView(R2.id.carmodel_cl_consist)
    View mCalConsistView;
    @BindView(R2.id.carmodel_fl_cal)
    FrameLayout mCalFl;
    @BindView(2131493576)
    View mCarLoadInfoLl;
    @BindView(R2.id.carmodel_tv_full_paid)
    TextView mFullPaidTv;
    @BindView(R2.id.carmodel_tv_load_paid)
    TextView mLoadPaidTv;
    @BindView(R2.id.carmodel_tv_select_car)
    TextView mSelectCarTv;
    @BindView(R2.id.carModel_iv_share)
    ImageView mShareIv;
    @BindView(R2.id.carmodel_tv_whole_car_price)
    TextView mNakedPriceTv;
    @BindView(R2.id.carmodel_tv_first_payment)
    TextView mFirstPaymentTv;
    @BindView(R2.id.carmodel_tv_price_form)
    TextView mSelectCarDesTv;
    @BindView(R2.id.carmodel_tv_first_payment_load)
    TextView mFirstPaymentMouthlyTv;
    @BindView(R2.id.carmodel_tv_insurance_price)
    TextView mInsurancePriceTv;
    @BindView(R2.id.carmodel_tv_need_pay_price)
    TextView mNeedPriceTv;
    @BindView(R2.id.carModel_show_insurance_price)
    ImageView mShowInsurancePriceIv;
    @BindView(R2.id.carModel_show_need_price)
    ImageView mShowNeedPriceIv;
    @BindView(R2.id.carModel_must_need_tag1)
    TextView mTaxFreeTagTv1;
    @BindView(R2.id.carModel_must_need_tag2)
    TextView mTaxFreeTagTv2;
    @BindView(R2.id.carModel_must_need_tag)
    TextView mTaxFreeTagTv;
    @BindView(R2.id.carmodel_must_need_detail_rv)
    RecyclerView mDetailPriceRv;
    @BindView(R2.id.carmodel_insurance_need_detail_rv)
    RecyclerView mInsurancePriceRv;
    @BindView(R2.id.carmodel_tv_full_paid_amount)
    TextView mFullPaidAmountTv;
    @BindView(R2.id.carmodel_tv_year_rate)
    EditText mYearRateTv;
    @BindView(R2.id.carmodel_gv_payment_percent)
    MyGridView mPaymentPercentGv;
    @BindView(R2.id.carmodel_gv_payment_years)
    MyGridView mPaymentYearsGv;
    @BindView(R2.id.carmodel_gv_insurance_set)
    MyGridView mInsuranceGv;
    @BindView(R2.id.carmodel_price_unite)
    TextView mPriceUnite;
    @BindView(R2.id.carmodel_cal_loading_container)
    ViewGroup mLoadingContainer;
    @BindView(R2.id.carmodel_tv_insurance_price_edit)
    ImageView mEditNakedPriceIv;
    @BindView(R2.id.carmodel_tv_price_action)
    TextView mActionTv;
    @BindView(R2.id.carModef_cv_calculator_sv)
    ViewGroup mConLL;
    @BindView(R2.id.carmodel_tv_xianjindai)
    TextView mTvXianJinDai;
    @BindView(R2.id.carmodel_tv_calculator_experisal)
    TextView mTvCalculatorExperisal;

    /**
     * Filled from intent extras. When carId arrives empty, syncCarArgsWithBundle replaces all
     * three strings with the last car saved in the shared CarModelBundle store.
     */
    @IntentParam(key = KEY_CAR_NAME)
    String carName;

    @IntentParam(key = KEY_CAR_ID)
    String carId;

    @IntentParam(key = KEY_CAR_SERIAL_ID)
    String serialId;

    /**
     * Preset prices from the intent, 0 when absent. bindCarInfo uses the first non-zero of the
     * naked, guide and nation prices. onActivityResult zeroes all three, so a newly selected car
     * falls back to its own reference price.
     */
    @IntentParam(key = KEY_CAR_NAKED_PRICE)
    int nakedPrice;

    @IntentParam(key = KEY_CAR_NATION_PRICE)
    int nationPrice;

    @IntentParam(key = KEY_CAR_GUIDE_PRICE)
    int guidePrice;

    /**
     * Reference total price from the serial min-price response. When it is non-empty, the
     * full-payment action becomes a transaction-price lookup, and openPriceInquiry opens the
     * transaction dialog.
     */
    private String referPrice;
    /**
     * Null until the first car-info response. bindCarInfo sets it, and most refresh and
     * calculation methods dereference it, so they may run only after that.
     */
    private CarCalculatorInfoBean carInfo;
    private PopupWindow choicePopup;
    /**
     * Index into mPaymentYears, mPaymentYearsTags and mPaymentYearRates, default 2. It must stay
     * declared above yearRate, whose initializer reads it, because field initializers run in
     * source order.
     */
    private int yearIndex = 2;
    /**
     * firstPaidIndex indexes mFirstPaidPercentTags; payTypeIndex is 0 for the full-payment tab and
     * 1 for the loan tab.
     */
    private int firstPaidIndex;
    private int payTypeIndex;
    /**
     * 0, 1 or 2 for the full, value and economy insurance sets, or -1 once the user edits a single
     * insurance row by hand.
     */
    private int insuranceIndex;
    /**
     * Annual rate text with a trailing "%", for example "4.9%". The rate field shows it without
     * the sign. A custom rate replaces it until another term is picked.
     */
    private String yearRate = mPaymentYearRates[yearIndex];
    /**
     * User-chosen insured amounts, kept outside carInfo so that bindCarInfo can copy them into the
     * bean of every newly loaded car. showChoicePopup updates both copies.
     */
    private int thirdInsuredAmount = 200000;
    /**
     * -1 means the user has made no glass choice, in which case bindCarInfo derives 0 or 1 from
     * the car.
     */
    private int glassType = -1;
    private int nickInsuredAmount = 5000;
    private int driverInsuredAmount = 20000;
    private int passengerInsuredAmount = 20000;
    /**
     * Captured before each insurance-grid tap so showInsuranceChangeToast can compare the old and
     * new set prices.
     */
    private int previousInsuranceIndex;
    private ArrayList<CarCalculatorInsuranceTagBean> insuranceTags;
    private CarNeedPaymentDetailAdapter needPaymentAdapter;
    private CarInsuranceDetailAdapter insuranceDetailAdapter;
    private InsuranceTagAdapter insuranceAdapter;
    private Loading loading;
    /**
     * Created once and attached to the rate field in setupYearRateInput.
     */
    private YearRateWatcher yearRateWatcher;

    private CarCalculatorInfoShareBean shareInfo;
    /**
     * Subscription to the config read in requestLoanButton; onDestroy disposes it.
     */
    private Disposable requestDisposable;
    /**
     * Loan link from the loan-button response, with tracking parameters appended according to the
     * flag. loanFlag (1, 2 or 3) also picks the click event reported in openLoanPage.
     */
    private String loanUrl;
    private int loanFlag;
    /**
     * Config flag read in requestLoanButton that gates the low-interest action on the loan tab. It
     * stays false until the config read delivers.
     */
    private boolean lowInterestEnabled;

    private CalcPriceBottomDialog priceDialog;

    /**
     * Both presenter hooks delegate to onCancel, so each call builds a new CarCalculatorPresenter
     * bound to this activity.
     */
    @Override
    public BasePresenter createPresenter() {
        return onCancel();
    }

    @Override
    public Object getPresenter() {
        return onCancel();
    }

    /**
     * Intent for a car without preset prices. The three price extras stay absent, so the fields
     * remain 0 and bindCarInfo uses the car's reference price.
     */
    public static Intent buildIntent(Context context, String paramKey, @Nullable String carId, @Nullable String serialId, @Nullable String carName) {
        Intent intent = new Intent(context, CarCalculatorActivity.class);
        intent.putExtra(KEY_PARAM, paramKey);
        intent.putExtra(KEY_CAR_ID, carId);
        intent.putExtra(KEY_CAR_SERIAL_ID, serialId);
        intent.putExtra(KEY_CAR_NAME, carName);
        return intent;
    }

    /**
     * Same extras plus the three prices as int extras. bindCarInfo takes the first non-zero of
     * naked, guide and nation price; for example, naked 0 and guide 150000 gives 150000.
     */
    public static Intent buildIntentWithPrices(Context context, String paramKey, @Nullable String carId, @Nullable String serialId, @Nullable String carName, int nakedPrice, int guidePrice, int nationPrice) {
        Intent intent = new Intent(context, CarCalculatorActivity.class);
        intent.putExtra(KEY_PARAM, paramKey);
        intent.putExtra(KEY_CAR_ID, carId);
        intent.putExtra(KEY_CAR_SERIAL_ID, serialId);
        intent.putExtra(KEY_CAR_NAME, carName);
        intent.putExtra(KEY_CAR_NAKED_PRICE, nakedPrice);
        intent.putExtra(KEY_CAR_GUIDE_PRICE, guidePrice);
        intent.putExtra(KEY_CAR_NATION_PRICE, nationPrice);
        return intent;
    }


    /**
     * Setup must come before the requests. requestCarInfo uses the loading view built in
     * setupPriceViews, and syncCarArgsWithBundle must settle carId and serialId before they are
     * sent.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_calculator);
        setTitleBack(getResources().getColor(R.color.carmodel_c_282730), true);

        setupPriceViews();
        setupYearRateInput();

        syncCarArgsWithBundle();
        requestCarInfo();
        requestLoanButton();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the config callback from writing lowInterestEnabled once the activity is
        // gone; the price dialog is then dismissed and released.
        super.onDestroy();
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        if (priceDialog != null) {
            priceDialog.dismiss();
            priceDialog = null;
        }
    }

    private void setupPriceViews() {
        // Both detail lists sit inside the outer scrolling container. Turning nested scrolling off
        // lets that container scroll them, and focusableInTouchMode false keeps them from taking
        // focus.
        mInsurancePriceRv.setLayoutManager(new LinearLayoutManager(this));
        mInsurancePriceRv.setNestedScrollingEnabled(false);
        mInsurancePriceRv.setFocusableInTouchMode(false);

        mDetailPriceRv.setLayoutManager(new LinearLayoutManager(this));
        mDetailPriceRv.setNestedScrollingEnabled(false);
        mDetailPriceRv.setFocusableInTouchMode(false);

        // The bottom dialog is created once and reused. It receives dealer lists from
        // bindDealerList, and its price callbacks write into carInfo, so they need a loaded car.
        priceDialog = new CalcPriceBottomDialog(this);
        priceDialog.setListener(new CalcPriceBottomDialog.OnCalcPriceListener() {
            @Override
            public void onPriceConfirmed(int price) {
                // Sets the bare price and recomputes every figure from it.
                carInfo.setNakedPrice(price);
                refreshPriceDisplay();
                EventReporter.trackClick("luochejiaxiugai");
            }

            @Override
            public void onDealerSelected(int position) {
                carInfo.setNakedPrice(position);
                refreshPriceDisplay();
            }

            @Override
            public void onVendorSelected(CarModelCommonVendorBean bean) {
                // Passes the call request to the clue service by router path, with the current
                // car, the dealer id, the dealer's call-center number and the current and last
                // page names.
                Router.callMethod()
                        .setServicePath("ralvadex://draronoApp/clues.core")
                        .setMethodValue("callPhone")
                        .addMethodParams("key_activity", CarCalculatorActivity.this)
                        .addMethodParams("key_serialId", com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(serialId))
                        .addMethodParams("key_carId", com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(carId))
                        .addMethodParams("key_type", 1)
                        .addMethodParams("key_id", com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(bean.getDealerId()))
                        .addMethodParams("key_salerId", "")
                        .addMethodParams("key_phone", com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(bean.getCallCenterNumber()))
                        .addMethodParams("key_pfrom", com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(Eventor.getLastPage()))
                        .addMethodParams("key_crgn", com.ralvadex.carmodel.utils.StringUtils.nullToEmpty("liebiao"))
                        .addMethodParams("key_ptitle", com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(Eventor.getCurrentPage()))
                        .execute();
            }
        });
        // hidePriceViews collapsed both detail lists when the dialog opened, so on dismiss the
        // dialog is reset and the hint text may show again.
        priceDialog.setOnDismissListener(dialog -> {
            if (priceDialog != null) {
                priceDialog.reset();
            }
            updateExperienceVisibility();
        });

        // Created once; a retry from the loading view's error state calls reload.
        if (loading == null) {
            loading = Loading.create(this, mLoadingContainer);
            loading.setOnReloadListener(this);
        }
    }

    private void setupYearRateInput() {
        // Applies a typed rate when the keyboard action fires. Empty input restores the preset
        // rate of the current term. A value above 10 is rejected with a toast and yearRate stays
        // unchanged. Otherwise the text gains a "%" ("4.9" becomes "4.9%") and the rate-dependent
        // figures are recomputed.
        mYearRateTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String rateStr = mYearRateTv.getText().toString().trim();
                if (StringUtils.isEmpty(rateStr)) {
                    mYearRateTv.setText(mPaymentYearRates[yearIndex].replace("%", ""));
                    return false;
                }
                // A lone "." skips the range check, because Double.parseDouble throws on it.
                if (!rateStr.equals(".")) {
                    double rate = Double.parseDouble(rateStr);
                    if (rate > 10) {
                        ToastUtils.show(getString(R.string.carmodel_s_cal_load_rate));
                        return false;
                    }
                }
                yearRate = rateStr + "%";
                refreshPaymentAmounts();
                EventReporter.trackClick("zidingyililv");
                new EventReporter.Builder()
                        .setReftype(com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(yearRate))
                        .setCtitle("zidingyililv")
                        .setType(Eventor.Type.CLICK)
                        .build().report();
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs.
                return false;
            }
        });
        // The watcher is created once, and setupYearRateInput runs only from onCreate, so the
        // field gets a single watcher.
        if (yearRateWatcher == null) {
            yearRateWatcher = new YearRateWatcher();
        }
        mYearRateTv.addTextChangedListener(yearRateWatcher);
    }

    /**
     * An empty carId means no car was passed, so the last car saved in the shared CarModelBundle
     * store is restored. Otherwise the given car is written there, followed by a commit.
     */
    private void syncCarArgsWithBundle() {
        if (StringUtils.isEmpty(carId)) {
            carId = BundleBuilder.of(CarModelBundle.class).getString(KEY_CAR_ID);
            serialId = BundleBuilder.of(CarModelBundle.class).getString(KEY_CAR_SERIAL_ID);
            carName = BundleBuilder.of(CarModelBundle.class).getString(KEY_CAR_NAME);
        } else {
            BundleBuilder.of(CarModelBundle.class).put(KEY_CAR_ID, carId);
            BundleBuilder.of(CarModelBundle.class).put(KEY_CAR_NAME, carName);
            BundleBuilder.of(CarModelBundle.class).put(KEY_CAR_SERIAL_ID, serialId);
            BundleBuilder.of(CarModelBundle.class).commit();
        }
    }

    /**
     * Share info and loan products are requested even without a car. Without a carId the
     * calculator stays hidden behind an empty-state prompt. With one, the known car name is shown
     * at once while its calculator info loads.
     */
    private void requestCarInfo() {
        ((CarCalculatorPresenter) presenter).loadShareInfo(TAG_CAR_INFO_SHARE);
        ((CarCalculatorPresenter) presenter).loadLoanProducts(TAG_XIANJINDAI, carId, serialId);
        if (StringUtils.isEmpty(carId)) {
            mCalConsistView.setVisibility(View.GONE);
            loading.setStatus(Loading.Status.EMPTY, getString(R.string.carmodel_cal_no_select_car), "");
        } else {
            if (!StringUtils.isEmpty(carName)) {
                mSelectCarTv.setText(carName);
            }
            ((CarCalculatorPresenter) presenter).loadCalculatorInfo(TAG_CAR_INFO, carId);
        }
    }

    /**
     * Requests the loan button and reads the remote config flag behind lowInterestEnabled. It runs
     * again after a city change and after a new car is chosen, and each call replaces
     * requestDisposable.
     */
    private void requestLoanButton() {
        ((CarCalculatorPresenter) presenter).loadLoanButton(TAG_LOAN_CAL_BUTTON, carId, serialId, this);
        requestDisposable = ConfigReader.read("iOSAppStore_jisu", ResIOSAppStoreBean.class)
                .subscribe((Bean) -> {
                    if (Bean == null) {
                        return;
                    }
                    // Only the flag is stored. An error from the config read is swallowed and
                    // leaves the flag as it was.
                    lowInterestEnabled = Bean.getiOSLoan().isShown();
                    if (mTvXianJinDai == null) {
                        return;
                    }
                }, (Throwable e) -> {
                });
    }

    /**
     * Recomputes the figures that depend on the rate after a rate edit: the monthly instalment,
     * the total for the current tab and, on the loan tab, the amount in the
     * carmodel_s_more_full_paid caption.
     */
    private void refreshPaymentAmounts() {
        int paidValue = ((CarCalculatorPresenter) presenter).calcLoanPayment(carInfo, mFirstPaidPercentTags[firstPaidIndex],
                yearRate, mPaymentYears[yearIndex]);
        mFirstPaymentMouthlyTv.setText(((CarCalculatorPresenter) presenter).formatAmount(paidValue));
        int totalValue = calcFullPaidAmount();
        mFullPaidAmountTv.setText(((CarCalculatorPresenter) presenter).formatAmount(totalValue));
        if (payTypeIndex == 1) {
            int loanValue = calcLoanFullPaid();
            mSelectCarDesTv.setText(getString(R.string.carmodel_s_more_full_paid, ((CarCalculatorPresenter) presenter).formatAmount(loanValue)));
        }
    }

    /**
     * Total for the large amount field. It returns 0 until bindCarInfo has created carInfo and the
     * insurance adapter, and a 0 makes the refresh methods hide the unit label.
     */
    private int calcFullPaidAmount() {
        if (carInfo == null || insuranceDetailAdapter == null) {
            return 0;
        }
        if (payTypeIndex == 1) {
            // The loan total takes the down-payment share, set index, rate and term. The
            // full-payment total takes only the car, the set index and the insurance rows.
            return ((CarCalculatorPresenter) presenter).calcTotalCost(carInfo, mFirstPaidPercentTags[firstPaidIndex], insuranceIndex, yearRate, mPaymentYears[yearIndex], insuranceDetailAdapter.getItems());
        } else {
            return ((CarCalculatorPresenter) presenter).calcOverallPayment(carInfo, insuranceIndex, insuranceDetailAdapter.getItems());
        }
    }

    /**
     * Runs on every car-info response. New grid adapters keep the current down-payment, term and
     * insurance selections, and the three insurance tags are priced from the new carInfo. The tag
     * order (full, value, economy) must match insuranceIndex and the row states set in
     * applyInsuranceSelection.
     */
    private void setupPaymentOptions() {
        PaymentOptionAdapter percentAdapter = new PaymentOptionAdapter(this, Arrays.asList(mFirstPaidPercentTags));
        PaymentOptionAdapter yearAdapter = new PaymentOptionAdapter(this, Arrays.asList(mPaymentYearsTags));
        yearAdapter.setSelectedIndex(yearIndex);
        percentAdapter.setSelectedIndex(firstPaidIndex);
        mPaymentPercentGv.setAdapter(percentAdapter);
        mPaymentYearsGv.setAdapter(yearAdapter);
        // A down-payment tap recomputes only the down payment, monthly instalment and totals.
        // Positions 0-3 each report their own click event.
        mPaymentPercentGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                percentAdapter.setSelectedIndex(position);
                percentAdapter.notifyDataSetChanged();
                firstPaidIndex = position;
                refreshFirstPayment();
                if (position == 0) {
                    EventReporter.trackClick("shoufubili30");
                } else if (position == 1) {
                    EventReporter.trackClick("shoufubili40");
                } else if (position == 2) {
                    EventReporter.trackClick("shoufubili50");
                } else if (position == 3) {
                    EventReporter.trackClick("shoufubili60");
                }
            }
        });
        // Picking a term also resets yearRate to that term's preset, discarding any custom rate.
        // The rate is shown without the "%" ("4.9%" shows "4.9"), and setting the text runs
        // YearRateWatcher.
        mPaymentYearsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                yearAdapter.setSelectedIndex(position);
                yearAdapter.notifyDataSetChanged();
                yearIndex = position;
                yearRate = mPaymentYearRates[yearIndex];
                refreshPaymentAmounts();
                mYearRateTv.setText(yearRate.substring(0, yearRate.length() - 1));
                if (position == 0) {
                    EventReporter.trackClick("huankuannianxian1");
                } else if (position == 1) {
                    EventReporter.trackClick("huankuannianxian2");
                } else if (position == 2) {
                    EventReporter.trackClick("huankuannianxian3");
                } else if (position == 3) {
                    EventReporter.trackClick("huankuannianxian4");
                } else if (position == 4) {
                    EventReporter.trackClick("huankuannianxian5");
                }
            }
        });
        insuranceTags = new ArrayList();
        for (int i = 0; i < 3; i++) {
            CarCalculatorInsuranceTagBean tagBean = new CarCalculatorInsuranceTagBean();
            if (i == 0) {
                tagBean.setName(getString(R.string.carmodel_s_full_insurance_set));
                tagBean.setPrice(((CarCalculatorPresenter) presenter).calcInsuranceTotal(carInfo));
            } else if (i == 1) {
                tagBean.setName(getString(R.string.carmodel_s_xingjiabi_insurance_set));
                tagBean.setPrice(((CarCalculatorPresenter) presenter).calcCoreInsurance(carInfo));
            } else {
                tagBean.setName(getString(R.string.carmodel_s_jingji_insurance_set));
                tagBean.setPrice(((CarCalculatorPresenter) presenter).calcTrafficInsurance(carInfo));
            }
            insuranceTags.add(tagBean);
        }
        insuranceAdapter = new InsuranceTagAdapter(this, insuranceTags);
        mInsuranceGv.setAdapter(insuranceAdapter);
        insuranceAdapter.setSelectedIndex(insuranceIndex);
        // On an insurance-set tap, previousInsuranceIndex is captured before insuranceIndex
        // changes so the toast can compare prices. Totals are refreshed from the new index, and
        // the row states are switched after that.
        mInsuranceGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                previousInsuranceIndex = insuranceIndex;
                insuranceIndex = position;
                insuranceAdapter.setSelectedIndex(position);
                insuranceAdapter.notifyDataSetChanged();
                refreshInsuranceDisplay();
                showInsuranceChangeToast();
                applyInsuranceSelection();
                if (position == 0) {
                    EventReporter.trackClick("quanxiantaocan");
                } else if (position == 1) {
                    EventReporter.trackClick("xingjiabitaocan");
                } else if (position == 2) {
                    EventReporter.trackClick("jingjitaocan");
                }
            }
        });
    }

    private void applyInsuranceSelection() {
        // The rows follow the prices of the three sets (presenter.calcItemCost): the full set
        // counts every row, the value set rows 0-2 plus driver and passenger, the economy set
        // rows 0-2.
        if (insuranceIndex == 0) {
            ((CarCalculatorPresenter) presenter).clearStates(insuranceDetailAdapter.getItems());
        } else if (insuranceIndex == 1) {
            ((CarCalculatorPresenter) presenter).setOptionalItemStates(insuranceDetailAdapter.getItems());
        } else if (insuranceIndex == 2) {
            ((CarCalculatorPresenter) presenter).setBasicItemStates(insuranceDetailAdapter.getItems());
        }
        // The presenter changed the row states in place, so the list must be told to redraw.
        insuranceDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Reports the price difference when switching sets. It is skipped for a repeat tap and when
     * previousInsuranceIndex is -1 after a hand edit. Example: old set 5000, new set 3000 gives
     * diff -2000, so the toast names the old set, uses the "less" word and shows 2000.
     */
    private void showInsuranceChangeToast() {
        if (previousInsuranceIndex >= 0 && previousInsuranceIndex < insuranceTags.size() && previousInsuranceIndex != insuranceIndex) {
            int diff = insuranceTags.get(insuranceIndex).getPrice() - insuranceTags.get(previousInsuranceIndex).getPrice();
            ToastUtils.show(getString(R.string.carmodel_s_insurance_set_change,
                    insuranceTags.get(previousInsuranceIndex).getName(),
                    diff > 0 ? getString(R.string.carmodel_s_more) : getString(R.string.carmodel_s_less),
                    Math.abs(diff)));
        }
    }


    /**
     * 构造自己的presenter
     */
    public CarCalculatorPresenter onCancel() {
        return new CarCalculatorPresenter(this);
    }

    /**
     * Only the car-info request drives the loading view; other requests start without it.
     */
    @Override
    public void onRequestStart(String tag) {
        if (TAG_CAR_INFO.equals(tag)) {
            loading.setStatus(Loading.Status.START);
        }
    }

    /**
     * Routes each response by tag. The car-info response builds the calculator; the others store
     * values, update labels or fill the dealer list.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (TAG_CAR_INFO.equals(tag)) {
            // The serial min-price request starts only here, after car info arrives, and its
            // response may rewrite the action label set just below.
            loading.setStatus(Loading.Status.SUCCESS);

            ((CarCalculatorPresenter)presenter).loadSerialMinPrice(TAG_SERIAL_MIN_PRICE, serialId);

            // Sets the action label for the active tab: the ask-price text on full payment, or the
            // low-interest text on the loan tab, shown only when the config flag is on.
            if (payTypeIndex == 0 && !StringUtils.isEmpty(carId)) {
                mActionTv.setText(getString(R.string.carmodel_s_carcalculator_ask_all));
                mActionTv.setVisibility(View.VISIBLE);
            } else if (payTypeIndex == 1 && lowInterestEnabled && !StringUtils.isEmpty(carId)) {
                mActionTv.setVisibility(View.VISIBLE);
                mActionTv.setText(getString(R.string.carmodel_s_carcalculator_low_interest));
            }

            CarCalculatorInfoBean bean = (CarCalculatorInfoBean) data;
            // bindCarInfo sets carInfo and the adapters, which refreshPriceDisplay then reads.
            bindCarInfo(bean);
            refreshPriceDisplay();
            // Type 1 first attaches the insurance adapter and its listeners. Type 0 then closes
            // the insurance panel and toggles the must-pay list with its adapter attached. Any
            // exception is only printed.
            try {
                if (carInfo != null) {
                    togglePanel(1);
                    togglePanel(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TAG_CAR_INFO_SHARE.equals(tag)) {
            CarCalculatorInfoShareBean res = (CarCalculatorInfoShareBean) data;
            shareInfo = res;
        } else if (TAG_XIANJINDAI.equals(tag)) {
            // Only a CalculatorLoanBean payload is handled; any other payload is ignored.
            if (data instanceof CalculatorLoanBean) {
                CalculatorLoanBean loanBean = (CalculatorLoanBean) data;
                String text = loanBean.text;
                String url = loanBean.url;
                if (!StringUtils.isEmpty(text) && !StringUtils.isEmpty(url) && lowInterestEnabled) {
                    mTvXianJinDai.setVisibility(View.GONE);
                } else {
                    mTvXianJinDai.setVisibility(View.GONE);
                }
            }
        } else if (TAG_CALC_DEALER_LIST.equals(tag)) {
            // A null result clears the dialog's dealers.
            CarSerialVendorListResponseBean dealerBean = (CarSerialVendorListResponseBean) data;
            bindDealerList(dealerBean);
        } else if (TAG_LOAN_CAL_BUTTON.equals(tag)) {
            if (data == null || !(data instanceof LoanCalButtonBean)) {
                return;
            }
            LoanCalButtonBean bean = (LoanCalButtonBean) data;
            loanUrl = bean.getSchema();
            loanFlag = bean.getFlg();
            // Tracking parameters are appended by flag; for example, flag 3 adds
            // "&ctitle=daikuan&ptitle=" plus the current page name. Any other flag keeps the link
            // as received.
            if (1 == loanFlag) {
                loanUrl = loanUrl + "&ctitle=yichehuidaikuanmaiche&ptitle=" + com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(Eventor.getCurrentPage());
            } else if (2 == loanFlag) {
                loanUrl = loanUrl + "&ctitle=yipaidaikuanmaiche&ptitle=" + com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(Eventor.getCurrentPage());
            } else if (3 == loanFlag) {
                loanUrl = loanUrl + "&ctitle=daikuan&ptitle=" + com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(Eventor.getCurrentPage());
            }
        } else if (StringUtils.isEqual(TAG_SERIAL_MIN_PRICE, tag)) {
            if (data instanceof MinPriceBean) {
                MinPriceBean priceBean = (MinPriceBean) data;
                // Stored for the action label and openPriceInquiry. The label is rewritten here
                // because this response comes after the car-info response has already set it.
                referPrice = priceBean.referTotalPrice;
                if (payTypeIndex == 0 && !StringUtils.isEmpty(carId)) {
                    if (!StringUtils.isEmpty(referPrice)) {
                        mActionTv.setText("查成交价");
                    } else {
                        mActionTv.setText(getString(R.string.carmodel_s_carcalculator_ask_all));
                    }
                    mActionTv.setVisibility(View.VISIBLE);
                } else if (payTypeIndex == 1 && lowInterestEnabled && !StringUtils.isEmpty(carId)) {
                    mActionTv.setVisibility(View.VISIBLE);
                    mActionTv.setText(getString(R.string.carmodel_s_carcalculator_low_interest));
                }
            }
        }
    }

    /**
     * Installs a loaded car as carInfo and prepares every piece of state the refresh methods read.
     * It also requests the dealer list for the price dialog.
     */
    private void bindCarInfo(CarCalculatorInfoBean data) {
        if (data == null) {
            return;
        }

        carInfo = data;

        int orgCarId = carInfo.getCarID();
        ((CarCalculatorPresenter) presenter).loadDealers(TAG_CALC_DEALER_LIST, String.valueOf(orgCarId), AppInfoUtils.getPrimaryConfig());

        // Price precedence is the preset naked price, then the guide price, then the nation price.
        // If all three are 0, the car's reference price string is used, and an empty one gives 0.
        // Example: naked 0, guide 0, nation 98000 gives 98000.
        int price = 0;
        if (nakedPrice != 0) {
            price = nakedPrice;
        } else if (guidePrice != 0) {
            price = guidePrice;
        } else {
            price = nationPrice;
        }

        if (price != 0) {
            carInfo.setNakedPrice(price);
        } else {
            carInfo.setNakedPrice(Integer.valueOf(StringUtils.isEmpty(carInfo.getReferPrice()) ? "0" : carInfo.getReferPrice()));
        }

        // A glass choice the user made (0 or 1) is kept. With none (-1), a car whose getIsGuoChan
        // is "True" gets 0 and any other car gets 1.
        carInfo.setGlassType(glassType == -1 ? ("True".equals(carInfo.getIsGuoChan()) ? 0 : 1) : glassType);
        // Insured amounts carry over from the user's earlier choices; they start at 200000, 5000,
        // 20000 and 20000.
        carInfo.setThirdInsuredAmount(thirdInsuredAmount);
        carInfo.setCarNickInsureAmount(nickInsuredAmount);
        carInfo.setDriverInsureAmount(driverInsuredAmount);
        carInfo.setPassengerInsureAmount(passengerInsuredAmount);
        mCalConsistView.setVisibility(View.VISIBLE);
        // Both adapters are built only for the first car, and later cars reuse their row lists.
        // refreshPriceDisplay recomputes those rows from the new carInfo through updateTaxPayments
        // and updatePayments.
        if (needPaymentAdapter == null) {
            needPaymentAdapter = new CarNeedPaymentDetailAdapter(this, ((CarCalculatorPresenter) presenter).createTaxDetails(carInfo));
        }
        if (insuranceDetailAdapter == null) {
            insuranceDetailAdapter = new CarInsuranceDetailAdapter(this, ((CarCalculatorPresenter) presenter).createPayDetails(carInfo));
        }

        // Drops the trailing "%", so "4.9%" shows as "4.9".
        mYearRateTv.setText(yearRate.substring(0, yearRate.length() - 1));
        String fuel = carInfo.getFuelType();
        // The tax-free tag shows only when getIsGuoChan is "True" and the fuel type is "2", "4" or
        // "6". The two other tags are always hidden here.
        if ("True".equals(carInfo.getIsGuoChan())) {
            if ("2".equals(fuel) || "4".equals(fuel) || "6".equals(fuel)) {
                mTaxFreeTagTv.setVisibility(View.VISIBLE);
            } else {
                mTaxFreeTagTv.setVisibility(View.INVISIBLE);
            }
        } else {
            mTaxFreeTagTv.setVisibility(View.INVISIBLE);
        }
        mTaxFreeTagTv1.setVisibility(View.INVISIBLE);
        mTaxFreeTagTv2.setVisibility(View.INVISIBLE);

        // Posted so it runs after layout, when the measured height is known.
        mCalConsistView.post(new Runnable() {
            @Override
            public void run() {
                //容器最小高度与计算区域保持一致
                if (mConLL != null && mCalConsistView != null) {
                    mConLL.setMinimumHeight(mCalConsistView.getMeasuredHeight());
                }
            }
        });
        // Restores the pay-tab view state for the new car. The loan info block shows only once
        // carInfo and the insurance adapter exist.
        if (payTypeIndex == 0) {
            mCarLoadInfoLl.setVisibility(View.GONE);
            mSelectCarDesTv.setText(getString(R.string.carmodel_s_full_paid));
        } else if (payTypeIndex == 1) {
            if (carInfo != null && insuranceDetailAdapter != null) {
                mCarLoadInfoLl.setVisibility(View.VISIBLE);
            } else {
                mCarLoadInfoLl.setVisibility(View.GONE);
            }
            int loanValue = calcLoanFullPaid();
            mSelectCarDesTv.setText(getString(R.string.carmodel_s_more_full_paid, ((CarCalculatorPresenter) presenter).formatAmount(loanValue)));
        }
        // Grids and tags are built last, once carInfo holds its final prices and amounts.
        setupPaymentOptions();
    }

    /**
     * Whether or not the result is null, the dialog's dealer list is replaced, so an empty
     * response never leaves the previous car's dealers in place.
     */
    private void bindDealerList(CarSerialVendorListResponseBean dealerBean) {
        if (dealerBean == null) {
            if (priceDialog != null) {
                priceDialog.setDealers(null);
            }
            return;
        }
        if (priceDialog != null) {
            priceDialog.setDealers(dealerBean.getList());
        }
    }

    /**
     * Only a failed car-info load shows the error state, from which reload retries. A failed
     * loan-product request hides its label, and other failures are ignored.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (TAG_CAR_INFO.equals(tag)) {
            loading.setStatus(Loading.Status.ERROR);
        } else if (TAG_XIANJINDAI.equals(tag)) {
            mTvXianJinDai.setVisibility(View.GONE);
        } else if (TAG_CALC_DEALER_LIST.equals(tag)) {
        }
    }

    /**
     * Single handler for all bound clicks, dispatched by comparing the view id with R.id values.
     */
    @OnClick({R2.id.carModel_iv_back, R2.id.carmodel_tv_full_paid, R2.id.carmodel_tv_load_paid, R2.id.carmodel_tv_select_car,
            R2.id.carmodel_rl_consist_price, R2.id.carmodel_rl_consist_must_price, R2.id.carmodel_rl_consist_insurance_price,
            R2.id.carmodel_ll_edit_rate, R2.id.carmodel_tv_price_action, R2.id.carModel_iv_share, R2.id.carmodel_tv_year_rate})
    public void onClick(View view) {
        if (view.getId() == R.id.carModel_iv_back) {
            finish();
        } else if (view.getId() == R.id.carmodel_tv_full_paid) {
            // The tab click is reported on every tap, even when the tab is already active.
            EventReporter.trackRegionRefOnlyClick("quankuantab", "", serialId);
            if (payTypeIndex != 0) {
                selectPayTab(0);
                // payTypeIndex must change before calcFullPaidAmount, which chooses the
                // full-payment or loan total from it.
                payTypeIndex = 0;
                int fullPrice = calcFullPaidAmount();
                mFullPaidAmountTv.setText(((CarCalculatorPresenter) presenter).formatAmount(fullPrice));
                if (fullPrice > 0) {
                    mPriceUnite.setVisibility(View.VISIBLE);
                } else {
                    mPriceUnite.setVisibility(View.GONE);
                }
                // Without a car there is nothing to ask about, so the action is hidden.
                if (!StringUtils.isEmpty(carId)) {
                    if (!StringUtils.isEmpty(referPrice)) {
                        mActionTv.setText("查成交价");
                    } else {
                        mActionTv.setText(getString(R.string.carmodel_s_carcalculator_ask_all));
                    }
                    mActionTv.setVisibility(View.VISIBLE);
                } else {
                    mActionTv.setVisibility(View.GONE);
                }
            }
            // Type 1 followed by type 0 leaves the insurance panel closed and flips the must-pay
            // list, with both adapters attached. This runs even when the tab did not change.
            try {
                if (carInfo != null) {
                    togglePanel(1);
                    togglePanel(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.carmodel_tv_load_paid) {
            EventReporter.trackRegionRefOnlyClick("daikuantab", "", serialId);
            if (payTypeIndex != 1) {
                selectPayTab(1);
                payTypeIndex = 1;
                int totalCost = calcFullPaidAmount();
                mFullPaidAmountTv.setText(((CarCalculatorPresenter) presenter).formatAmount(totalCost));
                if (totalCost > 0) {
                    mPriceUnite.setVisibility(View.VISIBLE);
                } else {
                    mPriceUnite.setVisibility(View.GONE);
                }
                // The low-interest action shows only when the config flag is on; with no car, the
                // label keeps its previous state.
                if (!StringUtils.isEmpty(carId)) {
                    if (lowInterestEnabled) {
                        mActionTv.setText(getString(R.string.carmodel_s_carcalculator_low_interest));
                        mActionTv.setVisibility(View.VISIBLE);
                    } else {
                        mActionTv.setVisibility(View.GONE);
                    }
                }
            }
            try {
                if (carInfo != null) {
                    togglePanel(1);
                    togglePanel(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.carmodel_tv_select_car) {
            EventReporter.trackClick("huanchekuan");
            openCarSelector();
        } else if (view.getId() == R.id.carmodel_rl_consist_price) {
            showPriceDialog();
        } else if (view.getId() == R.id.carmodel_rl_consist_must_price) {
            EventReporter.trackClick("biyaohuafei");
            togglePanel(0);
        } else if (view.getId() == R.id.carmodel_rl_consist_insurance_price) {
            EventReporter.trackClick("shangyebaoxian");
            togglePanel(1);
        } else if (view.getId() == R.id.carmodel_ll_edit_rate) {
            // Lets the rate field take focus and puts the caret at the end of its text before the
            // keyboard opens.
            mYearRateTv.setFocusable(true);
            mYearRateTv.requestFocus();
            mYearRateTv.setSelection(mYearRateTv.getText().toString().length());
            // Posted so showSoftInput runs on a later pass of the main thread, after the focus
            // request above.
            mYearRateTv.postDelayed(new Runnable() {
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(mYearRateTv, 0);
                    }
                }
            }, 0);
        } else if (view.getId() == R.id.carmodel_tv_price_action) {
            // The action follows the tab: a price inquiry on full payment, the loan page on loan.
            if (payTypeIndex == 0) {
                openPriceInquiry();
            } else if (payTypeIndex == 1) {
                openLoanPage();
            }
        } else if (view.getId() == R.id.carModel_iv_share) {
            // shareInfo is set only by the share-info response, and a tap without it does nothing.
            // The mini-program path carries the model and tab, for example
            // "?modelId=12345&tabIndex=1".
            if (shareInfo == null) {
                return;
            }
            new ShareRequest().
                    singleShare(ExtraBtnType.WECHAT).
                    setLiteApp(true).
                    setLitePath(shareInfo.AppletUrl + "?modelId=" + carId + "&tabIndex=" + payTypeIndex)
                    .appletId(shareInfo.AppletId).
                    title(shareInfo.content).
                    link(shareInfo.h5Url).
                    imgUrl(shareInfo.logo)
                    .excute(this);
        } else if (view.getId() == R.id.carmodel_tv_year_rate) {

        }
    }

    /**
     * With a reference price, opens the transaction-price dialog carrying that price. Otherwise it
     * opens a plain price request, but only when a car is set. Each branch reports its own click
     * event, and the second reports it even without a car.
     */
    private void openPriceInquiry() {
        if (!StringUtils.isEmpty(referPrice)) {
            startActivity(PriceAskIntents.createPriceAskTransactionDialogIntent(
                    this,
                    com.ralvadex.carmodel.utils.StringUtils.nullToEmpty("" + serialId),
                    com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(carId),
                    "xundijia",
                    Eventor.getCurrentPage(),
                    "difuchachengjiao",
                    com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(referPrice)));
            EventReporter.trackRegionRefClick("xundijia", serialId, "car_model", "difuchachengjiao");
        } else {
            if (!StringUtils.isEmpty(carId)) {
                startActivity(PriceAskIntents.createPriceAskIntent((Context) this, serialId, carId, "xundijia", "jisuanqiye", ""));
            }
            EventReporter.trackRefTypeClick("xundijia", serialId, "car_model");
        }
    }

    /**
     * A loan link from the loan-button response takes precedence and is opened through the router,
     * with the click event chosen by loanFlag. Without a link, the clue service supplies a loan
     * intent, but only when a car is set.
     */
    private void openLoanPage() {
        if (!StringUtils.isEmpty(loanUrl)) {
            if (1 == loanFlag) {
                EventReporter.trackRefTypeClick("yichehuidaikuanmaiche", serialId, "car_model");
            } else if (2 == loanFlag) {
                EventReporter.trackRefTypeClick("yipaidaikuanmaiche", serialId, "car_model");
            } else if (3 == loanFlag) {
                EventReporter.trackRefTypeClick("daikuan", serialId, "car_model");
            }
            Router.buildWithUri(loanUrl).go(this);
        } else {
            if (!StringUtils.isEmpty(carId)) {
                startActivity((Intent) Router.callMethod()
                        .setServicePath("ralvadex://draronoApp/clues.core")
                        .setMethodValue("openPriceLoanActivity")
                        .addMethodParams("key_activity", this)
                        .addMethodParams("key_serialId", com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(serialId))
                        .execute());
            }
            EventReporter.trackRefTypeClick("daikuan", serialId, "car_model");
        }
    }

    /**
     * The result returns in onActivityResult under REQUEST_CODE_CAR_SELECT, with the car as JSON
     * under KEY_CAR_SELECTED.
     */
    private void openCarSelector() {
        startActivityForResult(CarSelectorActivity.createIntent(this, "", KEY_CAR_SELECTED, 3, 1, 1), REQUEST_CODE_CAR_SELECT);
    }

    /**
     * @param type 0，必要花费面板， 1， 商业保险面板
     */
    private void togglePanel(int type) {
        // Opening one panel always closes the other. Each call reattaches the adapter of the panel
        // it handles. Type 1 also reinstalls the row click and data-change listeners, so the
        // insurance adapter must exist before type 1 runs.
        if (type == 0) {
            if (mDetailPriceRv.getVisibility() == View.VISIBLE) {
                mDetailPriceRv.setVisibility(View.GONE);
                mShowNeedPriceIv.setImageResource(R.drawable.carmodel_down_icon);
            } else {
                mDetailPriceRv.setVisibility(View.VISIBLE);
                mShowNeedPriceIv.setImageResource(R.drawable.carmodel_cal_up);
            }
            mShowInsurancePriceIv.setImageResource(R.drawable.carmodel_down_icon);
            mInsuranceGv.setVisibility(View.GONE);
            mInsurancePriceRv.setVisibility(View.GONE);
            mDetailPriceRv.setAdapter(needPaymentAdapter);
        } else if (type == 1) {
            if (mInsuranceGv.getVisibility() == View.VISIBLE) {
                mInsuranceGv.setVisibility(View.GONE);
                mInsurancePriceRv.setVisibility(View.GONE);
                mShowInsurancePriceIv.setImageResource(R.drawable.carmodel_down_icon);
            } else {
                mInsuranceGv.setVisibility(View.VISIBLE);
                mInsurancePriceRv.setVisibility(View.VISIBLE);
                mShowInsurancePriceIv.setImageResource(R.drawable.carmodel_cal_up);
            }
            mShowNeedPriceIv.setImageResource(R.drawable.carmodel_down_icon);
            mDetailPriceRv.setVisibility(View.GONE);
            // Tapping an insurance row opens the amount picker for that row.
            insuranceDetailAdapter.setItemClickListener(new CarInsuranceDetailAdapter.OnItemClickListener() {
                @Override
                public void onClick(int index) {
                    showChoicePopup(index);
                }
            });
            insuranceDetailAdapter.setDataChangedListener(new CarInsuranceDetailAdapter.OnDataChangedListener() {
                @Override
                public void onDataChanged() {
                    // A hand edit of any row leaves no preset set selected: insuranceIndex becomes
                    // -1, no tag is highlighted, and the totals are recomputed.
                    insuranceIndex = -1;
                    insuranceAdapter.setSelectedIndex(-1);
                    insuranceAdapter.notifyDataSetChanged();
                    refreshInsuranceDisplay();
                }
            });

            mInsurancePriceRv.setAdapter(insuranceDetailAdapter);
        }
        updateExperienceVisibility();
    }

    /**
     * The hint text shows only while both detail lists are collapsed.
     */
    private void updateExperienceVisibility() {
        if (mDetailPriceRv == null || mInsurancePriceRv == null || mTvCalculatorExperisal == null) {
            return;
        }
        if (mDetailPriceRv.getVisibility() == View.GONE && mInsurancePriceRv.getVisibility() == View.GONE) {
            mTvCalculatorExperisal.setVisibility(View.VISIBLE);
        } else {
            mTvCalculatorExperisal.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a bottom picker of amounts for one insurance row. Only rows 0, 4, 7, 8 and 9 have
     * choice lists; for any other index the list is null and taps do nothing. The choice is stored
     * in both carInfo and the matching field so it survives a car reload. Only that row's payment
     * is recomputed before the full refresh.
     */
    private void showChoicePopup(int index) {
        View contentView = getLayoutInflater().inflate(R.layout.carmodel_car_calculator_choice_pop, null);
        // dismissChoicePopup nulls the popup, so each opening normally creates a new one, and the
        // content view is inflated afresh every time.
        if (choicePopup == null) {
            choicePopup = new PopupWindow(this);
        }
        choicePopup.setContentView(contentView);
        choicePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        choicePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.carmodel_c_00_000000));
        choicePopup.setBackgroundDrawable(dw);
        choicePopup.setAnimationStyle(R.style.carmodel_input_car_price_pop_style);
        choicePopup.setOutsideTouchable(false);
        choicePopup.setFocusable(true);
        choicePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RecyclerView choiceRv = (RecyclerView) contentView.findViewById(R.id.carmodel_rv_pop_choice);
        choiceRv.setLayoutManager(new LinearLayoutManager(this));
        List<String> choices = null;
        if (index == 0) {
            choices = Arrays.asList(mThirdAmountIns);
        } else if (index == 4) {
            choices = Arrays.asList(mGlassTypes);
        } else if (index == 7) {
            choices = Arrays.asList(mNickAmountIns);
        } else if (index == 8) {
            choices = Arrays.asList(mDriverAmountIns);
        } else if (index == 9) {
            choices = Arrays.asList(mPassengerAmountIns);
        }
        CarCalChoiceAdapter choiceAdapter = new CarCalChoiceAdapter(CarCalculatorActivity.this, choices);
        choiceRv.setAdapter(choiceAdapter);
        // Effectively final copy of the list for use inside the listener.
        List<String> finalChoices = choices;
        choiceAdapter.setChoiceListener(new CarCalChoiceAdapter.OnChoiceClickListener() {
            @Override
            public void onClick(int pos) {
                if (finalChoices == null) {
                    return;
                }
                String amountName = finalChoices.get(pos);
                // parseAmount turns the chosen label into the number stored as the insured amount.
                int amount = ((CarCalculatorPresenter) presenter).parseAmount(amountName);
                if (index == 0) {
                    carInfo.setThirdInsuredAmount(amount);
                    thirdInsuredAmount = amount;
                    insuranceDetailAdapter.getItems().get(index).setPayment(((CarCalculatorPresenter) presenter).calcThirdInsurance(carInfo));
                } else if (index == 4) {
                    // The glass row maps position 0 to type 0 and any other position to 1; the
                    // parsed amount is not used for it.
                    if (pos == 0) {
                        carInfo.setGlassType(0);
                        glassType = 0;
                    } else {
                        carInfo.setGlassType(1);
                        glassType = 1;
                    }
                    insuranceDetailAdapter.getItems().get(index).setPayment(((CarCalculatorPresenter) presenter).calcGlassInsurance(carInfo));
                } else if (index == 7) {
                    nickInsuredAmount = amount;
                    carInfo.setCarNickInsureAmount(amount);
                    insuranceDetailAdapter.getItems().get(index).setPayment(((CarCalculatorPresenter) presenter).calcNickInsurance(carInfo));
                } else if (index == 8) {
                    driverInsuredAmount = amount;
                    carInfo.setDriverInsureAmount(amount);
                    insuranceDetailAdapter.getItems().get(index).setPayment(((CarCalculatorPresenter) presenter).calcDriverInsurance(carInfo));
                } else if (index == 9) {
                    passengerInsuredAmount = amount;
                    carInfo.setPassengerInsureAmount(amount);
                    insuranceDetailAdapter.getItems().get(index).setPayment(((CarCalculatorPresenter) presenter).calcPassengerInsurance(carInfo));
                }
                // The row caption becomes the chosen label, with the glass suffix for row 4 and
                // the payment format for the other rows.
                if (index == 4) {
                    insuranceDetailAdapter.getItems().get(index).setDetailDes(amountName + "玻璃");
                } else {
                    insuranceDetailAdapter.getItems().get(index).setDetailDes(getString(R.string.carmodel_s_payment, amountName));
                }
                // The refresh runs before the dismiss, so the totals already reflect the choice
                // when the picker closes.
                refreshPriceDisplay();
                dismissChoicePopup();
            }
        });

        Button cancelButton = (Button) contentView.findViewById(R.id.carmodel_btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissChoicePopup();
            }
        });
        choicePopup.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The activity window is dimmed to 0.6 while the picker is open, and the dismiss listener
        // restores 1.0.
        setWindowAlpha(0.6f);
        choicePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Both detail panels collapse when the dialog opens, and the dialog's dismiss listener updates
     * the hint afterwards.
     */
    private void showPriceDialog() {
        if (priceDialog != null) {
            priceDialog.show();
            hidePriceViews();
        }
    }

    private void hidePriceViews() {
        mInsuranceGv.setVisibility(View.GONE);
        mInsurancePriceRv.setVisibility(View.GONE);
        mDetailPriceRv.setVisibility(View.GONE);
        mShowInsurancePriceIv.setImageResource(R.drawable.carmodel_down_icon);
        mShowNeedPriceIv.setImageResource(R.drawable.carmodel_down_icon);
    }

    /**
     * Nulling the field makes showChoicePopup build a new popup the next time.
     */
    private void dismissChoicePopup() {
        if (choicePopup != null) {
            choicePopup.dismiss();
            choicePopup = null;
        }
    }

    /**
     * Collapses any open panel, then animates the tab captions: the chosen tab grows to 22sp in
     * the full colour and the other shrinks to 16sp. The description text changes only once
     * carInfo exists; on the loan tab it shows the calcLoanFullPaid amount.
     */
    private void selectPayTab(int type) {
        if (mDetailPriceRv.getVisibility() == View.VISIBLE) {
            mDetailPriceRv.setVisibility(View.GONE);
            mShowNeedPriceIv.setImageResource(R.drawable.carmodel_down_icon);
        }
        if (mInsuranceGv.getVisibility() == View.VISIBLE) {
            mInsurancePriceRv.setVisibility(View.GONE);
            mInsuranceGv.setVisibility(View.GONE);
            mShowInsurancePriceIv.setImageResource(R.drawable.carmodel_down_icon);
        }
        if (type == 0) {
            animateTextSizeUp(mFullPaidTv);
            animateTextSizeDown(mLoadPaidTv);
            mCarLoadInfoLl.setVisibility(View.GONE);
            if (carInfo != null) {
                mSelectCarDesTv.setText(getString(R.string.carmodel_s_full_paid));
            }
        } else if (type == 1) {
            animateTextSizeUp(mLoadPaidTv);
            animateTextSizeDown(mFullPaidTv);
            if (carInfo != null && insuranceDetailAdapter != null) {
                mCarLoadInfoLl.setVisibility(View.VISIBLE);
            } else {
                mCarLoadInfoLl.setVisibility(View.GONE);
            }
            if (carInfo != null) {
                int loanValue = calcLoanFullPaid();
                mSelectCarDesTv.setText(getString(R.string.carmodel_s_more_full_paid, ((CarCalculatorPresenter) presenter).formatAmount(loanValue)));
            }
        }
    }

    /**
     * Amount for the loan tab's carmodel_s_more_full_paid caption, computed by calcDifference from
     * the current down payment, insurance set, rate and term. It returns 0 before a car is loaded.
     */
    private int calcLoanFullPaid() {
        if (carInfo == null || insuranceDetailAdapter == null) {
            return 0;
        }
        return ((CarCalculatorPresenter) presenter).calcDifference(carInfo,
                mFirstPaidPercentTags[firstPaidIndex], insuranceIndex, yearRate, mPaymentYears[yearIndex], insuranceDetailAdapter.getItems());
    }

    /**
     * 文字放大的动画
     */
    private void animateTextSizeUp(final TextView tv) {
        //设置动画范围
        ValueAnimator animator = ValueAnimator.ofFloat(tv.getTextSize(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        //动画监听，实时更新
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取中间的返回值用以控制字号大小
                float animatorValue = (float) animation.getAnimatedValue();
                // The animated values are pixels, so the size is set in px units. Example: with a
                // scaled density of 3, 22sp animates towards 66px.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatorValue);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The colour switches only when the 200 ms animation ends.
                tv.setTextColor(getResources().getColor(R.color.carmodel_color_ffffff));

            }
        });
        animator.setDuration(200);
        animator.start();
    }

    /**
     * 文字变小的动画
     */
    private void animateTextSizeDown(final TextView tv) {
        // Mirror of animateTextSizeUp, animating towards 16sp and ending with the dimmed colour.
        ValueAnimator animator = ValueAnimator.ofFloat(tv.getTextSize(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatorValue = (float) animation.getAnimatedValue();
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatorValue);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tv.setTextColor(getResources().getColor(R.color.carmodel_c_40_ffffff));
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Changes the alpha of the activity window behind the popup. FLAG_DIM_BEHIND is added on every
     * call and not cleared here.
     */
    private void setWindowAlpha(float ratio) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = ratio;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * A city change refreshes only the loan button and the config flag; the loaded car and its
     * prices stay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarModelCityChangeEvent changeEvent) {
        requestLoanButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A car chosen in the selector replaces all car state. Preset prices are zeroed so
        // bindCarInfo falls back to the new car's reference price, and the dialog's dealers are
        // cleared until the new list arrives.
        if (RESULT_OK == resultCode && requestCode == REQUEST_CODE_CAR_SELECT) {
            if (data != null) {
                nakedPrice = 0;
                guidePrice = 0;
                nationPrice = 0;
                if (priceDialog != null) {
                    priceDialog.setDealers(null);
                }
                String carSelected = data.getStringExtra(KEY_CAR_SELECTED);
                // The selector returns the car as JSON, and its numeric ids are turned into
                // strings.
                ThreeLevelCarBean threeLevelCarBean = GsonUtils.getGson().fromJson(carSelected, ThreeLevelCarBean.class);
                carId = threeLevelCarBean.getCarId() + "";
                serialId = threeLevelCarBean.getSerialId() + "";
                // The new car is saved to the shared store so that a launch without arguments
                // restores it. The saved and shown name is built from the serial name, year and
                // car name.
                BundleBuilder.of(CarModelBundle.class).put(KEY_CAR_ID, carId);
                String selectedCarName = getString(R.string.carmodel_s_cal_car_name, threeLevelCarBean.getSerialName(), threeLevelCarBean.getYear() + "", threeLevelCarBean.getCarName());
                BundleBuilder.of(CarModelBundle.class).put(KEY_CAR_NAME, selectedCarName);
                BundleBuilder.of(CarModelBundle.class).put(KEY_CAR_SERIAL_ID, serialId);
                BundleBuilder.of(CarModelBundle.class).commit();
                if (!StringUtils.isEmpty(selectedCarName)) {
                    mSelectCarTv.setText(selectedCarName);
                }
                ((CarCalculatorPresenter) presenter).loadCalculatorInfo(TAG_CAR_INFO, threeLevelCarBean.getCarId() + "");
                ((CarCalculatorPresenter) presenter).loadLoanProducts(TAG_XIANJINDAI, carId, serialId);

                // Car info and loan products are reloaded for the new car, and the car-info
                // response rebuilds carInfo through bindCarInfo.
                requestLoanButton();
            }
        }
    }

    /**
     * Full recalculation after any price or amount change: bare price, total, purchase tax,
     * must-pay rows, insurance subtotal, tag prices, insurance rows, down payment and monthly
     * instalment. It dereferences carInfo, both adapters and insuranceTags, so it may run only
     * after bindCarInfo.
     */
    private void refreshPriceDisplay() {
        // formatAmount gives the display string for every figure on this screen.
        mNakedPriceTv.setText(((CarCalculatorPresenter) presenter).formatAmount(carInfo.getNakedPrice()));
        int totalCost = calcFullPaidAmount();
        mFullPaidAmountTv.setText(((CarCalculatorPresenter) presenter).formatAmount(totalCost));
        if (totalCost > 0) {
            mPriceUnite.setVisibility(View.VISIBLE);
        } else {
            mPriceUnite.setVisibility(View.GONE);
        }
        // The must-pay header shows the purchase-tax amount, and the must-pay rows are then
        // recomputed in place and redrawn.
        int taxAtPurchase = ((CarCalculatorPresenter) presenter).calcPurchaseTax(carInfo);
        mNeedPriceTv.setText(((CarCalculatorPresenter) presenter).formatAmount(taxAtPurchase));
        ((CarCalculatorPresenter) presenter).updateTaxPayments(needPaymentAdapter.getDetails(), carInfo);
        needPaymentAdapter.notifyDataSetChanged();
        int subtotal = ((CarCalculatorPresenter) presenter).calcItemCost(carInfo, insuranceIndex, insuranceDetailAdapter.getItems());
        mInsurancePriceTv.setText(((CarCalculatorPresenter) presenter).formatAmount(subtotal));
        // Tag names and prices are rewritten in place in the fixed order full, value, economy, and
        // the grid keeps its selection.
        for (int i = 0; i < insuranceTags.size(); i++) {
            CarCalculatorInsuranceTagBean tagBean = insuranceTags.get(i);
            if (i == 0) {
                tagBean.setName(getString(R.string.carmodel_s_full_insurance_set));
                tagBean.setPrice(((CarCalculatorPresenter) presenter).calcInsuranceTotal(carInfo));
            } else if (i == 1) {
                tagBean.setName(getString(R.string.carmodel_s_xingjiabi_insurance_set));
                tagBean.setPrice(((CarCalculatorPresenter) presenter).calcCoreInsurance(carInfo));
            } else {
                tagBean.setName(getString(R.string.carmodel_s_jingji_insurance_set));
                tagBean.setPrice(((CarCalculatorPresenter) presenter).calcTrafficInsurance(carInfo));
            }

        }

        insuranceAdapter.notifyDataSetChanged();
        ((CarCalculatorPresenter) presenter).updatePayments(insuranceDetailAdapter.getItems(), carInfo);
        // Row payments are recomputed in place before the down payment, which takes the rows as
        // input.
        insuranceDetailAdapter.notifyDataSetChanged();
        // 计算首付
        int downPayment = ((CarCalculatorPresenter) presenter).calcFirstPayment(carInfo, mFirstPaidPercentTags[firstPaidIndex], insuranceIndex, insuranceDetailAdapter.getItems());
        mFirstPaymentTv.setText(((CarCalculatorPresenter) presenter).formatAmount(downPayment));
        // The monthly instalment gets no insurance rows or set index, only carInfo, the
        // down-payment share, the rate and the term.
        int monthlyPayment = ((CarCalculatorPresenter) presenter).calcLoanPayment(carInfo, mFirstPaidPercentTags[firstPaidIndex], yearRate, mPaymentYears[yearIndex]);
        mFirstPaymentMouthlyTv.setText(((CarCalculatorPresenter) presenter).formatAmount(monthlyPayment));
    }

    /**
     * Lighter refresh after the insurance set changes: the bare price, tax and row payments stay,
     * and only the totals, insurance subtotal, down payment and instalment are recomputed.
     */
    private void refreshInsuranceDisplay() {
        int totalCost = calcFullPaidAmount();
        mFullPaidAmountTv.setText(((CarCalculatorPresenter) presenter).formatAmount(totalCost));
        if (totalCost > 0) {
            mPriceUnite.setVisibility(View.VISIBLE);
        } else {
            mPriceUnite.setVisibility(View.GONE);
        }
        int subtotal = ((CarCalculatorPresenter) presenter).calcItemCost(carInfo, insuranceIndex, insuranceDetailAdapter.getItems());
        mInsurancePriceTv.setText(((CarCalculatorPresenter) presenter).formatAmount(subtotal));
        int downPayment = ((CarCalculatorPresenter) presenter).calcFirstPayment(carInfo, mFirstPaidPercentTags[firstPaidIndex], insuranceIndex, insuranceDetailAdapter.getItems());
        mFirstPaymentTv.setText(((CarCalculatorPresenter) presenter).formatAmount(downPayment));
        int monthlyPayment = ((CarCalculatorPresenter) presenter).calcLoanPayment(carInfo, mFirstPaidPercentTags[firstPaidIndex], yearRate, mPaymentYears[yearIndex]);
        mFirstPaymentMouthlyTv.setText(((CarCalculatorPresenter) presenter).formatAmount(monthlyPayment));
    }

    /**
     * Refresh after a down-payment change; on the loan tab it also updates the
     * carmodel_s_more_full_paid caption.
     */
    private void refreshFirstPayment() {
        int downPayment = ((CarCalculatorPresenter) presenter).calcFirstPayment(carInfo, mFirstPaidPercentTags[firstPaidIndex], insuranceIndex, insuranceDetailAdapter.getItems());
        mFirstPaymentTv.setText(((CarCalculatorPresenter) presenter).formatAmount(downPayment));
        int monthlyPayment = ((CarCalculatorPresenter) presenter).calcLoanPayment(carInfo, mFirstPaidPercentTags[firstPaidIndex], yearRate, mPaymentYears[yearIndex]);
        mFirstPaymentMouthlyTv.setText(((CarCalculatorPresenter) presenter).formatAmount(monthlyPayment));
        int totalCost = calcFullPaidAmount();
        mFullPaidAmountTv.setText(((CarCalculatorPresenter) presenter).formatAmount(totalCost));
        if (payTypeIndex == 1) {
            int loanValue = calcLoanFullPaid();
            mSelectCarDesTv.setText(getString(R.string.carmodel_s_more_full_paid, ((CarCalculatorPresenter) presenter).formatAmount(loanValue)));
        }
    }

    /**
     * A retry from the loading view reloads only the car info; the other requests are not
     * repeated.
     */
    @Override
    public void reload(Loading.Status status) {
        ((CarCalculatorPresenter) presenter).loadCalculatorInfo(TAG_CAR_INFO, carId);
    }

    /**
     * Cleans up the rate input as it is typed. It also runs for text set by code, and each edit of
     * s made here runs it again.
     */
    class YearRateWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Above 10, the field is reset to the preset rate of the current term and a toast is
            // shown. A lone "." is skipped because parseDouble cannot read it.
            if (!StringUtils.isEmpty(s) && !s.toString().equals(".")) {
                double rate = Double.parseDouble(s.toString());
                if (rate > 10) {
                    mYearRateTv.setText(String.valueOf(mPaymentYearRates[yearIndex].replace("%", "")));
                    mYearRateTv.setSelection(mYearRateTv.getText().length());
                    ToastUtils.show(getString(R.string.carmodel_s_cal_load_rate));
                }
            }
            // A lone "." becomes "0." with the caret after it.
            if (s.toString().startsWith(".") && s.length() == 1) {
                mYearRateTv.setText(String.valueOf("0" + s));
                mYearRateTv.setSelection(2);
            }
            // Removes one leading zero per pass. Because the edit reruns the watcher, "0005"
            // becomes "005" and then "05".
            if (s.toString().startsWith("00")) {
                s.delete(0, 1);
            }
            if (s.toString().contains(".")) {
                // Counts the digits after the point; above four, the text is cut to four decimals.
                // Example: "4.123456" has 6, so it becomes "4.1234".
                int num = s.length() - 1 - s.toString().indexOf(".");
                if (num > 4) {
                    mYearRateTv.setText(s.toString().subSequence(0, s.toString().indexOf(".") + 5));
                    mYearRateTv.setSelection(s.toString().trim().length() - 1);
                }

            }
        }
    }

    /**
     * A touch that reaches the activity, meaning one no child view consumed, hides the soft
     * keyboard from the focused view, for example after editing the rate.
     */
    @Override
    public boolean onTouchEvent(MotionEvent mv) {
        if (mv.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mv.getAction() == MotionEvent.ACTION_DOWN) {
                if (v != null) {
                    if (v.getWindowToken() != null) {
                        mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        }
        return super.onTouchEvent(mv);
    }
}
