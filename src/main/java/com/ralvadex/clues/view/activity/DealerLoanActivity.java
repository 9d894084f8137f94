/*
 * Runs a loan-application screen. It fills in the name and mobile from saved values or the
 * logged-in user, loads the chosen car through ClueSubmitPresenter, then fetches two dealer lists,
 * and fetches similar cars when the default list is empty. Presenter replies arrive in
 * onRequestSuccess and onRequestFail keyed by tag strings, and each handler starts the next step
 * of that chain. All steps share serialId, carId, cityId and dealerId; the car and city pickers
 * rewrite these before the lists are requested again. When the launch intent carries a dealerId,
 * the city row and both dealer lists are skipped and that id is submitted as it is.
 */
package com.ralvadex.clues.view.activity;

import presenter2.ClueSubmitPresenter;
import presenter2.ClueUrls;
import presenter2.ResultObserver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.GetSimilarCarBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.car.CarSummary;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.utils.EditTextClearHelper;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.clues.utils.LoanEventTracker;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.LoginHelper;
import presenter2.PhoneValidator;
import com.ralvadex.clues.utils.GsonUtils;
import com.ralvadex.clues.widget.AskPriceDealerContent;
import com.ralvadex.clues.widget.SimilarCarView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.sudi.route.annotation.IntentParam;
import com.drarono.root.image.ImageLoaderFacade;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading.OnReloadListener lets the loading view call reload when the user retries after a failed
 * car-info load.
 */
public class DealerLoanActivity extends BaseCluesActivity implements Loading.OnReloadListener {
    public static final String SOURCE_YIPAI = "YiPaiDaikuan";
    private final String locationVendorTag;
    private InputMethodManager inputMethodManager;
    private Unbinder unbinder;
    // true when the activity was opened for a given dealer
    private boolean hasDealerId;
    private Loading loading;
    /**
     * Holds the last list passed to showDefaultVendors. It is null when that reply failed or was
     * not a List.
     */
    private List<GetVendorListBean> vendorList;
    /**
     * Empty until showCarInfo reads the series name. It is the title fallback when a picked car
     * has no series name, and it is passed to the car picker.
     */
    private String serialName;
    private int count;
    /**
     * Starts with the intent value, is replaced in loadData by ConfigKeys.getAppId() and later by
     * the city picker, and is sent with vendor-list and submit requests.
     */
    @IntentParam(key = "cityId")
    String cityId;
    @BindView(R.id.clues_scroll_view)
    NestedScrollView cluesScrollView;
    /**
     * When non-empty at initViews it marks a fixed dealer. Otherwise it is cleared whenever a
     * dealer list arrives and rebuilt as comma-separated ids on submit.
     */
    @IntentParam(key = "dealerId")
    String dealerId;
    private final String carInfoTag;
    private final String defaultVendorTag;
    private final String inquiryAddTag;
    private final String cityKey;
    private final String carKey;
    private final int cityRequestCode;
    private final int carRequestCode;

    @BindView(R.id.iv_name_close)
    ImageView ivNameClose;
    @BindView(R.id.iv_phone_close)
    ImageView ivPhoneClose;

    @BindView(R.id.ask_price_dealer_content)
    AskPriceDealerContent mAskPriceDealerContent;
    @BindView(R.id.clues_edittext_mobile)
    EditText mEdittextMobile;
    @BindView(R.id.clues_edittext_name)
    EditText mEdittextName;
    @BindView(R.id.clues_empty_view)
    NestedScrollView mEmptyView;
    @BindView(R.id.clues_imageView_car_iamge)
    ImageView mImageviewCarIamge;
    @BindView(R.id.item_line)
    View mItemLine;
    @BindView(R.id.clues_layout_car_item)
    LinearLayout mLlCarItem;
    @BindView(R.id.clues_layout_city_item)
    LinearLayout mLlCityItem;

    @BindView(R.id.loading_view_group)
    FrameLayout mLoadingViewGroup;
    @BindView(R.id.clues_similar_car_view)
    SimilarCarView mSimilarCarView;
    @BindView(R.id.clues_textView_car_name)
    TextView mTextviewCarName;
    @BindView(R.id.clues_textView_city)
    TextView mTextviewCity;
    @BindView(R.id.clues_textView_confrim)
    TextView mTextviewConfrim;
    @BindView(R.id.textview_confrim_tip)
    TextView mTextviewConfrimTip;
    @BindView(R.id.clues_textview_dealer_empty_tip)
    TextView mTvDealerEmptyTip;
    /**
     * The full phone number; the mobile field may show a masked form of it instead.
     */
    String mobile;
    String name;

    @IntentParam(key = "serialId")
    String serialId;

    /**
     * The empty starting values for dealerId, name and serialName let the emptiness checks and the
     * title concatenation run before any intent value or server reply fills them.
     */
    public DealerLoanActivity() {
        this.carInfoTag = "TAG_GET_CAR_INFO";
        this.defaultVendorTag = "S_TAG_GET_DEFAULT_VENDOR_LIST";
        this.locationVendorTag = "S_TAG_GET_LOCATION_VENDOR_LIST";
        this.inquiryAddTag = "TAG_INQUIRY_ADD";
        this.cityKey = "KEY_CITY";
        this.carKey = "KEY_CAR";
        this.cityRequestCode = 1;
        this.carRequestCode = 2;
        this.dealerId = "";
        this.name = "";
        this.hasDealerId = false;
        this.serialName = "";
    }

    @IntentParam(key = "carId")
    String carId;

    @IntentParam(key = "ctitle")
    String cTitle;

    @IntentParam(key = "ptitle")
    String pTitle;

    @IntentParam(key = "crgn")
    String cRegion;

    /**
     * Each presenter hook builds a new ClueSubmitPresenter bound to this activity; the methods
     * below reach it through the inherited presenter field, cast to ClueSubmitPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newClueSubmitPresenter();
    }

    @Override
    public Object getPresenter() {
        return newClueSubmitPresenter();
    }

    public ClueSubmitPresenter newClueSubmitPresenter() {
        return new ClueSubmitPresenter(this);
    }

    /**
     * Builds a launch intent without a dealerId, so the screen shows the city row and asks the
     * server for dealer lists. No cityId is passed; loadData sets it.
     */
    public static Intent newIntent(Context context, String serialId, String carId, String ctitle, String ptitle, String crgn) {
        Intent intent = new Intent(context, DealerLoanActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", ctitle);
        intent.putExtra("ptitle", ptitle);
        intent.putExtra("crgn", crgn);
        return intent;
    }

    /**
     * Same extras plus dealerId; a non-empty value makes initViews hide the city row and makes
     * submitInquiry send that id instead of a selection.
     */
    public static Intent newIntentWithDealer(Context context, String serialId, String carId, String dealerId, String ctitle, String ptitle, String crgn) {
        Intent intent = new Intent(context, DealerLoanActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("ctitle", ctitle);
        intent.putExtra("ptitle", ptitle);
        intent.putExtra("crgn", crgn);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.clues_activity_dealer_loan);
        this.unbinder = ButterKnife.bind(this);

        LoanEventTracker.trackLoanApply(this.serialId, this.carId);

        // Views are bound before these three calls touch them. loadData also sets mobile, which
        // initEditTexts reads to choose the mask mode, so its order must stay.
        initViews();
        loadData();
        initEditTexts();
    }

    private void initViews() {
        SpannableString string = new SpannableString(getString(R.string.clues_s_dealer_loan_tip));
        // Makes characters 12 up to 20 of the tip text an underlined grey link that opens the
        // statement page in a web view; the flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        string.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                textPaint.setColor(DealerLoanActivity.this.getResources().getColor(R.color.clues_c_A7A7A7));
            }

            @Override
            public void onClick(View view) {
                WebViewLauncher.open(DealerLoanActivity.this, ClueUrls.StatementUrls.STATEMENT_URL);
            }
        }, 12, 20, 17);
        this.mTextviewConfrimTip.setText(string);
        // Without LinkMovementMethod the span's onClick would not receive taps.
        this.mTextviewConfrimTip.setMovementMethod(LinkMovementMethod.getInstance());
        // With a given dealer the city selection is hidden
        if (!StringUtils.isEmpty(this.dealerId)) {
            this.hasDealerId = true;
            // Besides hiding the city row and its divider, clearing the car row's scroll flags
            // keeps that row from scrolling away with the app bar.
            this.mLlCityItem.setVisibility(View.GONE);
            this.mItemLine.setVisibility(View.GONE);
            ((AppBarLayout.LayoutParams) this.mLlCarItem.getLayoutParams()).setScrollFlags(0);
        }
        // The loading view lives inside mLoadingViewGroup and calls back into reload on retry.
        this.loading = Loading.create(this, this.mLoadingViewGroup);
        this.loading.setOnReloadListener(this);

        // This runs before loadData, so the dealer widget gets the intent's cityId and an empty
        // serialName, not the values set later.
        this.mAskPriceDealerContent.setParams(this.cityId, this.carId, this.serialName, this.serialId);
    }

    private void loadData() {
        // The mobile is read first because loadSavedMobile stores it in
        // EditTextClearHelper.savedPhone, which submitInquiry needs when the field shows a masked
        // number.
        loadSavedMobile();
        // Name sources in order: the name saved after the last successful submit, then the
        // logged-in user's display name; with neither, the field is left unchanged.
        String string = BundleBuilder.of(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_CALL");

        if (!StringUtils.isEmpty(string)) {
            this.mEdittextName.setText(string);
            this.name = string;
        } else if (LoginHelper.isLoggedIn()) {
            String displayName = LoginHelper.getUserDisplayName();
            if (!StringUtils.isEmpty(displayName)) {
                this.mEdittextName.setText(displayName);
                this.name = displayName;
            }
        }
        // Any intent cityId is overwritten here. The city label comes from the default bundle and
        // falls back to "北京" when no name is stored.
        this.cityId = ConfigKeys.getAppId();
        String cityName = BundleBuilder.getDefault().getString("cityname", "北京");

        // The car-info request starts the chain; its reply reaches showCarInfo through
        // onRequestSuccess under "TAG_GET_CAR_INFO".
        this.mTextviewCity.setText(cityName);
        ((ClueSubmitPresenter) this.presenter).loadCarInfo("TAG_GET_CAR_INFO", this.serialId, this.carId);
    }

    /**
     * Prefers the number saved by saveCarParams, then the logged-in user's number. The field shows
     * the masked form while mobile keeps the full one; with neither source, savedPhone receives
     * whatever mobile already held.
     */
    private void loadSavedMobile() {
        String mobile = BundleBuilder.of(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_MOBILE");

        if (!StringUtils.isEmpty(mobile)) {
            this.mEdittextMobile.setText(EditTextClearHelper.maskPhone(mobile));
            this.mobile = mobile;

        } else if (LoginHelper.isLoggedIn()) {
            String getMobile = LoginHelper.getMobileNumber();
            if (!StringUtils.isEmpty(getMobile)) {
                this.mEdittextMobile.setText(EditTextClearHelper.maskPhone(getMobile));
                this.mobile = getMobile;

            }
        }
        EditTextClearHelper.savedPhone = this.mobile;
    }

    private void initEditTexts() {
        // Mode 0 when a number was prefilled, 1 when the field starts empty. bindTwoFields then
        // wires the two clear icons to the name and mobile fields.
        if (!StringUtils.isEmpty(this.mobile)) {
            EditTextClearHelper.togglePhoneMask(this, this.mEdittextMobile, 0);
        } else {
            EditTextClearHelper.togglePhoneMask(this, this.mEdittextMobile, 1);
        }
        EditTextClearHelper.bindTwoFields(this, this.mEdittextName, this.mEdittextMobile, this.ivNameClose, this.ivPhoneClose);
    }

    @Override
    public void onRequestSuccess(String str, Object obj) {
        // A vendor-list reply that is not a List is passed on as null, so each display method
        // deals with a single empty case.
        switch (str) {
            case "TAG_GET_CAR_INFO":
                showCarInfo((GetCarInfoBean) obj);
                break;
            case "S_TAG_GET_DEFAULT_VENDOR_LIST":
                if (obj == null || !(obj instanceof List)) {
                    showDefaultVendors((List) null);
                } else {
                    showDefaultVendors((List) obj);
                }
                break;
            case "S_TAG_GET_LOCATION_VENDOR_LIST":
                if (obj == null || !(obj instanceof List)) {
                    showLocationVendors(null);
                } else {
                    showLocationVendors((List) obj);
                }
                break;
            // A successful submit only closes the dialog and saves name and mobile; the screen
            // stays open.
            case "TAG_INQUIRY_ADD":
                LoadingDialogUtils.dismiss(this);
                saveCarParams();
                break;
            case "TAG_GET_SIMILAR_CAR":
                showSimilarCars((GetSimilarCarBean) obj);
                break;
            default:
                break;
        }
    }

    private void showSimilarCars(GetSimilarCarBean getSimilarCarBean) {
        // A null bean, a null list or a list of size zero all show the empty view and hide both
        // similar-car views.
        if (getSimilarCarBean == null || getSimilarCarBean.getList() == null || getSimilarCarBean.getList().size() == 0) {
            this.mEmptyView.setVisibility(View.VISIBLE);
            this.mSimilarCarView.setVisibility(View.GONE);
            this.cluesScrollView.setVisibility(View.GONE);
            return;
        }
        this.cluesScrollView.setVisibility(View.VISIBLE);
        this.mSimilarCarView.setVisibility(View.VISIBLE);
        this.mSimilarCarView.setCars(getSimilarCarBean.getList(), "贷款买车");
        // The tap is tracked before the id check. A car with a series id opens a new loan screen
        // for that series, with an empty car id and fixed titles, and this screen finishes.
        this.mSimilarCarView.setListener(simpleCar -> {
            if (simpleCar == null) {
                return;
            }
            String csId = simpleCar.getCsId();
            EventorUtils2.trackClickRefIdType("yipaidaikuanmaiche", csId, "car_model");
            if (csId == null) {
                return;
            }
            startActivity(DealerLoanActivity.newIntent(this, csId, "",
                    "zhinengdaikuan", "zhinengdaikuantuijian", ""));
            finish();
        });
    }

    @Override
    public void onRequestFail(String str, Throwable th) {
        // A failed default list is treated like an empty one, which leads to the similar-car
        // request. A failed location list matches no case and changes nothing.
        switch (str) {
            case "TAG_GET_CAR_INFO":
                this.loading.showStatus(Loading.Status.EMPTY, "网络加载失败", "");
                break;
            case "S_TAG_GET_DEFAULT_VENDOR_LIST":
                showDefaultVendors((List) null);
                break;
            case "TAG_INQUIRY_ADD":
                LoadingDialogUtils.dismiss(this);
                ToastUtils.show(th.getMessage());
                break;
            case "TAG_GET_SIMILAR_CAR":
                this.mEmptyView.setVisibility(View.VISIBLE);
                this.mSimilarCarView.setVisibility(View.GONE);
                this.cluesScrollView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * A null bean shows the failure status. Title and ids change only when both serial and car are
     * present; series "A", car "B", year 2020 gives "A B 2020款". The picture's "_{0}" placeholder
     * is replaced by "_4".
     */
    private void showCarInfo(GetCarInfoBean getCarInfoBean) {
        if (getCarInfoBean == null) {
            this.loading.showStatus(Loading.Status.EMPTY, "网络加载失败", "");
            return;
        }
        if (getCarInfoBean.getSerial() != null && getCarInfoBean.getCar() != null) {
            this.serialName = getCarInfoBean.getSerial().getSerialName();
            this.mTextviewCarName.setText(getCarInfoBean.getSerial().getSerialName() + " " + getCarInfoBean.getCar().getName() + " " + getCarInfoBean.getCar().getYear() + "款");
            this.serialId = getCarInfoBean.getSerial().getSerialId() + "";
            this.carId = getCarInfoBean.getCar().getCarId() + "";
        }
        if (getCarInfoBean.getSerial() != null) {
            ImageLoaderFacade.load(getCarInfoBean.getSerial().getPicture().replace("_{0}", "_4")).into(this.mImageviewCarIamge);
        }
        // With a fixed dealer, loading ends here. Otherwise the status stays until
        // showDefaultVendors receives the default list.
        if (this.hasDealerId) {
            this.loading.setStatus(Loading.Status.SUCCESS);
        } else {
            requestVendorLists();
        }
    }

    /**
     * Clears dealerId so the next submit builds it from the selection. A non-empty list shows the
     * dealer widget, hides the similar and empty views and enables a red confirm button. An empty
     * or null list hides the widget, requests similar cars and greys out the confirm button, which
     * then ignores taps.
     */
    private void showDefaultVendors(List<GetVendorListBean> list) {
        this.loading.setStatus(Loading.Status.SUCCESS);
        this.dealerId = "";
        this.vendorList = list;
        if (list != null && list.size() != 0) {
            this.mAskPriceDealerContent.setVisibility(View.VISIBLE);
            this.mSimilarCarView.setVisibility(View.GONE);
            this.cluesScrollView.setVisibility(View.GONE);
            this.mTvDealerEmptyTip.setVisibility(View.GONE);
            this.mTextviewConfrim.setBackgroundResource(R.drawable.clues_skin_d_red_rounded_44dp);
            this.mTextviewConfrim.setTextColor(getResources().getColor(R.color.clues_c_FFFFFF));
            this.mTextviewConfrim.setClickable(true);
            this.mEmptyView.setVisibility(View.GONE);
            this.mAskPriceDealerContent.setVisibility(View.VISIBLE);
            onDealerListChanged(list);
            this.mAskPriceDealerContent.setFirstListData(list);
        } else {
            this.mAskPriceDealerContent.setVisibility(View.GONE);
            requestSimilarCar();
            this.mTextviewConfrim.setBackgroundResource(R.drawable.clues_skin_d_f8f8f8_rounded_44dp);
            this.mTextviewConfrim.setTextColor(getResources().getColor(R.color.clues_c_CCCCCC));
            this.mTextviewConfrim.setClickable(false);
        }
    }

    /**
     * The reply comes back under "TAG_GET_SIMILAR_CAR" and is handled by showSimilarCars, or by
     * the empty view on failure.
     */
    private void requestSimilarCar() {
        ((ClueSubmitPresenter) this.presenter).loadSimilarCar("TAG_GET_SIMILAR_CAR", this.serialId);
    }

    private void onDealerListChanged(List<GetVendorListBean> list) {
    }

    /**
     * The location list fills the widget's second list, and may be null when the reply was not a
     * List. dealerId is cleared as with the default list.
     */
    private void showLocationVendors(List<GetVendorListBean> list) {
        this.dealerId = "";
        onDealerListChanged(list);
        this.mAskPriceDealerContent.setSecondListData(list);
    }

    private void insertTipItem(List<GetVendorListBean> list, String cid) {
        for (int i = 0; i < list.size(); i++) {
            if (!(("" + list.get(i).getCid()).equalsIgnoreCase(cid))) {
                GetVendorListBean getVendorListBean = new GetVendorListBean();
                getVendorListBean.isTip = true;
                list.add(i, getVendorListBean);
                return;
            }
        }
    }

    private void selectFirst(List<GetVendorListBean> list, int count) {
        for (int i = 0; i < list.size(); i++) {
            GetVendorListBean getVendorListBean = list.get(i);
            if (i < count) {
                getVendorListBean.isSelect = true;
            }
        }
    }

    private void selectFirstWithCid(List<GetVendorListBean> list, int count, String cid) {
        for (int i = 0; i < list.size(); i++) {
            GetVendorListBean getVendorListBean = list.get(i);
            if (("" + getVendorListBean.getCid()).equalsIgnoreCase(cid) && i < count) {
                getVendorListBean.isSelect = true;
            }
        }
    }

    /**
     * Sends two requests for the same city, car and series, differing only in the last argument, 0
     * and 1. Their replies arrive under separate tags and fill the widget's first and second
     * lists, in whatever order they come.
     */
    private void requestVendorLists() {
        ((ClueSubmitPresenter) this.presenter).loadVendorList("S_TAG_GET_DEFAULT_VENDOR_LIST", this.cityId, this.carId, this.serialId, 0);
        ((ClueSubmitPresenter) this.presenter).loadVendorList("S_TAG_GET_LOCATION_VENDOR_LIST", this.cityId, this.carId, this.serialId, 1);
    }

    @Override
    public void reload(Loading.Status status) {
        loadData();
    }

    @OnClick(2131492907)
    public void close() {
        finish();
    }

    @OnClick({R.id.clues_layout_car_item})
    public void goSelectCar() {
        // The tap is tracked even with no serialId, but the picker opens only with one. A null
        // observable from LoginHelper means nothing is opened.
        new EventorUtils2.Builder().setReferenceId(StringDefaults.orEmpty(this.serialId)).setTitle("qiehuanchekuan").setEventType(Eventor.Type.CLICK).build().send();
        if (StringUtils.isEmpty(this.serialId)) {
            return;
        }
        Observable<Intent> carObservable = LoginHelper.openSelectCar(this, this.serialId, "询底价", "KEY_CAR", "5", "1", this.serialName);
        if (carObservable == null) {
            return;
        }
        carObservable.subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object obj) {
                handleCarResult((Intent) obj);
            }

            public void handleCarResult(Intent intent) {
                // The picked car comes back as JSON under "KEY_CAR" and is parsed into CarSummary.
                // serialId changes only when the car has a white image; carId always changes.
                // Unless a dealer is fixed, the similar views are hidden and both vendor lists are
                // requested for the new car.
                String str = intent.getStringExtra("KEY_CAR");
                if (str == null) {
                    return;
                }
                CarSummary carInfo = GsonUtils.createGson().fromJson(str, CarSummary.class);
                if (carInfo == null) {
                    return;
                }
                DealerLoanActivity.this.mTextviewCarName.setText((StringUtils.isEmpty(carInfo.getSerialName()) ? DealerLoanActivity.this.serialName : carInfo.getSerialName()) + " " + carInfo.getCarName() + " " + carInfo.getYear() + "款");
                if (!StringUtils.isEmpty(carInfo.getWhiteImg())) {
                    String whiteImg = carInfo.getWhiteImg();
                    if (whiteImg != null) {
                        ImageLoaderFacade.load(whiteImg.replace("_{0}", "_4")).into(DealerLoanActivity.this.mImageviewCarIamge);
                    }
                    DealerLoanActivity.this.serialId = carInfo.getSerialId();
                }
                DealerLoanActivity.this.carId = carInfo.getCarId();
                if (DealerLoanActivity.this.hasDealerId) {
                    return;
                }
                DealerLoanActivity.this.mSimilarCarView.setVisibility(View.GONE);
                DealerLoanActivity.this.cluesScrollView.setVisibility(View.GONE);
                DealerLoanActivity.this.requestVendorLists();
            }

            // Picker errors are ignored and the current car stays.
            @Override
            public void handleError(Throwable th) {
            }
        });
    }

    @OnClick({R.id.clues_layout_city_item})
    public void goSelectCity() {
        new EventorUtils2.Builder().setReferenceId(StringDefaults.orEmpty(this.serialId)).setTitle("chengshiqiehuan").setEventType(Eventor.Type.CLICK).build().send();
        Observable<Intent> cityObservable = LoginHelper.openCity(this, "经销商贷款", "KEY_CITY");
        if (cityObservable == null) {
            return;
        }
        cityObservable.subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object obj) {
                handleCityResult((Intent) obj);
            }

            public void handleCityResult(Intent intent) {
                // Null shortName and cityId become empty strings, so the label and cityId never
                // hold null. Unless a dealer is fixed, both vendor lists are requested again for
                // the new city.
                String str = intent.getStringExtra("KEY_CITY");
                if (str == null) {
                    return;
                }
                CommonCityBean cityInfo = GsonUtils.createGson().fromJson(str, CommonCityBean.class);
                if (cityInfo == null) {
                    return;
                }
                if (cityInfo.shortName == null) {
                    cityInfo.shortName = "";
                }
                DealerLoanActivity.this.mTextviewCity.setText(cityInfo.shortName);
                if (cityInfo.cityId == null) {
                    cityInfo.cityId = "";
                }
                DealerLoanActivity.this.cityId = cityInfo.cityId;
                if (DealerLoanActivity.this.hasDealerId) {
                    return;
                }
                DealerLoanActivity.this.requestVendorLists();
            }

            @Override
            public void handleError(Throwable th) {
            }
        });
    }

    @OnClick({R.id.clues_edittext_name})
    public void onNameClick() {
        EventorUtils2.trackClickRefId("xingmingkuang", this.serialId);
    }

    @OnClick({R.id.clues_edittext_mobile})
    public void onPhoneClick() {
        EventorUtils2.trackClickRefId("shoujihao", this.serialId);
    }

    @OnClick({R.id.clues_textView_confrim})
    public void confrim() {
        submitInquiry();
    }

    private void submitInquiry() {
        // Checks run in order: empty mobile, then a masked value containing "*" is swapped for the
        // saved full number, then the format check, then an empty name. Each failure shows a toast
        // and sends nothing.
        String inputMobile = this.mEdittextMobile.getText().toString().trim();
        if (StringUtils.isEmpty(inputMobile)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (!StringUtils.isEmpty(inputMobile) && inputMobile.contains("*")) {
            inputMobile = EditTextClearHelper.savedPhone;
        }
        if (!PhoneValidator.isValidPhone(inputMobile)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        this.mobile = inputMobile;
        String inputName = this.mEdittextName.getText().toString().trim();
        if (StringUtils.isEmpty(inputName)) {
            ToastUtils.show("请输入姓名");
            return;
        }
        this.name = inputName;
        // A fixed-dealer launch keeps the intent's dealerId. Otherwise it is built from the
        // current selection, and an empty result means no dealer was chosen.
        if (!this.hasDealerId) {
            appendSelectedDealerIds();
        }
        if (StringUtils.isEmpty(this.dealerId)) {
            ToastUtils.show("请至少选择1家经销商");
            return;
        }
        EventorUtils2.trackPageClick(StringDefaults.orEmpty(this.pTitle), StringDefaults.orEmpty(Eventor.getLastPage()), "lijishenqingdaikuan", StringDefaults.orEmpty(""), StringDefaults.orEmpty(this.serialId), "car_model");

        // The dialog stays until onRequestSuccess or onRequestFail handles "TAG_INQUIRY_ADD".
        LoadingDialogUtils.show(this, "");
        ((ClueSubmitPresenter) this.presenter).submitClue("TAG_INQUIRY_ADD", this.carId, this.serialId, this.cityId, this.name, this.mobile, this.dealerId, StringDefaults.orEmpty(this.cTitle), StringDefaults.orEmpty(this.pTitle), StringDefaults.orEmpty(this.cRegion), StringDefaults.orEmpty(Eventor.getLastPage()));
    }

    private void appendSelectedDealerIds() {
        // rebuilt from the current selection on every submit
        this.dealerId = "";
        // Joins the selected ids with commas; ids 101 and 205 give "101", then "101,205". No
        // selection leaves "", which submitInquiry rejects.
        for (GetVendorListBean getVendorListBean : getSelectedDealers()) {
            int id = getVendorListBean.getId();
            this.dealerId = "".equals(this.dealerId) ? id + "" : this.dealerId + "," + id;
        }
    }

    /**
     * Stores name and mobile in CluesBundle, where loadData and loadSavedMobile read them on the
     * next launch.
     */
    public void saveCarParams() {
        BundleBuilder of = BundleBuilder.of(CluesBundle.class);
        of.putString("CAR_CLUES_CAR_PARAMS_MOBILE", this.mobile);
        of.putString("CAR_CLUES_CAR_PARAMS_CALL", this.name);
        of.commit();
    }

    /**
     * Returns an empty list when the dealer widget is not bound.
     */
    private List<GetVendorListBean> getSelectedDealers() {
        AskPriceDealerContent askPriceDealerContent = this.mAskPriceDealerContent;
        if (askPriceDealerContent != null) {
            return askPriceDealerContent.getDealerSelect();
        }
        return new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        this.unbinder.unbind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The InputMethodManager is fetched once and reused. The keyboard is hidden on pause only
        // when the window's decor view exists.
        if (this.inputMethodManager == null) {
            this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        View peekDecorView = getWindow().peekDecorView();
        if (peekDecorView != null) {
            this.inputMethodManager.hideSoftInputFromWindow(peekDecorView.getWindowToken(), 0);
        }
    }

    /**
     * Sends no event: name and mobile taps are tracked by onNameClick and onPhoneClick, and the
     * city row produces no event here.
     */
    @OnClick({R.id.clues_edittext_name, R.id.clues_edittext_mobile, R.id.clues_layout_city_item})
    public void onViewClicked(View view) {
    }

    /**
     * Progress needs no action at request start: Loading covers the car-info load and the dialog
     * covers submit.
     */
    @Override
    public void onRequestStart(String str) {
    }
}
