/*
 * Shows a price-inquiry form for a car series, made of a car info row, name, phone and city rows,
 * a dealer list and a submit button. On create it binds the views and asks the presenter for car
 * info; on success it asks for dealers. Every result comes back through onRequestSuccess or
 * onRequestFail, keyed by the TAG strings. The row views report input through the shared
 * formListener, which writes name, phone, city, ids and the validation flag into fields.
 * Submitting validates those fields and sends them with the inquiry id from the dealer response; a
 * success saves name and phone and closes the screen.
 */
package com.ralvadex.clues.view.activity;

import presenter2.CardActionCallback;
import presenter2.ClueSubmitPresenter2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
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
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.LoanHasNewBean;
import com.ralvadex.carmodel.bean.DraroNoCarResBean;
import com.ralvadex.clues.bean.YichehuiDealerBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.utils.CommonUtils;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.EditTextClearHelper;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.KeyboardUtils;
import com.ralvadex.clues.utils.LoanEventTracker;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.clues.widget.CluesCityItemView;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.CluesInfoItemView;
import com.ralvadex.clues.widget.CluesNameItemView;
import com.ralvadex.clues.widget.CluesPhoneItemView;
import com.ralvadex.clues.widget.DraroNoHuiDealerContent;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 商业广告询底价
 */

@ActivityRouter(path = "xuanche/askPriceAd", desc = "询底价(商业广告)", module = "draronoApp")
public class PriceAskAdvertiserActivity extends BaseCluesActivity {

    @BindView(R.id.clues_ll_loading_conent)
    FrameLayout mLoadingConent;
    @BindView(R.id.clues_car_info_view)
    CluesInfoItemView mCluesInfoItemView;
    @BindView(R.id.clues_name_view)
    CluesNameItemView mCluesNameItemView;
    @BindView(R.id.clues_phone_view)
    CluesPhoneItemView mCluesPhoneItemView;
    @BindView(R.id.clues_city_view)
    CluesCityItemView mCluesCityItemView;
    @BindView(R.id.clues_commit_view)
    CluesCommitItemView mCluesCommitItemView;
    @BindView(R.id.clues_tips_view)
    CluesCommitTipsItemView mCluesCommitTipsItemView;
    @BindView(R.id.clues_ask_price_dealer_content)
    DraroNoHuiDealerContent draroNoHuiDealerContent;
    @BindView(R.id.clues_ll_root)
    LinearLayout cluesLlRoot;

    //为了入参而创建--
    @IntentParam(value = "carId")
    String carId;
    /**
     * The param injector fills these fields from the intent extras under the annotation keys.
     * createIntent sets only serialId and carId, so the other fields keep their defaults when the
     * screen is launched that way.
     */
    @IntentParam(value = "serialId")
    String serialId;
    @IntentParam(value = "ptitleType")
    int titleType;
    @IntentParam(value = "ctitle")
    String carTitle;
    @IntentParam(value = "ptitle")
    String priceTitle;
    @IntentParam(value = "crgn")
    String region;
    /**
     * An absent extra leaves clueType at 0, which the dealer request sends as 13.
     */
    @IntentParam(value = "clueType")
    int clueType;

    private Unbinder unbinder;
    private InputMethodManager inputMethodManager;
    private String serialName;
    private final String TAG_GET_CAR_INFO = "TAG_GET_CAR_INFO";
    private final String TAG_HAS_NEW = "TAG_HAS_NEW";
    private final String TAG_INQUIRY_ADD = "TAG_INQUIRY_ADD";
    private final String KEY_CAR = "KEY_CAR";
    private final String KEY_CITY = "KEY_CITY";
    private final int defaultMode = 1;
    /**
     * Set by formListener.setLoading and passed into both validators at submit time.
     */
    private boolean validateFlag = true;
    /**
     * Chooses the submit validation; it is true only after a dealer response with a non-empty
     * list.
     */
    private boolean hasDealers = false;
    private Loading loadingView;
    /**
     * Taken from the dealer response's crdId and sent with the inquiry; it stays null if that
     * response never arrives.
     */
    private String inquiryId;
    /**
     * Comma-joined text built from the dealer list; it stays null until a non-empty list arrives.
     */
    private String dealerNames;
    /**
     * Config subscription from loadLizText, disposed in onDestroy.
     */
    private Disposable requestDisposable;
    /**
     * userName, phone and cityName are written by formListener as the rows change.
     */
    String userName;
    String phone;
    String cityName;
    /**
     * Non-null only while the background popup is showing; see showImage.
     */
    private PopupWindow popupWindow;
    /**
     * Commit label from config; it stays null until loadLizText delivers a non-empty text.
     */
    private String commitText;

    /**
     * Only serialId is set, so the car-info request goes out with carId still null.
     */
    public static Intent createIntent(Activity activity, String serialId) {
        Intent intent = new Intent(activity, PriceAskAdvertiserActivity.class);
        intent.putExtra("serialId", serialId);
        return intent;
    }

    public static Intent createIntent(Activity activity, String serialId, String carId) {
        Intent intent = new Intent(activity, PriceAskAdvertiserActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        return intent;
    }

    /**
     * createPresenter and getPresenter each build a new ClueSubmitPresenter2. The requests below
     * go through the inherited presenter field, cast to that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return createInquiryPresenter();
    }

    @Override
    public Object getPresenter() {
        return createInquiryPresenter();
    }

    public ClueSubmitPresenter2 createInquiryPresenter() {
        return new ClueSubmitPresenter2(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound before initLoading and initClueViews because both use the bound fields.
        // initClueViews also starts the car-info request with serialId and carId as they stand at
        // this point.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_price_ad);
        unbinder = ButterKnife.bind(this);
        initLoading();
        initClueViews();
        LoanEventTracker.trackLoanRegion(serialId, serialId, "");
    }

    @Override
    public void onRequestStart(String key) {

    }

    /**
     * The result returns under TAG_GET_CAR_INFO. This is called at start, from the empty state's
     * reload and from formListener.onUrlOpen.
     */
    private void requestCarInfo() {
        ((ClueSubmitPresenter2) presenter).submitCarInfo(TAG_GET_CAR_INFO, serialId, carId);
    }

    private void initLoading() {
        loadingView = Loading.create(this, mLoadingConent);
        loadingView.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                requestCarInfo();
            }
        });
        // Setting a listener, even an empty one, makes the root clickable, so taps on it are
        // consumed there.
        cluesLlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initClueViews() {
        // The name, phone and city rows share one info object. The commit and tips rows share a
        // second object that carries the default button label.
        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.serialId = this.serialId;
        mCluesPhoneItemView.bind(this, cluesUserInfo, formListener);
        mCluesNameItemView.bind(this, cluesUserInfo, formListener);
        mCluesCityItemView.bind(this, cluesUserInfo, formListener);
        CluesUserInfo cluesUserInfo2 = new CluesUserInfo();
        cluesUserInfo2.commitText = "立即询价";
        cluesUserInfo2.serialId = this.serialId;
        mCluesCommitItemView.bind(this, cluesUserInfo2, formListener);
        mCluesCommitTipsItemView.bind(this, cluesUserInfo2, formListener);
        // Car info is requested before the config label is read. The two run independently, and
        // either may finish first.
        requestCarInfo();
        loadLizText();
    }

    /**
     * Reads the "draronoCar_jisu" config entry. A null bean, a missing lizText, an empty text or an
     * error all leave the default label. The subscription is kept so that onDestroy can cancel it.
     */
    private void loadLizText() {
        requestDisposable = ConfigReader.read("draronoCar_jisu", DraroNoCarResBean.class)
                .subscribe(jisuConfigBeanBaseBean -> {
                    if (jisuConfigBeanBaseBean != null && jisuConfigBeanBaseBean.lizText != null) {
                        final DraroNoCarResBean.LizText lizText = jisuConfigBeanBaseBean.lizText;
                        if (!StringUtils.isEmpty(lizText.text)) {
                            commitText = lizText.text;
                            updateCommitText();
                        }
                    }
                }, throwable -> {

                });
    }

    /**
     * Builds a fresh info object and rebinds only the commit row, so the tips row keeps the
     * default label.
     */
    private void updateCommitText() {
        CluesUserInfo cluesUserInfo2 = new CluesUserInfo();
        cluesUserInfo2.commitText = this.commitText;
        cluesUserInfo2.serialId = this.serialId;
        mCluesCommitItemView.bind(this, cluesUserInfo2, formListener);
    }

    @Override
    public void onRequestSuccess(String key, Object object) {
        switch (key) {
            // Name and phone are saved only after the server accepts the inquiry; then the screen
            // closes.
            case TAG_INQUIRY_ADD:
                LoadingDialogUtils.dismiss(this);
                saveCarParams();
                ToastUtils.show("询价成功");
                finish();
                break;
            case TAG_GET_CAR_INFO:
                GetCarInfoBean carInfoBean = (GetCarInfoBean) object;
                handleCarInfo(carInfoBean);
                break;
            case TAG_HAS_NEW:
                LoanHasNewBean loanHasNewBean = (LoanHasNewBean) object;
                // The brand argument is passed as an empty string.
                handleHasNewDealers(loanHasNewBean, draroNoHuiDealerContent, ConfigKeys.getAppId(), this.carId, "", this.serialId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String key, Throwable e) {
        // A failed submit closes the dialog, shows the exception message and keeps the form open
        // for another try. A failed car-info request shows the empty state, whose reload repeats it.
        switch (key) {
            case TAG_INQUIRY_ADD:
                LoadingDialogUtils.dismiss(this);
                ToastUtils.show(e.getMessage());
                break;
            case TAG_GET_CAR_INFO:
                loadingView.showStatus(Loading.Status.EMPTY, "网络加载失败", "");
                break;
            // Only hides the dealer block. hasDealers keeps its last value, which is false unless
            // an earlier dealer response had dealers.
            case TAG_HAS_NEW:
                draroNoHuiDealerContent.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    private void handleCarInfo(GetCarInfoBean carInfoBean) {
        if (carInfoBean != null) {
            // Ids from the response replace the earlier values, so the dealer request and a later
            // submit use the server's ids.
            if (carInfoBean.getSerial() != null) {
                this.serialName = carInfoBean.getSerial().getSerialName();
                this.serialId = String.valueOf(carInfoBean.getSerial().getSerialId());
            }
            if (carInfoBean.getCar() != null) {
                this.carId = String.valueOf(carInfoBean.getCar().getCarId());
            }
            mCluesInfoItemView.bind(this, carInfoBean, formListener);
            // The dealer request follows only a non-null car info, and clueType 0 is sent as 13.
            // For example, an intent without clueType gives 13, while 5 stays 5.
            loadingView.setStatus(Loading.Status.SUCCESS);
            ((ClueSubmitPresenter2) presenter).askPriceHasNew(TAG_HAS_NEW, serialId, ConfigKeys.getAppId(), clueType == 0 ? 13 : clueType);
        } else {
            // A null body counts as a failure and shows the same reloadable empty state.
            loadingView.showStatus(Loading.Status.EMPTY, "网络加载失败", "");
        }

    }


    private void handleHasNewDealers(LoanHasNewBean loanHasNewBean, DraroNoHuiDealerContent draroNoHuiDealerContent, String appid, String carId, String brand, String serialId) {
        // inquiryId is taken even when the list is empty, so a submit without dealers still
        // carries it.
        if (loanHasNewBean != null) {
            inquiryId = loanHasNewBean.getCrdId();

        }
        // nullOrEmpty is true only when the bean is non-null and its dealer list is non-empty.
        boolean nullOrEmpty = loanHasNewBean != null && !CollectionUtils.isEmpty(loanHasNewBean.getDealerList());
        if (nullOrEmpty) {
            if (!CollectionUtils.isEmpty(loanHasNewBean.getDealerList())) {
                hasDealers = true;
            } else {
                hasDealers = false;
            }
            draroNoHuiDealerContent.setVisibility(View.VISIBLE);
            List<YichehuiDealerBean> dealerList = loanHasNewBean.getDealerList();
            inquiryId = loanHasNewBean.getCrdId();
            // The view gets the whole list with its first entries marked selected, while
            // buildDealerText joins every dealer, not only the selected ones.
            draroNoHuiDealerContent.setDealerData(ConfigKeys.getAppId(), carId, brand, serialId, selectTopDealers(dealerList));
            buildDealerText(dealerList);
        } else {
            hasDealers = false;
            draroNoHuiDealerContent.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the first min(3, size) dealers as selected in place and returns the same list. With 5
     * dealers indices 0 to 2 are marked, with 2 dealers both are, and an empty list marks none.
     */
    private List<YichehuiDealerBean> selectTopDealers(List<YichehuiDealerBean> dealerBeans) {
        int dsize = 3;
        if (dealerBeans.size() <= dsize) {
            dsize = dealerBeans.size();
        }
        for (int i = 0; i < dsize; i++) {
            dealerBeans.get(i).isSelect = true;
        }
        return dealerBeans;
    }

    @OnClick(R.id.clues_iamgeview_close)
    public void close() {
        finish();
    }

    public void submitInquiry() {

        // The click is tracked before validation, so a rejected submit is still counted.
        EventorUtils2.trackClickRefIdType("lijixunjia", this.serialId, "car_model");
        // With dealers, the dealer names are validated along with name and phone; without dealers,
        // only name and phone are checked.
        if (hasDealers) {
            if (!CommonUtils.validateSubmitForm(this.userName, this.phone, dealerNames, validateFlag)) {
                return;
            }
        } else {
            if (!CommonUtils.validateNameAndPhone(this.userName, this.phone, validateFlag)) {
                return;
            }
        }
        // The dialog opened here is dismissed in both the success and failure branches for
        // TAG_INQUIRY_ADD.
        LoadingDialogUtils.show(this, "");
        ((ClueSubmitPresenter2) presenter).submitInquiry(TAG_INQUIRY_ADD,
                this.clueType, this.carId, this.serialId,
                ConfigKeys.getAppId(), this.userName, this.phone,
                "", this.carTitle, this.priceTitle, this.region,
                StringDefaults.orEmpty(Eventor.getLastPage()),
                "", this.dealerNames,
                this.inquiryId);
    }

    /**
     * Stores the entered phone and name under fixed keys in the bundle when commit runs. It is
     * called only after a successful inquiry.
     */
    public void saveCarParams() {
        BundleBuilder bundle = BundleBuilder.of(CluesBundle.class);
        bundle.put("CAR_CLUES_CAR_PARAMS_MOBILE", this.phone);
        bundle.put("CAR_CLUES_CAR_PARAMS_CALL", this.userName);
        bundle.commit();
    }

    /**
     * The row views report through this callback. The handlers below store input in the activity's
     * fields, while onShow and onUrlOpen trigger the submit and the car-info reload.
     */
    CardActionCallback formListener = new CardActionCallback() {
        @Override
        public void trackEvent(String serialName, String serialId, String carId) {
            // Lets a row change the series or car, and later requests and the submit use these
            // ids.
            PriceAskAdvertiserActivity.this.serialName = serialName;
            PriceAskAdvertiserActivity.this.serialId = serialId;
            PriceAskAdvertiserActivity.this.carId = carId;
        }

        @Override
        public void onItemBound(int position, Object item, View itemView, int index) {

        }

        @Override
        public void bindTextView(TextView textView) {

        }

        @Override
        public void showText(String content) {

            PriceAskAdvertiserActivity.this.userName = content;
        }

        @Override
        public void bindEditText(EditText editText, String content) {
            // Content containing an asterisk is the masked form of a saved phone, so the value
            // kept by EditTextClearHelper is used instead. Any other content, empty included, is
            // stored as typed.
            if (!StringUtils.isEmpty(content) && content.contains("*")) {
                PriceAskAdvertiserActivity.this.phone = EditTextClearHelper.savedPhone;
            } else {
                PriceAskAdvertiserActivity.this.phone = content;
            }
        }

        @Override
        public void onUrlOpen(String url) {
            requestCarInfo();
        }

        @Override
        public void onShow() {
            submitInquiry();
        }

        @Override
        public void onError(String url) {
            // The city name arrives through this callback's url parameter.
            PriceAskAdvertiserActivity.this.cityName = url;
        }

        @Override
        public void onRetry() {

        }

        @Override
        public void setLoading(boolean loading) {
            // The row's flag is stored and passed as the last argument to the validators.
            validateFlag = loading;
        }

        @Override
        public void onDismiss() {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void showImage(String url, LinearLayout linearLayout, ImageView imageView) {
            // Creates a popup only when none is showing. The dismiss listener clears the field so
            // the next call can create another.
            if (popupWindow == null) {
                popupWindow = CommonUtils.showBackgroundPopupInGroup(PriceAskAdvertiserActivity.this, linearLayout);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                    }
                });
            }
        }

        @Override
        public void onTagClick(String url) {

        }
    };

    private void buildDealerText(List<YichehuiDealerBean> dealerBeans) {
        // A null or empty list leaves dealerNames as it was. Each entry is the address followed by
        // the name with no separator, and entries are comma-joined with no trailing comma, so (A1,
        // N1), (A2, N2) gives "A1N1,A2N2".
        if (!CollectionUtils.isEmpty(dealerBeans)) {
            dealerNames = "";
            for (int i = 0; i < dealerBeans.size(); i++) {
                YichehuiDealerBean dealerBean = dealerBeans.get(i);
                String dealerTitle = dealerBean.address;
                String dealerName = dealerBean.name;
                if (i == dealerBeans.size() - 1) {
                    dealerNames += dealerTitle + dealerName;
                } else {
                    dealerNames += dealerTitle + dealerName + ",";
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(this);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, and the event is always passed on so the touched
        // view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboardOnTouchOutside(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Disposing the config subscription keeps a late label from rebinding the commit row after
        // unbind has cleared its field.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // Passes the popup on to be dismissed; the field is null when none is showing.
        CommonUtils.dismissPopup(popupWindow);
    }
}
