/*
 * Shows a bottom-anchored, full-size dialog screen where the user enters a name and phone, can
 * change the city and pick dealers, and submits a price inquiry for a car series. Routed intent
 * fields are filled first. onCreate then shows a placeholder row list and asks the presenter for
 * inquiry info, and bindInquiryInfo rebuilds the rows when that data arrives. Presenter results
 * return through onRequestSuccess and onRequestFail, keyed by the tag strings. Row input reaches
 * activity fields through the CardActionCallback given to CluesAdapter, and submitInquiry reads
 * those fields. A successful submit either opens a verification code dialog or starts
 * PriceAskSuccessActivity, whose return closes this screen.
 */
package com.ralvadex.clues.view.activity;

import presenter2.CardActionCallback;
import presenter2.ClueInquiryPresenter;
import presenter2.Consumer;
import presenter2.ResultObserver;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.adapter.CluesAdapter;
import com.ralvadex.clues.bean.CluesInfoBean;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.DealerSelectBean;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.bean.DraroNoCarResBean;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.EditTextClearHelper;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.clues.utils.LoanEventTracker;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.LoginHelper;
import com.ralvadex.clues.utils.CommonUtils;
import com.ralvadex.clues.utils.KeyboardUtils;
import com.ralvadex.clues.utils.GsonUtils;
import com.ralvadex.clues.view.dialog.VerificationCodeDialog;
import com.ralvadex.clues.widget.WrapContentLinearLayoutManager;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DeviceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.google.gson.reflect.TypeToken;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.router.Router;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 询底价弹窗页面
 */
@ActivityRouter(path = "xuanche.askpricedialog", desc = "询价弹窗页面")
public class PriceAskDialogActivity extends BaseCluesActivity implements Loading.OnReloadListener {
    /**
     * The tag strings must match the ones passed to the presenter calls, because onRequestSuccess
     * and onRequestFail switch on them to route each result.
     */
    private static final String SERIAL_MIN_PRICE_TAG = "S_TAG_GET_SERIAL_MIN_PRICE";
    public static final String INQUIRY_INFO_TAG = "TAG_GET_INQUIRY_INFO";
    public static final String SPECIAL_DEALER_LIST_TAG = "GET_SPECIAL_DEALER_LIST";
    public static final String YI_PAI_XUNJIA = "YiPaiXunjia";
    /**
     * Request code for PriceAskSuccessActivity. onActivityResult finishes this screen on it
     * whatever the result code is.
     */
    private static final int REQUEST_CODE_SUCCESS = 0x2d01;
    private final String CITY_KEY = "KEY_CITY";
    private final String COUPON_INFO_TAG = "TAG_GET_COUPON_INFO";//抵用券 获取接口
    private final String INQUIRY_ADD_TAG = "TAG_INQUIRY_ADD";
    private final String DEALER_KEY = "KEY_DEALER";
    /**
     * Row type ids read by CluesAdapter. buildItems and bindInquiryInfo also use literal 5 for the
     * dealer row, 7 for the submit row and TYPE_ONE + TYPE_THREE + 4 = 8 for the last row.
     */
    private final int TYPE_ONE = 1;
    private final int TYPE_TWO = 2;
    private final int TYPE_THREE = 3;

    @BindView(R2.id.clues_lv_ask_price_dialog)
    RecyclerView cluesRlAskPriceDialog;
    @BindView(R2.id.clues_ll_content)
    LinearLayout cluesLlContent;
    @BindView(R2.id.clues_iamgeview_close)
    ImageView cluesIamgeviewClose;
    @BindView(R2.id.clues_empty)
    RelativeLayout cluesEmpty;
    @BindView(R2.id.clues_rl_root)
    View cluesRlRoot;
    @BindView(R2.id.clues_tv_city)
    TextView cluesTvCity;
    @IntentParam(name = "essayId")
    public String essayId;
    @IntentParam(name = "essayType")
    public String essayType;
    @IntentParam(name = "essayAuthor")
    public String essayAuthor;
    @IntentParam(name = "serialId")
    String serialId;
    @IntentParam(name = "carId")
    String carId;
    /**
     * When the intent supplies a non-empty dealerId, loadCarInfo hides the city picker and the
     * dealer row, and submitInquiry sends this id unchanged.
     */
    @IntentParam(name = "dealerId")
    String dealerId = "";
    @IntentParam(name = "ctitle")
    String carTitle;
    @IntentParam(name = "ptitle")
    String priceTitle;
    @IntentParam(name = "crgn")
    String carRegion;
    @IntentParam(name = "source")
    int source;
    @IntentParam(name = "platFormId")
    int platFormId;
    @IntentParam(name = "clueType")
    int clueType;
    @IntentParam(name = "cityId")
    String cityId;

    /**
     * phone and name are filled from the adapter's row callbacks. submitInquiry validates and
     * sends them, and saveCarParams stores them.
     */
    String phone;
    String carName;
    /**
     * DealerSelectBean rows hold this same list object, so clearing or filling it changes what the
     * dealer row shows. onActivityResult swaps in a new list, and updateDealerItem then points the
     * row at the new reference.
     */
    List<GetVendorListBean> selectedDealers = new ArrayList<>();

    String name = "";
    boolean showAskPrice;
    private List<GetVendorListBean> vendorList;
    /**
     * True when a dealerId came in. In that case there is no city picker and no dealer row,
     * reducePrice is forced empty, and buildDealerIds is skipped.
     */
    private boolean cityHidden = false;
    private Disposable disposable;
    private String seriesName = "";
    private boolean inquiryAdded = false;
    /**
     * The tab the dealer selector was on. It is sent to the selector, read back from its result,
     * and reset to 0 on each inquiry reload.
     */
    private int dealerTabIndex = 0;
    private boolean yoXuanSelected = false;
    private int popupShownCount;
    private List<IBaseBean> userInfoItems = new ArrayList<>();
    private VerificationCodeDialog verificationDialog;
    private VerificationCodeDialog verificationDialogBackup;
    private Unbinder unbinder;
    /**
     * Starts true and is overwritten through the setLoading callback. Both form validators receive
     * it.
     */
    private boolean agreementChecked = true;
    private PopupWindow popupWindow;
    private Disposable promotionDisposable;
    private Disposable carInfoDisposable;
    private String reducePrice;
    private String minPrice;
    private String promotionText;
    private InputMethodManager inputMethodManager;
    /**
     * The adapter reports row events here. Several callbacks write activity fields that later
     * calls read, and onShow triggers the submit.
     */
    CardActionCallback listener = new CardActionCallback() {
        @Override
        public void onItemBound(int position, Object bean, View view, int type) {
        }

        @Override
        public void onTagClick(String s) {

        }

        @Override
        public void onRetry() {
            // Opens the dealer selector; its result returns with request code 3.
            openDealerSelect();
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void showText(String name) {
            PriceAskDialogActivity.this.name = name;
        }

        @Override
        public void bindEditText(EditText editText, String phone) {
            // When the row reports a masked number containing "*", the value held in
            // EditTextClearHelper.savedPhone is used instead, so the masked text is not what gets
            // submitted.
            if (!StringUtils.isEmpty(phone) && phone.contains("*")) {
                PriceAskDialogActivity.this.phone = EditTextClearHelper.savedPhone;
            } else
                PriceAskDialogActivity.this.phone = phone;
        }

        @Override
        public void bindTextView(TextView textView) {
        }

        @Override
        public void onError(String cityId) {
            // selectCity's result calls this to store the chosen city id, which openDealerSelect
            // later passes for source 2.
            PriceAskDialogActivity.this.cityId = cityId;
        }

        @Override
        public void trackEvent(String seriesName, String serialId, String carId) {
            // Keeps the names and ids shown in the car row. They are reused by the dealer
            // selector, the success screen and the reload requests.
            PriceAskDialogActivity.this.seriesName = seriesName;
            PriceAskDialogActivity.this.serialId = serialId;
            PriceAskDialogActivity.this.carId = carId;
        }

        @Override
        public void onUrlOpen(String url) {
            // Reloads the inquiry info, which also resets dealerTabIndex. selectCity calls it
            // after a city change.
            requestInquiryInfo();
        }

        @Override
        public void onShow() {
            // Sends the click event before submitting, so the event is recorded even when
            // validation later rejects the form.
            new EventorUtils2.Builder().setPageId("car_model").setRegion(StringDefaults.orEmpty(carRegion))
                    .setReferenceId(StringDefaults.orEmpty(serialId)).setTitle("lijixunjia")
                    .setParentType("1").setEventType(Eventor.Type.CLICK).build().send();
            submitInquiry();
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void setLoading(boolean loading) {
            // The flag received here becomes agreementChecked, which the validators receive at
            // submit.
            agreementChecked = loading;
        }

        @Override
        public void showImage(String src, LinearLayout frameLayout, ImageView imageview) {
            // Only one popup exists at a time. The dismiss listener clears the field so that a
            // later call can create a new one.
            if(popupWindow == null){
                popupWindow = CommonUtils.showBackgroundPopupInGroup(PriceAskDialogActivity.this,frameLayout);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popupWindow =null;
                    }
                });
            }
        }
    };

    private CluesAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return createClueInquiryPresenter();
    }

    @Override
    public Object getPresenter() {
        return createClueInquiryPresenter();
    }

    /**
     * Writes extras under the keys the injector reads; ctitle, ptitle and crgn are the keys for
     * the title and region fields. source, platFormId and clueType are left out, so those fields
     * keep 0.
     */
    public static Intent createIntent(Context context, String serialId, String carId,
                                      String carTitle, String priceTitle, String carRegion) {
        Intent intent = new Intent(context, PriceAskDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", priceTitle);
        intent.putExtra("crgn", carRegion);
        return intent;
    }

    /**
     * Adds source. A value of 1 or 102 enables the min-price request and the exit dialog, and 2
     * switches to the special-dealer flow.
     */
    public static Intent createIntent(Context context, String serialId, String carId,
                                      String carTitle, String priceTitle, String carRegion, int source) {
        Intent intent = new Intent(context, PriceAskDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", priceTitle);
        intent.putExtra("crgn", carRegion);
        intent.putExtra("source", source);
        return intent;
    }

    /**
     * Passing a non-empty dealerId here makes loadCarInfo hide the city picker and leave out the
     * dealer row.
     */
    public static Intent createIntent(Context context, String serialId, String carId, String dealerId,
                                      String carTitle, String priceTitle, String carRegion) {
        Intent intent = new Intent(context, PriceAskDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", priceTitle);
        intent.putExtra("crgn", carRegion);
        return intent;
    }

    public ClueInquiryPresenter createClueInquiryPresenter() {
        return new ClueInquiryPresenter(this);
    }

    /**
     * The window must be set up before setContentView, and ButterKnife must bind before
     * initListeners and loadCarInfo, because both use the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Bottom gravity with MATCH_PARENT in both directions lets the transparent root fill the
        // screen, and a tap on the root closes the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.clues_activity_price_ask_dialog);
        unbinder = ButterKnife.bind(this);
        LoanEventTracker.trackLoanRegion(serialId, carId, carRegion);
        EventorUtils2.trackViewRefRegion("yipaibanpingxunjiaye", serialId, "car_model", carRegion);
        initListeners();
        loadCarInfo();
    }

    private void initListeners() {
        initRecyclerView();
        cluesRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        cluesLlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(PriceAskDialogActivity.this);
            }
        });
        // cityId starts from ConfigKeys.getAppId() and is replaced when a city is picked in
        // selectCity.
        cityId = ConfigKeys.getAppId();
        // Shows the saved "cityname" value, or "北京" when none is stored.
        String cityName = BundleBuilder.getInstance().getString("cityname", "北京");
        cluesTvCity.setText(cityName);
        cluesTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCity(cluesTvCity);
            }
        });
    }

    public void selectCity(final TextView textView) {
        new EventorUtils2.Builder().setReferenceId(StringDefaults.orEmpty(serialId)).setTitle("chengshiqiehuan")
                .setEventType(Eventor.Type.CLICK).build().send();
        // openCity may return null, and then tapping the city label does nothing. Errors from the
        // picker are ignored.
        Observable<Intent> jumpObservable = LoginHelper.openCity(this, "询底价弹窗", CITY_KEY);
        if (jumpObservable == null) return;
        jumpObservable.subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object o) {
                handleCityResult((Intent) o);
            }

            @Override
            public void handleError(Throwable throwable) {

            }

            // Parses the picked city from JSON stored under CITY_KEY. A missing extra or failed
            // parse stops here, and null shortName or cityId become "" before use.
            public void handleCityResult(Intent data) {
                String cityBean = data.getStringExtra(CITY_KEY);
                if (cityBean == null) return;
                CommonCityBean bean = GsonUtils.createGson().fromJson(cityBean, CommonCityBean.class);
                if (bean == null) return;
                if (bean.shortName == null) bean.shortName = "";
                textView.setText(bean.shortName);
                if (bean.cityId == null) bean.cityId = "";
                String cityId = bean.cityId;
                if (listener != null) {
                    // Stores the city id, then reloads the inquiry info through the same callbacks
                    // the adapter uses.
                    listener.onError(cityId);
                    listener.onUrlOpen("CITY");
                }
            }
        });
    }

    /**
     * The cast assumes the RecyclerView keeps its default animator. Turning off change animations
     * lets updateItem refresh a row without the default cross-fade.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        cluesRlAskPriceDialog.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        cluesRlAskPriceDialog.setAdapter(getAdapter());
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) cluesRlAskPriceDialog.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
    }

    /**
     * cityHidden must be set before buildItems, because buildItems reads it to decide whether the
     * dealer row exists.
     */
    private void loadCarInfo() {
        if (!StringUtils.isEmpty(dealerId)) {
            cityHidden = true;
            cluesTvCity.setVisibility(View.GONE);
        } else {
            cityHidden = false;
            cluesTvCity.setVisibility(View.VISIBLE);
        }
        buildItems();
        requestInquiryInfo();
        // The config result sets showAskPrice, which gates the exit dialog in checkAndMarkShown.
        // On an error it stays false, so the exit dialog is not offered.
        carInfoDisposable = ConfigReader.read("draronoCar_jisu", DraroNoCarResBean.class)
                .subscribe(new Consumer<DraroNoCarResBean>() {
                    @Override
                    public void accept(DraroNoCarResBean draroNoCarResBean) throws Exception {
                        if (draroNoCarResBean != null && draroNoCarResBean.chekuanyetanchuang != null) {
                            showAskPrice = draroNoCarResBean.chekuanyetanchuang.isShow();
                            popupShownCount = draroNoCarResBean.chekuanyetanchuang.getShown();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Runs after each bindInquiryInfo. promotionText changes only when the config has non-empty
     * text, and updateCommitText runs either way.
     */
    private void loadLizText() {
        promotionDisposable = ConfigReader.read("draronoCar_jisu", DraroNoCarResBean.class).subscribe(new Consumer<DraroNoCarResBean>() {
            @Override
            public void accept(DraroNoCarResBean draroNoCarResBean) throws Exception {
                if (draroNoCarResBean != null) {
                    DraroNoCarResBean.LizText lizText = draroNoCarResBean.lizText;
                    if (lizText != null && !StringUtils.isEmpty(lizText.text))
                        promotionText = lizText.text;
                    updateCommitText();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * findUserInfoIndex returns 0 when there is no submit row. Row 0 is always the car or name
     * row, so index > 0 means the row was found.
     */
    private void updateCommitText() {
        int index = findUserInfoIndex();
        if (index > 0) {
            CluesUserInfo userInfo = (CluesUserInfo) userInfoItems.get(index);
            userInfo.commitText = promotionText;
            userInfoItems.set(index, userInfo);
            getAdapter().updateItem(index, userInfo);
        }
    }

    /**
     * Reloading resets the dealer tab. For source 1 or 102, minPrice is cleared before the new
     * request, so a failed request does not leave an old price.
     */
    private void requestInquiryInfo() {
        ((ClueInquiryPresenter) presenter).loadInquiryInfo(serialId, carId, "", INQUIRY_INFO_TAG, this);
        dealerTabIndex = 0;
        if (1 == source || 102 == source) {
            minPrice = "";
            ((ClueInquiryPresenter) presenter).loadSerialMinPrice(SERIAL_MIN_PRICE_TAG, serialId);
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Placeholder rows shown until the inquiry info arrives: car (1), name (2), phone (3), dealer
     * (5, only when the city is shown), submit (7), and the last row (8).
     */
    private void buildItems() {
        GetCarInfoBean getCarInfoBean = new GetCarInfoBean();
        getCarInfoBean.type_id = TYPE_ONE;
        userInfoItems.add(getCarInfoBean);
        CluesUserInfo userInfo1 = new CluesUserInfo();
        userInfo1.type_id = TYPE_TWO;
        userInfo1.serialId = serialId;
        userInfoItems.add(userInfo1);
        CluesUserInfo userInfo2 = new CluesUserInfo();
        userInfo2.phone = phone;
        userInfo2.serialId = serialId;
        userInfo2.type_id = TYPE_THREE;
        userInfoItems.add(userInfo2);
        if (!cityHidden) {
            DealerSelectBean dealer = new DealerSelectBean();
            dealer.mDealerSelectList = selectedDealers;
            dealer.type_id = 5;
            dealer.from = 1;
            userInfoItems.add(dealer);
        }
        CluesUserInfo submitInfo = new CluesUserInfo();
        submitInfo.type_id = 7;
        submitInfo.commitText = "立即询价";
        userInfoItems.add(submitInfo);
        CluesUserInfo agreementInfo = new CluesUserInfo();
        agreementInfo.type_id = TYPE_ONE + TYPE_THREE + 4;
        agreementInfo.serialId = serialId;
        userInfoItems.add(agreementInfo);
        getAdapter().setItems(userInfoItems);
    }

    /**
     * Results are routed by tag. For INQUIRY_INFO_TAG, any data that is not a CluesInfoBean,
     * including null, shows the empty view instead of the list.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case INQUIRY_INFO_TAG:
                if (data instanceof CluesInfoBean) {
                    bindInquiryInfo((CluesInfoBean) data);
                    cluesEmpty.setVisibility(View.GONE);
                } else {
                    cluesEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case SPECIAL_DEALER_LIST_TAG:
                if (data != null && data instanceof List<?>) {
                    // The cast to List<GetVendorListBean> is unchecked. This tag is requested only
                    // when source is 2, so filterSelectedDealers does not add a second dealer row.
                    setDealerList((List<GetVendorListBean>) data);
                    updateDealerItem();
                }
                break;
            case INQUIRY_ADD_TAG:
                // Setting this stops finish from recording an inquiry cancellation.
                inquiryAdded = true;
                LoadingDialogUtils.dismiss(this);
                InquiryAddBean inquiryAddBean = (InquiryAddBean) data;
                // showCode 1 with no dialog open opens the verification dialog. showCode 1 with
                // the dialog already open means the coded resubmit came back, so the dialog is
                // closed and the flow continues as a normal success.
                if (inquiryAddBean != null && 1 == inquiryAddBean.getShowCode()) {
                    if (verificationDialog == null) {
                        verificationDialog = new VerificationCodeDialog(this, phone, serialId);
                        verificationDialog.show();
                        verificationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                PriceAskDialogActivity.this.verificationDialog = null;
                            }
                        });
                        verificationDialog.setInputListener(new VerificationCodeDialog.OnCodeInputListener() {
                            @Override
                            public void onCodeInput(String code) {
                                // Only 6-character codes are sent. The resubmit passes the code
                                // with mode 2, where the first submit sends "" with mode 1.
                                if (StringUtils.isEmpty(code) || code.length() != 6) {
                                    return;
                                }
                                verificationDialog.showSendingState();
                                ((ClueInquiryPresenter) presenter).submitInquiryNewByType(INQUIRY_ADD_TAG, clueType, carId, serialId, ConfigKeys.getAppId(), name, phone, dealerId, StringDefaults.orEmpty(carTitle), StringDefaults.orEmpty(priceTitle), StringDefaults.orEmpty(carRegion), StringDefaults.orEmpty(Eventor.getLastPage()), code, 2, platFormId, essayId, essayType, essayAuthor, source);
                                ((ClueInquiryPresenter) presenter).postClueTd("td", PriceAskDialogActivity.this, PriceAskDialogActivity.this);
                            }
                        });
                    } else {
                        verificationDialog.dismiss();
                        handleInquiryAdd(inquiryAddBean);
                    }
                } else {
                    handleInquiryAdd(inquiryAddBean);
                }
                break;
            case SERIAL_MIN_PRICE_TAG:
                if (data instanceof MinPriceBean) {
                    MinPriceBean minPriceBean = (MinPriceBean) data;
                    // Stores referTotalPrice, replacing the minPrice that requestInquiryInfo
                    // cleared.
                    minPrice = minPriceBean.referTotalPrice;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Clears both lists and rebuilds the rows in the same order as buildItems. The car row is left
     * out when infoBean is null, and carId is replaced by the server's car id.
     */
    private void bindInquiryInfo(CluesInfoBean infoBean) {
        userInfoItems.clear();
        selectedDealers.clear();
        if (infoBean != null) {
            CluesInfoBean.ReducePriceInfo reducePriceInfo = infoBean.getReducePriceInfo();
            GetCarInfoBean getCarInfoBean = new GetCarInfoBean();
            getCarInfoBean.setSerial(infoBean.getSerial());
            getCarInfoBean.setBrand(infoBean.getBrand());
            getCarInfoBean.setCar(infoBean.getCar());
            if (infoBean.getCar() != null) {
                carId = infoBean.getCar().getCarId() + "";
            }
            // With the city hidden, reducePrice is "" and the car row gets no reduce info. An
            // empty reducePrice makes checkAndMarkShown return false, so close finishes without
            // the exit dialog.
            if (cityHidden) {
                reducePrice = "";
            } else {
                reducePrice = reducePriceInfo == null ? "" : reducePriceInfo.getReducePrice();
                getCarInfoBean.setReducePrice(reducePriceInfo);

            }
            getCarInfoBean.type_id = TYPE_ONE;
            userInfoItems.add(getCarInfoBean);
        }
        CluesUserInfo userInfo1 = new CluesUserInfo();
        userInfo1.type_id = TYPE_TWO;
        userInfo1.serialId = serialId;
        userInfo1.name = name;
        userInfoItems.add(userInfo1);
        CluesUserInfo userInfo2 = new CluesUserInfo();
        userInfo2.type_id = TYPE_THREE;
        userInfo2.serialId = serialId;
        userInfo2.phone = phone;
        userInfoItems.add(userInfo2);
        if (!cityHidden) {
            // Row order depends on call order here. For source 2, the dealer row is added now with
            // an empty selection and filled once the special dealer list arrives. For other
            // sources, setDealerList adds the row through filterSelectedDealers.
            if (source == 2) {
                addDealerSelectItem();
                ((ClueInquiryPresenter) presenter).loadSpecialDealers(SPECIAL_DEALER_LIST_TAG, serialId, carId, 0);
            } else if (infoBean != null) {
                setDealerList(infoBean.getDealerList());
            }
        }
        CluesUserInfo submitInfo = new CluesUserInfo();
        // promotionText set by an earlier loadLizText survives rebuilds. Otherwise the default
        // label is used.
        if (!StringUtils.isEmpty(promotionText)) {
            submitInfo.commitText = promotionText;
        } else {
            submitInfo.commitText = "立即询价";
        }
        submitInfo.type_id = 7;
        userInfoItems.add(submitInfo);
        CluesUserInfo agreementInfo = new CluesUserInfo();
        agreementInfo.type_id = TYPE_ONE + TYPE_THREE + 4;
        agreementInfo.serialId = serialId;
        userInfoItems.add(agreementInfo);
        getAdapter().clearItems();
        getAdapter().setItems(userInfoItems);
        loadLizText();
    }

    /**
     * Inserts a preselected entry at position 0 of the given list and sets yoXuanSelected, which
     * openDealerSelect forwards to DealerSelectActivity.
     */
    private void addDefaultDealer(List<GetVendorListBean> dataLists) {
        GetVendorListBean dealerDefault = new GetVendorListBean();
        dealerDefault.typeItem = TYPE_TWO;
        dealerDefault.isSelect = true;
        dealerDefault.setVenderName("易车优选");
        dealerDefault.setId(100136909);
        dealerDefault.setCid(CommonUtils.parseIntSafe(ConfigKeys.getAppId()));
        dataLists.add(0, dealerDefault);
        yoXuanSelected = true;
    }


    /**
     * The success screen gets the bean only when hasInquired is 1 and there are exactly 6 similar
     * cars; otherwise it gets null. The phone and name are saved in both cases.
     */
    private void handleInquiryAdd(InquiryAddBean inquiryAddBean) {
        if (inquiryAddBean != null && 1 == inquiryAddBean.getHasInquired() &&
                inquiryAddBean.getSimilarCars() != null && inquiryAddBean.getSimilarCars().size() == 6) {
            saveCarParams();
            startSuccessActivity(inquiryAddBean, seriesName, serialId);
        } else {
            saveCarParams();
            startSuccessActivity((InquiryAddBean) null, seriesName, serialId);
        }
    }

    /**
     * The success screen returns with REQUEST_CODE_SUCCESS, which finishes this screen.
     */
    private void startSuccessActivity(InquiryAddBean inquiryAddBean, String seriesName, String serialId) {
        Intent intent = PriceAskSuccessActivity.createIntent(this, inquiryAddBean, seriesName, serialId, null, 1, carName, name, phone,
                StringDefaults.orEmpty(carTitle), StringDefaults.orEmpty(priceTitle), StringDefaults.orEmpty(carRegion));
        startActivityForResult(intent, REQUEST_CODE_SUCCESS);
    }

    /**
     * For a failed submit, the loading dialog is closed and inquiryAdded stays false. The message
     * goes to the open verification dialog, or to a toast when no dialog is open.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case INQUIRY_INFO_TAG:
                cluesEmpty.setVisibility(View.VISIBLE);
                break;
            case INQUIRY_ADD_TAG:
                LoadingDialogUtils.dismiss(this);
                if (verificationDialog != null) {
                    verificationDialog.showSendResult(e.getMessage());
                } else {
                    ToastUtils.show(e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears dealerId because, unless the city is hidden, submitInquiry rebuilds it from the new
     * selection.
     */
    private void setDealerList(List<GetVendorListBean> dataLists) {
        this.vendorList = dataLists;
        dealerId = "";
        if (selectedDealers != null) {
            selectedDealers.clear();
        }
        refreshDealerList(vendorList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("df,dialog:", "onPause");
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Clears and refills the same selectedDealers object, so a dealer row that already holds it
     * sees the change.
     */
    private void refreshDealerList(List<GetVendorListBean> dataLists) {
        selectedDealers.clear();
        filterSelectedDealers(dataLists);
    }

    /**
     * Dealers whose selected field is 1 come preselected. For example, entries with selected
     * values 1, 0, 1 give two selected dealers.
     */
    private void filterSelectedDealers(List<GetVendorListBean> dataLists) {
        if (!CollectionUtils.isEmpty(dataLists)) {
            for (int i = 0; i < dataLists.size(); i++) {
                GetVendorListBean dealer = dataLists.get(i);
                if (dealer.selected == 1) {
                    selectedDealers.add(dealer);
                }
            }
        }
        // For source 2, bindInquiryInfo has already added the dealer row, so one is not added
        // here.
        if (source != 2) {
            addDealerSelectItem();
        }
    }

    /**
     * Compares the text form of each cid case-insensitively; a cid of 201 matches "201". An empty
     * list returns false.
     */
    private boolean containsCid(List<GetVendorListBean> dataLists, String cid) {
        for (int i = 0; i < dataLists.size(); i++) {
            String currentCid = "" + dataLists.get(i).getCid();
            if (currentCid.equalsIgnoreCase(cid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The new row shares the selectedDealers object rather than holding a copy.
     */
    private void addDealerSelectItem() {
        DealerSelectBean dealer = new DealerSelectBean();
        dealer.from = 1;
        dealer.mDealerSelectList = selectedDealers;
        dealer.type_id = 5;
        userInfoItems.add(dealer);
    }

    /**
     * dealerId is rebuilt from the selection only when the city is shown; otherwise the passed-in
     * dealerId is sent. For source 2, only the name, phone and agreement flag are validated, not
     * the dealer.
     */
    private void submitInquiry() {
        if (!cityHidden) {
            buildDealerIds();
        }
        boolean isValid;
        if (source == 2) {
            isValid = CommonUtils.validateNameAndPhone(name, phone, agreementChecked);
        } else {
            isValid = CommonUtils.validateSubmitForm(name, phone, dealerId, agreementChecked);
        }
        if (!isValid) {
            return;
        }
        // The loading dialog shown here is closed by both the success and failure paths for
        // INQUIRY_ADD_TAG.
        LoadingDialogUtils.show(this, "");
        ((ClueInquiryPresenter) presenter).submitInquiryNewByType(INQUIRY_ADD_TAG, clueType, carId, serialId, ConfigKeys.getAppId(), name, phone, dealerId, StringDefaults.orEmpty(carTitle), StringDefaults.orEmpty(priceTitle), StringDefaults.orEmpty(carRegion), StringDefaults.orEmpty(Eventor.getLastPage()), "", 1, platFormId, essayId, essayType, essayAuthor, source);
        ((ClueInquiryPresenter) presenter).postClueTd("td", this, this);
    }

    /**
     * Saves the submitted phone and name under these keys and commits them.
     */
    public void saveCarParams() {
        BundleBuilder bundleBuilder = BundleBuilder.of(CluesBundle.class);
        bundleBuilder.put("CAR_CLUES_CAR_PARAMS_MOBILE", phone); //当前询价的号码
        bundleBuilder.put("CAR_CLUES_CAR_PARAMS_CALL", name);
        bundleBuilder.commit();
    }

    /**
     * Rebuilds dealerId from the selected ids, comma-separated. Ids 12 and 34 give "12,34".
     */
    private void buildDealerIds() {
        dealerId = "";
        for (GetVendorListBean dealer : selectedDealers) {
            // An empty selection leaves dealerId as "", which the non-source-2 validator receives.
            if ("".equals(dealerId)) {
                dealerId = dealer.getId() + "";
            } else {
                dealerId = dealerId + "," + dealer.getId();
            }
        }
    }

    /**
     * Request code 3 comes from openDealerSelect. On RESULT_OK, data is expected to be non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    String dealerList = data.getStringExtra("KEY_DEALER");
                    dealerTabIndex = data.getIntExtra("tabIndex", 0);
                    yoXuanSelected = data.getBooleanExtra("selectYoXuan", false);
                    // Replaces the list object, so the dealer row still holds the old list until
                    // updateDealerItem points it at this one.
                    selectedDealers = GsonUtils.createGson().fromJson(dealerList, new TypeToken<List<GetVendorListBean>>() {
                    }.getType());
                    updateDealerItem();
                    boolean autoCommit = data.getBooleanExtra("autoCommit", false);
                    // The selector can ask for an immediate submit with the new selection.
                    if (autoCommit)
                        submitInquiry();
                }
                break;
            case REQUEST_CODE_SUCCESS:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * An index of 0 means no dealer row, because row 0 is always the car or name row. The hint
     * text is set on every update.
     */
    private void updateDealerItem() {
        int index = findDealerSelectIndex();
        if (index > 0) {
            DealerSelectBean dealer = (DealerSelectBean) userInfoItems.get(index);
            dealer.mDealerSelectList = selectedDealers;
            dealer.hihtText = "易车将为您匹配合适经销商";
            userInfoItems.set(index, dealer);
            getAdapter().updateItem(index, dealer);
        }
    }

    private void onReserved() {
    }

    /**
     * Retry from the loading view reloads the inquiry info.
     */
    @Override
    public void reload(Loading.Status status) {
        requestInquiryInfo();
    }

    @OnClick(R2.id.clues_iamgeview_close)
    public void close() {
        EventorUtils2.trackClickRefId("guanbi", serialId);
        // For source 1 or 102, checkAndMarkShown decides whether to offer the exit dialog; other
        // sources finish at once.
        if (1 == source || 102 == source) {
            if (!checkAndMarkShown("1", reducePrice, serialId)) {
                finish();
                return;
            }
            // The dialog comes from a router service call, and the result is cast to Dialog. The
            // screen finishes when that dialog is dismissed.
            Dialog dialog = (Dialog) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("getCarStyleExitDialog")
                    .addMethodParams("key_activity", this)
                    .addMethodParams("key_serialId", serialId)
                    .addMethodParams("key_carId", carId)
                    .addMethodParams("key_downPrice", reducePrice)
                    .addMethodParams("key_source", source).execute();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }


    /**
     * Runs the same checks as checkAndMarkShown but does not store the display time.
     */
    private boolean canShowDialog(String price, String promotionText) {

        String key = "ask_price_show_conditions" + DeviceUtils.getDeviceId(this);
        long lastShown = BundleBuilder.getInstance().getLong(key, 0);
        boolean isToday = DateUtils.isToday(lastShown);
        if (!showAskPrice) {
            return false;
        }
        if (!LoginHelper.isLoggedIn()) {
            return false;
        }
        if (isToday) {
            return false;
        } else if (TextUtils.isEmpty(promotionText) || TextUtils.isEmpty(price)) {
            return false;
        } else {
            return true;
        }
    }


    // Stores the time of display so the exit dialog is shown at most once a day.
    public boolean checkAndMarkShown(String serialId, String promotionText, String price) {

        String key = "ask_price_show_conditions" + DeviceUtils.getDeviceId(this);
        long lastShown = BundleBuilder.getInstance().getLong(key, 0);
        boolean isToday = DateUtils.isToday(lastShown);
        if (!showAskPrice) {
            return false;
        }
        if (!LoginHelper.isLoggedIn()) {
            return false;
        }
        if (isToday) {
            return false;
        } else if (TextUtils.isEmpty(price) || TextUtils.isEmpty(promotionText)) {
            return false;
        } else {
            BundleBuilder.getInstance().putLong(key, System.currentTimeMillis());
            return true;
        }
    }

    /**
     * Back goes through close, so the exit dialog flow applies. Returning true stops the default
     * back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The current selection goes to the selector as JSON, and both branches use request code 3.
     * Source 2 uses the dialog selector with cityId; other sources use the full selector with the
     * app id and yoXuanSelected.
     */
    public void openDealerSelect() {
        EventorUtils2.trackClickRefId("jingxiaoshangxuanze", serialId);
        String jsonString = GsonUtils.createGson().toJson(selectedDealers);
        if (source == 2) {
            startActivityForResult(DealerSelectDialogActivity.createIntent(this, serialId, seriesName, carId,
                    cityId, DEALER_KEY, jsonString, dealerTabIndex, "立即询价", 2), 3);
        } else {
            startActivityForResult(DealerSelectActivity.createIntent(this, serialId, seriesName, carId,
                    ConfigKeys.getAppId(), DEALER_KEY, jsonString, dealerTabIndex, yoXuanSelected), 3);
        }
    }

    /**
     * Disposes the config subscriptions so their callbacks do not touch destroyed views, and
     * closes any open popup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (promotionDisposable != null && !promotionDisposable.isDisposed()) {
            promotionDisposable.dispose();
        }
        if (carInfoDisposable != null && !carInfoDisposable.isDisposed()) {
            carInfoDisposable.dispose();
        }
        CommonUtils.dismissPopup(popupWindow);
    }

    @Override
    public void finish() {
        // Records a cancellation only for a logged-in user who never got a successful submit
        // result.
        if (!inquiryAdded && LoginHelper.isLoggedIn()) {
            CluesModel.getsInstance().recordCancellationOfInquiry("", serialId, null);
        }
        super.finish();
        // Called after super.finish with 0, 0 so the screen closes without an exit animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Created lazily, so initRecyclerView, buildItems and the update helpers all share one adapter
     * bound to listener.
     */
    public CluesAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CluesAdapter(this, listener);
        }
        return adapter;
    }

    /**
     * Returns the position of the first DealerSelectBean, or 0 when there is none.
     */
    public int findDealerSelectIndex() {
        if (!CollectionUtils.isEmpty(userInfoItems)) {
            for (int i = 0; i < userInfoItems.size(); i++) {
                IBaseBean bean = userInfoItems.get(i);
                if (bean instanceof DealerSelectBean) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Returns the position of the first CluesUserInfo with type_id 7 (the submit row), or 0 when
     * there is none.
     */
    public int findUserInfoIndex() {
        if (!CollectionUtils.isEmpty(userInfoItems)) {
            for (int i = 0; i < userInfoItems.size(); i++) {
                IBaseBean bean = userInfoItems.get(i);
                if (bean instanceof CluesUserInfo && 7 == ((CluesUserInfo) bean).type_id)
                    return i;
            }
        }
        return 0;
    }
}
