/*
 * Runs a price-inquiry form for one car: it loads the car's details, picks a submit flow,
 * preselects dealers where that flow needs them, and sends name and phone through
 * PriceAskPresenter. Each presenter call carries a string tag, and its result comes back through
 * onRequestSuccess or onRequestFail, which switch on that same tag. The flags noDealerId and
 * hasNewCrd, set while loading, decide whether vendor lists are fetched and which submit path
 * confrim takes. Both success dialogs set inquirySubmitted before closing, so the finish override
 * records a cancellation only when the page is left without a completed inquiry.
 */
package com.ralvadex.clues.view.activity;

import presenter2.CardActionCallback;
import presenter2.PriceAskPresenter;
import presenter2.ResultObserver;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.GetSimilarCarBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.carmodel.bean.PriceAskHasNew;
import com.ralvadex.clues.bean.car.CarSummary;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.common.PriceAskNavigator;
import com.ralvadex.clues.listener.AppBarStateChangeListener;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.CommonUtils;
import com.ralvadex.clues.utils.EditTextClearHelper;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.GsonUtils;
import com.ralvadex.clues.utils.LoanEventTracker;
import com.ralvadex.clues.utils.LoginHelper;
import presenter2.PhoneValidator;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.clues.view.dialog.AskPriceSuccessDialog;
import com.ralvadex.clues.widget.AskPriceDealerContent;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.SimilarCarView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.root.image.ImageLoaderFacade;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(
        path = "xuanche.askprice",
        description = "询价页面"
)
public class PriceAskActivity extends BaseCluesActivity implements Loading.OnReloadListener {


    /**
     * Tag for the similar-car request; both result callbacks use it as a switch case, so a
     * response is routed by this exact string.
     */
    public static final String TAG_GET_SIMILAR_CAR = "TAG_GET_SIMILAR_CAR";


    @IntentParam(key = "serialId")
    String serialId;
    @IntentParam(key = "carId")
    String carId;
    @IntentParam(key = "dealerId")
    String dealerId;

    /**
     * cTitle, pTitle and region are never shown on screen; both submit calls forward them, with
     * null turned into an empty string by StringDefaults.orEmpty.
     */
    @IntentParam(key = "ctitle")
    String cTitle;
    @IntentParam(key = "ptitle")
    String pTitle;
    @IntentParam(key = "crgn")
    String region;
    /**
     * Holds the real, unmasked phone number. The text field may show a masked form, so submissions
     * read the number from here after validation and saveUserInfo stores it.
     */
    String mobile;


    /**
     * Non-null only while a popup is showing, because its dismiss listener sets it back to null;
     * showImage therefore opens at most one popup at a time.
     */
    private PopupWindow popupWindow;
    private InputMethodManager inputMethodManager;

    /**
     * Stays 0 when the intent has no clueType. A value equal to clueTypeFirst (1) skips the
     * new-inquiry check in showCarInfo, and the raw value is passed to submitInquiryNew.
     */
    @IntentParam(key = "clueType")
    int clueType;

    @OnClick(R2.id.iv_close)
    public void close() {
        finish();
    }

    /**
     * Puts extras under the same keys the injector reads. No dealerId is set, so the page runs the
     * dealer-selection flow; clueType and cityId are left at their defaults.
     */
    public static Intent createIntent(Context context, String serialId, String carId, String cTitle, String pTitle, String region) {
        Intent intent = new Intent(context, PriceAskActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", cTitle);
        intent.putExtra("ptitle", pTitle);
        intent.putExtra("crgn", region);
        return intent;
    }

    /**
     * A non-empty dealerId makes initViews set noDealerId and hide the city row. In that case
     * submitInquiry sends this id as given instead of building one from the selected dealers.
     */
    public static Intent createIntentWithDealer(Context context, String serialId, String carId, String dealerId, String cTitle, String pTitle, String region) {
        Intent intent = new Intent(context, PriceAskActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("ctitle", cTitle);
        intent.putExtra("ptitle", pTitle);
        intent.putExtra("crgn", region);
        return intent;
    }

    /**
     * The presenter field set from this return value is cast to PriceAskPresenter throughout the
     * activity, so the returned object must be of that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return createPriceAskPresenter();
    }


    public PriceAskPresenter createPriceAskPresenter() {
        return new PriceAskPresenter(this);
    }

    @Override
    public Object getPresenter() {
        return presenter;
    }

    /**
     * These fields are final and initialised with literals, which makes them compile-time
     * constants; that is what lets them appear as case labels in the switch statements of the
     * result callbacks.
     */
    private final String tagGetCarInfo = "TAG_GET_CAR_INFO";
    private final String tagGetDefaultVendorList = "S_TAG_GET_DEFAULT_VENDOR_LIST";
    private final String tagGetLocationVendorList = "S_TAG_GET_LOCATION_VENDOR_LIST";
    private final String tagInquiryAdd = "TAG_INQUIRY_ADD";
    private final String tagPriceAskHasNew = "TAG_PRICE_ASK_HAS_NEW";
    private final String tagPriceAskNewAdd = "TAG_PRICE_ASK_NEW_ADD";
    private final String keyCity = "KEY_CITY";
    private final String keyCar = "KEY_CAR";
    private final int clueTypeFirst = 1;
    private final int clueTypeSecond = 2;


    @BindView(R2.id.iv_name_clare)
    ImageView ivNameClose;
    @BindView(R2.id.iv_mobile_clare)
    ImageView ivPhoneClose;
    @BindView(R2.id.textview_car_name)
    TextView mTextviewCarName;
    @BindView(R2.id.imageview_car_iamge)
    ImageView mImageviewCarIamge;
    @BindView(R2.id.dealer_content_view)
    AskPriceDealerContent mAskPriceDealerContent;
    @BindView(R2.id.ll_car_item)
    LinearLayout mLlCarItem;
    @BindView(R2.id.ll_city_item)
    LinearLayout mLlCityItem;
    @BindView(R2.id.textview_city)
    TextView mTextviewCity;
    @BindView(R2.id.textview_confrim)
    TextView mTextviewConfrim;
    @BindView(R2.id.clues_edittext_name)
    EditText mEdittextName;
    @BindView(R2.id.clues_edittext_mobile)
    EditText mEdittextMobile;
    @BindView(R2.id.commit_tips_item)
    CluesCommitTipsItemView mCluesCommitTipsItemView;
    @BindView(R2.id.view_item_line)
    View mItemLine;
    @BindView(R2.id.loadingViewGroup)
    FrameLayout mLoadingViewGroup;
    @BindView(R2.id.similar_car_view)
    SimilarCarView mSimilarCarView;
    @BindView(R2.id.empty_view)
    NestedScrollView mEmptyView;
    @BindView(R2.id.appbar_askprice)
    AppBarLayout appbarAskprice;
    @BindView(R2.id.tv_dealer_empty_tip)
    TextView mTvDealerEmptyTip;

    @IntentParam(key = "cityId")
    String cityId;

    /**
     * Set together with crdId only when the new-inquiry check returns a non-empty crdId;
     * submitNewInquiry sends both values.
     */
    private String crId;
    private Loading loading;
    private Unbinder unbinder;


    String name = "";
    String crdId = "";

    /**
     * The last default vendor list received. Submit events send parent type "1" while this is
     * still null and "2" once any list, even an empty one, has arrived.
     */
    private List<GetVendorListBean> vendorList;
    /**
     * True when the intent carried a non-empty dealerId. The city row is then hidden, none of the
     * shown paths request vendor lists, and submitInquiry keeps the given dealerId.
     */
    private boolean noDealerId = false;
    /**
     * Set when the new-inquiry check returns a crdId. It routes confrim to submitNewInquiry and
     * stops car or city changes from reloading vendor lists.
     */
    boolean hasNewCrd = false;
    private String serialName = "";
    private boolean inquirySubmitted = false;
    /**
     * Starts as true and is changed only by the listener's setLoading callback; submitInquiry
     * refuses to send while it is false.
     */
    private boolean privacyAgreed = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_price_ask);
        // Views must be bound before initViews and restoreUserInfo touch them. initViews also
        // creates loading, which the later result callbacks rely on.
        unbinder = ButterKnife.bind(this);
        LoanEventTracker.trackLoanRegion(serialId, serialId, "");
        initViews();
        restoreUserInfo();
        // Runs after restoreUserInfo because the mask mode chosen here depends on whether
        // restoreUserInfo found a phone number.
        bindInputWatchers();
        appbarAskprice.getTotalScrollRange();
        // The listener only logs whether the app bar is expanded, collapsed or in between; it
        // changes no state.
        appbarAskprice.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    Log.e("df===", "顶部已展开:");
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    Log.e("df===", "顶部已折叠:");
                } else {
                    //中间状态
                    Log.e("df===", "中间状态:");
                }
            }
        });
    }

    private void bindInputWatchers() {
        // Passes mode 0 when restoreUserInfo filled in a stored phone number and mode 1 when the
        // field starts empty; both modes are passed through to EditTextClearHelper.
        if (!StringUtils.isEmpty(mobile)) {
            EditTextClearHelper.togglePhoneMask(PriceAskActivity.this, mEdittextMobile, 0);
        } else {
            EditTextClearHelper.togglePhoneMask(PriceAskActivity.this, mEdittextMobile, 1);
        }
        EditTextClearHelper.bindTwoFields(PriceAskActivity.this, mEdittextName, mEdittextMobile, ivNameClose, ivPhoneClose);
    }

    private void initViews() {
        // The tips view receives only the serialId, together with listener, through which it
        // reports the privacy agreement and popup requests.
        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.serialId = serialId;
        mCluesCommitTipsItemView.bind(this, cluesUserInfo, listener);
        // With a given dealer, the city row and its divider are hidden. Setting the scroll flags
        // to 0 keeps the car row from collapsing with the app bar.
        if (!StringUtils.isEmpty(dealerId)) {
            noDealerId = true;
            mLlCityItem.setVisibility(View.GONE);
            mItemLine.setVisibility(View.GONE);
            ((AppBarLayout.LayoutParams) mLlCarItem.getLayoutParams()).setScrollFlags(0);
        }
        loading = Loading.create(this, mLoadingViewGroup);
        loading.setOnReloadListener(this);
    }

    /**
     * Also the reload entry point. It refills name and phone, resets the city, and starts the
     * car-info request that drives the rest of the loading chain.
     */
    private void restoreUserInfo() {
        if (null != presenter) {
            ((PriceAskPresenter) presenter).loadDraroNoPlusInfo();
        }
        String mobileStr = BundleBuilder
                .get(CluesBundle.class)
                .getString("CAR_CLUES_CAR_PARAMS_MOBILE");
        // The phone number saved after the last successful inquiry wins over the logged-in
        // account's number. The field shows a masked form, while mobile keeps the real digits.
        if (!StringUtils.isEmpty(mobileStr)) {
            mEdittextMobile.setText(EditTextClearHelper.maskPhone(mobileStr));
            this.mobile = mobileStr;
        } else if (LoginHelper.isLoggedIn()) {
            String mobileNumber = LoginHelper.getMobileNumber();
            if (!StringUtils.isEmpty(mobileNumber)) {
                mEdittextMobile.setText(EditTextClearHelper.maskPhone(mobileNumber));
                this.mobile = mobileNumber;
            }
        }
        // Shared with the submit methods: when the field still shows masked text containing "*",
        // they send this number instead. It stays null when neither source had a phone number.
        EditTextClearHelper.savedPhone = mobile;
        String nameStr = BundleBuilder
                .get(CluesBundle.class)
                .getString("CAR_CLUES_CAR_PARAMS_CALL");
        // Same precedence as the phone: a saved name first, then the logged-in user's display
        // name, otherwise the field is left empty.
        if (!StringUtils.isEmpty(nameStr)) {
            mEdittextName.setText(nameStr);
            name = nameStr;
        } else {
            if (LoginHelper.isLoggedIn()) {
                String userName = LoginHelper.getUserDisplayName();
                if (!StringUtils.isEmpty(userName)) {
                    mEdittextName.setText(userName);
                    name = userName;
                }
            }
        }
        // cityId is taken from ConfigKeys.getAppId() here, replacing any intent value. Vendor
        // lists and submissions use it until the user picks a city in goSelectCity.
        cityId = ConfigKeys.getAppId();
        // The city label comes from the stored "cityname" entry, with a fixed default name when
        // none is stored.
        String city = BundleBuilder.get().getString("cityname", "北京");
        mTextviewCity.setText(city);
        ((PriceAskPresenter) presenter).loadCarInfo(tagGetCarInfo, serialId, carId);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case tagGetCarInfo:
                showCarInfo((GetCarInfoBean) data);
                break;
            case tagPriceAskHasNew:
                showHasNewResult((PriceAskHasNew) data);
                break;
            case tagGetDefaultVendorList:
                // Any non-List payload is treated as null, so the empty-dealer layout is shown
                // instead of a ClassCastException being thrown.
                if (data != null && data instanceof List) {
                    showDefaultVendors((List) data);
                } else {
                    showDefaultVendors(null);
                }
                break;
            case tagGetLocationVendorList:
                if (data != null && data instanceof List) {
                    showLocationVendors((List) data);
                } else {
                    showLocationVendors(null);
                }
                break;
            case TAG_GET_SIMILAR_CAR:
                showSimilarCars((GetSimilarCarBean) data);
                break;
            // Closes the progress dialog and saves name and phone for next time. The similar-car
            // dialog is used only when hasInquired is 1 and exactly six similar cars came back;
            // with five, for example, the plain success dialog is shown instead.
            case tagInquiryAdd:
                LoadingDialogUtils.dismiss(this);
                saveUserInfo();
                InquiryAddBean inquiryAddBean = (InquiryAddBean) data;
                if (inquiryAddBean != null && inquiryAddBean.getHasInquired() == 1 && null != inquiryAddBean.getSimilarCars() && inquiryAddBean.getSimilarCars().size() == 6) {
                    AskPriceSuccessDialog askPriceSuccessDialog = new AskPriceSuccessDialog(this);
                    askPriceSuccessDialog.setData(inquiryAddBean.getSimilarCars(), serialName, serialId);
                    // Setting inquirySubmitted before finish stops the finish override from
                    // recording a cancellation for a successful inquiry.
                    askPriceSuccessDialog.setOnDismissListener(dialog -> {
                        inquirySubmitted = true;
                        finish();
                    });
                    askPriceSuccessDialog.show();
                } else {
                    Dialog inquirySuccessDialog = DialogBuilder.create()
                            .setTitle("询价成功")
                            .setMessage("请等待经销商答复")
                            .setButtons(new DialogButton[]{
                                    new DialogButton() {
                                        @Override
                                        public String text() {
                                            return "知道了";
                                        }
                                    }
                            }).build(this);
                    inquirySuccessDialog.setOnDismissListener(dialog -> {
                        inquirySubmitted = true;
                        finish();
                    });
                    // Back press and outside touches do not close this dialog, so it stays up
                    // until its button is used.
                    inquirySuccessDialog.setCancelable(false);
                    inquirySuccessDialog.show();
                }
                break;
            // The new-inquiry flow always shows the plain success dialog; it has no similar-car
            // variant.
            case tagPriceAskNewAdd:
                LoadingDialogUtils.dismiss(this);
                saveUserInfo();
                Dialog inquirySuccessNewDialog = DialogBuilder.create()
                        .setTitle("询价成功")
                        .setMessage("请等待经销商答复")
                        .setButtons(new DialogButton[]{
                                new DialogButton() {
                                    @Override
                                    public String text() {
                                        return "知道了";
                                    }
                                }
                        }).build(this);
                inquirySuccessNewDialog.setOnDismissListener(dialog -> {
                    inquirySubmitted = true;
                    finish();
                });
                inquirySuccessNewDialog.setCancelable(false);
                inquirySuccessNewDialog.show();
                break;
        }
    }

    @OnClick(R2.id.ll_car_item)
    public void goSelectCar() {
        // The click event is sent before the serialId check, so the click is tracked even when the
        // picker does not open.
        new EventorUtils2.Builder().setReferenceId(StringDefaults.orEmpty(serialId))
                .setTitle("qiehuanchekuan")
                .setEventType(Eventor.Type.CLICK).build().send();
        if (StringUtils.isEmpty(serialId)) {
            return;
        }
        // A null observable means no picker was opened, so there is nothing to subscribe to.
        Observable<Intent> observable = LoginHelper.openSelectCar(this, serialId, "询底价", keyCar, "5", "1", serialName);
        if (observable == null) {
            return;
        }
        observable.subscribe(new ResultObserver() {
            @Override
            public void handleError(Throwable throwable) {
            }

            @Override
            public void handleSuccess(Object result) {
                onCarSelected((Intent) result);
            }

            public void onCarSelected(Intent intent) {
                // The picker returns the chosen car as JSON under keyCar; a missing extra or an
                // unparseable result leaves the page unchanged.
                String carJson = intent.getStringExtra(keyCar);
                if (carJson == null) {
                    return;
                }
                CarSummary car = GsonUtils.createGson().fromJson(carJson, CarSummary.class);
                if (car == null) {
                    return;
                }
                // When the chosen car has no series name, the title falls back to the current
                // serialName; the "款" suffix follows the model year.
                String title = (StringUtils.isEmpty(car.getSerialName()) ? serialName : car.getSerialName()) + " " + car.getCarName() + " " + car.getYear() + "款";
                mTextviewCarName.setText(title);
                if (!StringUtils.isEmpty(car.getWhiteImg())) {
                    String url = car.getWhiteImg();
                    if (url != null) {
                        // Fills the "_{0}" placeholder in the image URL with "_4" before loading
                        // it.
                        ImageLoaderFacade.load(url.replace("_{0}", "_4"))
                                .into(mImageviewCarIamge);
                    }
                    // serialId is updated only inside this branch, so a car without a white image
                    // keeps the previous serialId, while carId is replaced in every case.
                    serialId = car.getSerialId();
                }
                carId = car.getCarId();
                // With a given dealer or in the new-inquiry flow, the car change only updates the
                // header; otherwise both vendor lists are fetched again for the new car.
                if (noDealerId || hasNewCrd) {

                } else {
                    requestVendorLists();
                }

            }
        });
    }

    @OnClick(R2.id.ll_city_item)
    public void goSelectCity() {
        new EventorUtils2.Builder().setReferenceId(StringDefaults.orEmpty(serialId))
                .setTitle("chengshiqiehuan")
                .setEventType(Eventor.Type.CLICK).build().send();
        Observable<Intent> observable = LoginHelper.openCity(PriceAskActivity.this, "询底价", keyCity);
        if (observable == null) {
            return;
        }
        observable.subscribe(new ResultObserver() {
            @Override
            public void handleError(Throwable throwable) {

            }

            @Override
            public void handleSuccess(Object result) {
                onCitySelected((Intent) result);
            }

            public void onCitySelected(Intent intent) {
                String cityInfoJson = intent.getStringExtra(keyCity);
                if (cityInfoJson == null) {
                    return;
                }
                CommonCityBean commonCityBean = GsonUtils.createGson().fromJson(cityInfoJson, CommonCityBean.class);
                if (commonCityBean == null) {
                    return;
                }
                // Null shortName and cityId are replaced with empty strings, so the label and
                // cityId are never null. An empty cityId still triggers the vendor reload below.
                if (commonCityBean.shortName == null) {
                    commonCityBean.shortName = "";
                }
                mTextviewCity.setText(commonCityBean.shortName);

                if (commonCityBean.cityId == null) {
                    commonCityBean.cityId = "";
                }
                cityId = commonCityBean.cityId;

                if (noDealerId || hasNewCrd) {

                } else {
                    requestVendorLists();
                }
            }
        });
    }

    private void showCarInfo(GetCarInfoBean carInfoBean) {
        // A null payload shows the empty state, whose reload callback restarts from
        // restoreUserInfo.
        if (carInfoBean == null) {
            loading.setStatus(Loading.Status.EMPTY, "网络加载失败", "");
            return;
        }
        // Title and ids are updated only when both serial and car are present, with their numeric
        // ids turned into strings, so a partial payload keeps the ids from the intent.
        if (carInfoBean.getSerial() != null && carInfoBean.getCar() != null) {
            serialName = carInfoBean.getSerial().getSerialName();
            String title = carInfoBean.getSerial().getSerialName() + " " + carInfoBean.getCar().getName() + " " + carInfoBean.getCar().getYear() + "款";
            mTextviewCarName.setText(title);
            serialId = String.valueOf(carInfoBean.getSerial().getSerialId());
            carId = String.valueOf(carInfoBean.getCar().getCarId());
        }
        if (carInfoBean.getSerial() != null) {
            ImageLoaderFacade.load(carInfoBean.getSerial().getPicture().replace("_{0}", "_4"))
                    .into(mImageviewCarIamge);
        }
        // Runs after the ids above are updated, so the dealer panel receives the ids from the
        // server when they arrived.
        mAskPriceDealerContent.setParams(cityId, carId, serialName, serialId);
        // With a given dealer, loading ends here. Otherwise any clueType other than 1 asks whether
        // the new-inquiry flow applies, and loading stays active until that answer arrives;
        // clueType 1 ends loading without requesting vendor lists.
        if (noDealerId) {
            loading.setStatus(Loading.Status.SUCCESS);
        } else {
            if (clueTypeFirst != clueType) {
                requestHasNew();
            } else {
                loading.setStatus(Loading.Status.SUCCESS);
            }
        }
    }

    /**
     * Of these callbacks, only setLoading and showImage do anything. setLoading carries the
     * privacy-agreement state that submitInquiry checks.
     */
    CardActionCallback listener = new CardActionCallback() {
        @Override
        public void onComplete() {

        }

        @Override
        public void showText(String text) {

        }

        @Override
        public void bindTextView(TextView tv) {

        }

        @Override
        public void trackEvent(String eventName, String liveId, String pageCode) {

        }

        @Override
        public void onUrlOpen(String link) {

        }

        @Override
        public void bindEditText(EditText editText, String key) {

        }

        @Override
        public void setLoading(boolean agree) {
            privacyAgreed = agree;
        }

        @Override
        public void onError(String errorMsg) {

        }

        @Override
        public void onRetry() {

        }

        @Override
        public void showImage(String url, LinearLayout viewGroup, ImageView iv_close) {
            // A popup is created only when none is showing; its dismiss listener clears the field
            // so the next request can open a new one.
            if (popupWindow == null) {
                popupWindow = CommonUtils.showBackgroundPopupInGroup(PriceAskActivity.this, viewGroup);
                popupWindow.setOnDismissListener(() -> popupWindow = null);
            }
        }

        @Override
        public void onShow() {

        }

        @Override
        public void onDismiss() {

        }

        @Override
        public void onTagClick(String dataName) {

        }

        @Override
        public void onItemBound(int position, Object data, View view, int viewType) {

        }
    };

    private void showHasNewResult(PriceAskHasNew priceAskHasNew) {
        // A null answer, or one without a crdId, falls back to the dealer-selection flow, which
        // starts the two vendor-list requests.
        if (priceAskHasNew == null) {
            requestVendorLists();
            /**
             * 走默认逻辑
             */
        } else {
            String crdId1 = priceAskHasNew.getCrdId();
            String crId1 = priceAskHasNew.getCrId();
            if (StringUtils.isEmpty(crdId1)) {
                /**
                 * 走默认逻辑 埋点
                 */
                EventorUtils2.trackViewPageRef("yipaixunjiaye", serialId, "car_model");
                requestVendorLists();
            } else {
                /**
                 * 新询价逻辑 埋点
                 */
                EventorUtils2.trackViewPageRef("yichehuixunjiaye", serialId, "car_model");
                // The new-inquiry flow needs no dealer list. It stores both ids for
                // submitNewInquiry, sets hasNewCrd, hides the divider and keeps the car row from
                // scrolling away.
                loading.setStatus(Loading.Status.SUCCESS);
                hasNewCrd = true;
                crdId = crdId1;
                crId = crId1;
                mItemLine.setVisibility(View.GONE);
                ((AppBarLayout.LayoutParams) mLlCarItem.getLayoutParams()).setScrollFlags(0);
            }
        }
    }

    /**
     * 设置左边的list
     */
    private void showDefaultVendors(List<GetVendorListBean> vendors) {
        // dealerId is cleared so that submitInquiry rebuilds it from the checked dealers. An empty
        // or null list shows the no-dealer tip, requests similar cars and makes the submit button
        // unclickable; a non-empty list enables it.
        loading.setStatus(Loading.Status.SUCCESS);
        dealerId = "";
        vendorList = vendors;
        if (null == vendors || vendors.size() == 0) {
            mTvDealerEmptyTip.setVisibility(View.VISIBLE);
            mAskPriceDealerContent.setVisibility(View.GONE);
            loadSimilarCars();
            mTextviewConfrim.setBackgroundResource(R.drawable.clues_skin_d_f8f8f8_rounded_44dp);
            mTextviewConfrim.setTextColor(getResources().getColor(R.color.clues_c_CCCCCC));
            mTextviewConfrim.setClickable(false);
        } else {
            mTvDealerEmptyTip.setVisibility(View.GONE);
            mSimilarCarView.setVisibility(View.GONE);
            mTextviewConfrim.setBackgroundResource(R.drawable.clues_skin_d_red_rounded_44dp);
            mTextviewConfrim.setTextColor(getResources().getColor(R.color.clues_c_FFFFFF));
            mTextviewConfrim.setClickable(true);
            mEmptyView.setVisibility(View.GONE);
            mAskPriceDealerContent.setVisibility(View.VISIBLE);
            // Preselection and the tip row are applied to the list before it is handed to the
            // dealer panel, so the panel shows them from its first display.
            markSelectedVendors(vendors);
            mAskPriceDealerContent.setFirstListData(vendors);
        }
    }

    /**
     * 设置右边的list
     */
    private void showLocationVendors(List<GetVendorListBean> locationVendors) {
        // Also clears dealerId. A null list skips markSelectedVendors but is still passed to the
        // dealer panel.
        dealerId = "";
        markSelectedVendors(locationVendors);
        mAskPriceDealerContent.setSecondListData(locationVendors);

    }

    private void showSimilarCars(GetSimilarCarBean getSimilarCarBean) {
        // A missing or empty result shows the empty view in place of the similar-car list.
        if (getSimilarCarBean == null || getSimilarCarBean.getList() == null || getSimilarCarBean.getList().size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mSimilarCarView.setVisibility(View.GONE);
            return;
        }
        mSimilarCarView.setVisibility(View.VISIBLE);
        mSimilarCarView.setCars(getSimilarCarBean.getList(), "询底价");
        mSimilarCarView.setListener(car -> {
            if ((car == null)) {
                return;
            }
            String csId = car.getCsId();
            if (csId == null) {
                return;
            }
            // Picking a similar car opens a new inquiry page for its csId and closes this one
            // without marking the inquiry as submitted.
            startActivity(PriceAskNavigator.buildPriceAskIntent(this, csId, "", "xundijia", "xunjiaweinituijian", ""));
            finish();
        });
    }

    @OnClick(R2.id.clues_edittext_name)
    public void onNameClick() {
        EventorUtils2.trackClickRefId("xingmingkuang", serialId);
    }

    @OnClick(R2.id.clues_edittext_mobile)
    public void onPhoneClick() {
        EventorUtils2.trackClickRefId("shoujihao", serialId);
    }

    @OnClick(R2.id.textview_confrim)
    public void confrim() {
        // hasNewCrd picks the submit path: submitNewInquiry sends the stored crdId and crId, while
        // submitInquiry sends the checked dealers.
        if (hasNewCrd) {
            submitNewInquiry();
        } else {
            submitInquiry();
        }
    }


    private void loadSimilarCars() {
        ((PriceAskPresenter) presenter).loadSimilarCar(TAG_GET_SIMILAR_CAR, serialId);
    }


    private void requestHasNew() {
        String appId = ConfigKeys.getAppId();
        int type = clueType;
        // A clueType of 0, the default when the intent omits it, is sent as 1; any other value is
        // sent unchanged as a string, for example 2 becomes "2".
        type = type == 0 ? 1 : type;
        ((PriceAskPresenter) presenter).checkPriceAskNew(tagPriceAskHasNew, appId, serialId, type + "");

    }

    private void requestVendorLists() {
        ((PriceAskPresenter) presenter).loadVendorList(tagGetDefaultVendorList, cityId, carId, serialId, 0);
        ((PriceAskPresenter) presenter).loadVendorList(tagGetLocationVendorList, cityId, carId, serialId, 1);
    }

    private void submitNewInquiry() {
        // Checks run in this order: phone present, masked text swapped for the saved number, phone
        // valid, then name present. Each failure shows a toast and stops. Unlike submitInquiry,
        // this path checks neither dealers nor privacy agreement.
        String mobileStr = mEdittextMobile.getText().toString().trim();
        if (StringUtils.isEmpty(mobileStr)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        // A field still holding the masked text that restoreUserInfo filled in contains "*", so
        // the real number kept in savedPhone is validated and sent instead.
        if (!StringUtils.isEmpty(mobileStr) && mobileStr.contains("*")) {
            mobileStr = EditTextClearHelper.savedPhone;
        }
        if (!PhoneValidator.isValidPhone(mobileStr)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        mobile = mobileStr;
        String nameStr = mEdittextName.getText().toString().trim();
        if (StringUtils.isEmpty(nameStr)) {
            ToastUtils.show("请输入姓名");
            return;
        }
        name = nameStr;
        new EventorUtils2.Builder().setReferenceId(StringDefaults.orEmpty(serialId))
                .setTitle("lijixunjia")
                .setParentType(vendorList == null ? "1" : "2")
                .setEventType(Eventor.Type.CLICK).build().send();
        // The progress dialog is closed in the tagPriceAskNewAdd branch of onRequestSuccess or
        // onRequestFail.
        LoadingDialogUtils.show(this, "");
        ((PriceAskPresenter) presenter)
                .submitPriceAskDraronoHui(tagPriceAskNewAdd,
                        cityId,
                        carId,
                        serialId,
                        name,
                        mobile,
                        crdId,
                        crId,
                        StringDefaults.orEmpty(cTitle),
                        StringDefaults.orEmpty(pTitle),
                        StringDefaults.orEmpty(region),
                        StringDefaults.orEmpty(Eventor.getLastPage()),
                        "" + LoginHelper.getUserId());
    }

    private void submitInquiry() {
        // Validates phone and name the same way as submitNewInquiry before building the dealer
        // list.
        String mobileStr = mEdittextMobile.getText().toString().trim();
        if (StringUtils.isEmpty(mobileStr)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (!StringUtils.isEmpty(mobileStr) && mobileStr.contains("*")) {
            mobileStr = EditTextClearHelper.savedPhone;
        }
        if (!PhoneValidator.isValidPhone(mobileStr)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        mobile = mobileStr;
        String nameStr = mEdittextName.getText().toString().trim();
        if (StringUtils.isEmpty(nameStr)) {
            ToastUtils.show("请输入姓名");
            return;
        }
        name = nameStr;
        // With a given dealer, the intent's dealerId is sent as is; otherwise it is rebuilt from
        // the dealers currently checked in the panel.
        if (noDealerId) {

        } else {
            joinSelectedDealerIds();
        }
        // An empty dealerId means no dealer was checked, or the intent dealer was empty; the
        // request is not sent.
        if (StringUtils.isEmpty(dealerId)) {
            ToastUtils.show("请至少选择1家经销商");
            return;
        }
        // The privacy check runs after the dealer check, so with no dealer checked the user sees
        // the dealer message first.
        if (!privacyAgreed) {
            ToastUtils.show("请勾选隐私协议");
            return;
        }
        new EventorUtils2.Builder().setReferenceId(StringDefaults.orEmpty(serialId))
                .setTitle("lijixunjia")
                .setParentType(vendorList == null ? "1" : "2")
                .setEventType(Eventor.Type.CLICK).build().send();
        LoadingDialogUtils.show(this, "");
        ((PriceAskPresenter) presenter)
                .submitInquiryNew(tagInquiryAdd, clueType, carId, serialId, cityId, name, mobile, dealerId, StringDefaults.orEmpty(cTitle),
                        StringDefaults.orEmpty(pTitle),
                        StringDefaults.orEmpty(region),
                        StringDefaults.orEmpty(Eventor.getLastPage())
                );
    }

    public void saveUserInfo() {
        // Called only after a successful submit. restoreUserInfo reads these two keys back on the
        // next visit, where they take precedence over the login data.
        BundleBuilder editor = BundleBuilder
                .get(CluesBundle.class);
        editor.putString("CAR_CLUES_CAR_PARAMS_MOBILE", mobile);
        editor.putString("CAR_CLUES_CAR_PARAMS_CALL", name);
        editor.commit();
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        // Car-info and default-vendor failures show the empty state with reload. A failed
        // new-inquiry check falls back to the dealer flow. Submit failures close the progress
        // dialog and show the error message. A failed location-vendor request has no case and
        // changes nothing.
        switch (tag) {
            case tagGetCarInfo:
                loading.setStatus(Loading.Status.EMPTY, "网络加载失败", "");
                break;
            case tagPriceAskHasNew:
                requestVendorLists();
                break;
            case tagGetDefaultVendorList:
                loading.setStatus(Loading.Status.EMPTY, "网络加载失败", "");
                break;
            case tagInquiryAdd:
                LoadingDialogUtils.dismiss(this);
                ToastUtils.show(throwable.getMessage());
                break;
            case tagPriceAskNewAdd:
                LoadingDialogUtils.dismiss(this);
                ToastUtils.show(throwable.getMessage());
                break;
            case TAG_GET_SIMILAR_CAR:
                mEmptyView.setVisibility(View.VISIBLE);
                mSimilarCarView.setVisibility(View.GONE);
                break;

        }
    }

    //填充数据
    private void joinSelectedDealerIds() {
        // Builds a comma-separated id list from the checked dealers; for example, ids 11 and 22
        // give "11,22", and no checked dealer leaves dealerId empty.
        dealerId = "";
        List<GetVendorListBean> getVendorListBeans = getSelectedDealers();
        for (GetVendorListBean getVendorListBean : getVendorListBeans) {
            dealerId = "".equals(dealerId) ? getVendorListBean.getId() + "" : dealerId + "," + getVendorListBean.getId();
        }
    }

    private List<GetVendorListBean> getSelectedDealers() {
        // Returns an empty list when the panel is null, so the loop in joinSelectedDealerIds runs
        // zero times.
        if (mAskPriceDealerContent != null) {
            return mAskPriceDealerContent.getDealerSelect();
        }
        return new ArrayList<>();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings and closes any open popup together with the activity.
        unbinder.unbind();
        CommonUtils.dismissPopup(popupWindow);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The input manager is looked up once and reused. The keyboard is hidden only when a decor
        // view exists, because peekDecorView returns null before the window's views are created.
        if (inputMethodManager == null) {
            inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        }
        View decorView = getWindow().peekDecorView();
        if (decorView != null) {
            inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    private void markSelectedVendors(List<GetVendorListBean> vendorListBeans) {
        if (vendorListBeans == null) {
            return;
        }
        // The count of dealers to preselect comes from the presenter. Values above 5 become 3, and
        // values below 1 become 3. The result is then capped at the list size: 8 becomes 3, 0
        // becomes 3, and 4 with a two-item list becomes 2.
        int startCout = ((PriceAskPresenter) presenter).getCount();
        /*
         * 初始化询价数量
         */
        startCout = startCout > 5 ? 3 : startCout;
        if (startCout < 1) {
            startCout = 3;
        }
        startCout = vendorListBeans.size() <= startCout ? vendorListBeans.size() : startCout;
        /*
         * 是否在此存在
         */
        boolean tipsExist = ((PriceAskPresenter) presenter).clearDisposables();
        boolean tipEnable = ((PriceAskPresenter) presenter).isTips();
        String appId = ConfigKeys.getAppId();
        if (tipsExist) {
            selectVendorsMatching(vendorListBeans, startCout, appId);
        } else {
            selectTopVendors(vendorListBeans, startCout);
        }
        if (tipEnable) {
            insertTipBefore(vendorListBeans, appId);
        }
    }

    private void insertTipBefore(List<GetVendorListBean> vendorListBeans, String appId) {
        // Inserts one tip entry just before the first dealer whose cid does not match appId, then
        // stops. Breaking out of the loop also keeps it from reaching the inserted entry. If every
        // dealer matches, no tip is added.
        for (int i = 0; i < vendorListBeans.size(); i++) {
            if (!(vendorListBeans.get(i).getCid() + "").equalsIgnoreCase(appId)) {
                GetVendorListBean tip = new GetVendorListBean();
                tip.isTip = true;
                vendorListBeans.add(i, tip);
                break;
            }
        }
    }

    private void selectTopVendors(List<GetVendorListBean> vendorListBeans, int startCout) {
        // Checks the first startCout entries and leaves the flags of later entries unchanged.
        for (int i = 0; i < vendorListBeans.size(); i++) {
            GetVendorListBean dealerInfo = vendorListBeans.get(i);
            if (i < startCout) {
                dealerInfo.isSelect = true;
            }
        }
    }

    private void selectVendorsMatching(List<GetVendorListBean> vendorListBeans, int startCout, String appId) {
        // The limit applies to list positions, not to the number of matches: with startCout 3 and
        // matching dealers at indexes 1 and 4, only index 1 is checked.
        for (int i = 0; i < vendorListBeans.size(); i++) {
            GetVendorListBean dealerInfo = vendorListBeans.get(i);
            if ((dealerInfo.getCid() + "").equalsIgnoreCase(appId)) {
                /*
                 * 设置高亮
                 */
                if (i < startCout) {
                    dealerInfo.isSelect = true;
                }
            }
        }
    }


    @Override
    public void reload(Loading.Status status) {
        // The reload action of the loading view repeats the whole startup chain, from refilling
        // the inputs through the car-info request.
        restoreUserInfo();
    }


    /**
     * These ids are also bound to onNameClick, onPhoneClick and goSelectCity, which send their
     * events, so this handler sends none.
     */
    @OnClick({R2.id.clues_edittext_name, R2.id.clues_edittext_mobile, R2.id.ll_city_item})
    public void onViewClicked(View view) {
    }

    @Override
    public void finish() {
        // A logged-in user who leaves before a success dialog has set inquirySubmitted gets a
        // cancellation recorded for the current serialId.
        if (!inquirySubmitted && LoginHelper.isLoggedIn()) {
            CluesModel.getsInstance().recordCancellationOfInquiry("", serialId, null);
        }
        super.finish();
    }
}
