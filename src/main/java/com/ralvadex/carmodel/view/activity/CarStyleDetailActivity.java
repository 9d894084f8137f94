/*
 * Shows the detail page of one car style: the header with prices and compare state, a bottom bar,
 * and a center area holding either dealer listings or an empty view. onCreate reads the intent
 * fields, binds the views and fires tagged requests through CarStylePresenter; the presenter
 * answers through onRequestStart, onRequestSuccess and onRequestFail, which branch on the tag
 * string. State taken from those answers (saleStatus, serialIdValue, masterId, downPrice) is
 * shared with later requests, with the lazily built dealer content and with finish(). The
 * clue-config answer decides whether finish() first shows an ask-price dialog before the page
 * closes.
 */
package com.ralvadex.carmodel.view.activity;

import io.reactivex.functions.Action;
import presenter2.BrandTypeDao;
import presenter2.CarStylePresenter;
import presenter2.Consumer;
import presenter2.IndexSelectListener;
import presenter2.ShareGalleryHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.bean.ChartBean;
import com.ralvadex.clues.bean.CluesInfoConfig;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.bean.ShareGraphBean;
import com.ralvadex.carmodel.bean.event.CarModelCityChangeEvent;
import com.ralvadex.carmodel.common.BaseCarModelAutoCollectActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.AnimationHelper;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.fragment.CarModelSummarizeFragment;
import com.ralvadex.carmodel.widget.customview.CarmodelEmptyView;
import com.ralvadex.carmodel.widget.dialog.CarStyleExitDialog;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderViewPager;
import com.ralvadex.carmodel.widget.introduce.CarStyleDealerContent;
import com.ralvadex.carmodel.widget.introduce.CarStyleDetailBottomContent;
import com.ralvadex.carmodel.widget.introduce.CarStyleDetailHeadView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.DeviceUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.StaticsInfo;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRouter(path = "xuanche.cardetail", desc = "车款详情页")
public class CarStyleDetailActivity extends BaseCarModelAutoCollectActivity
        implements View.OnClickListener, CarStyleDetailHeadView.OnHeaderCompareClickListener, Loading.OnReloadListener {
    /**
     * These tags are passed to presenter requests and compared in the request callbacks to tell
     * the answers apart; the callbacks also match the literal tags S_TAG_INIT_DATA,
     * S_TAG_CITY_CHANGE_DATA and S_DB_ONLY_ONE_CARSTYLE_DATA.
     */
    private final static String TAG_REQUEST_FORM = "s_tag_request_form";
    private static final String TAG_SHARE_GRAPH = "S_TAG_SHARE_GRAPH";
    private static final String TAG_GET_MIN_CAR_PRICE = "S_TAG_GET_MIN_CAR_PRICE";
    private static final String TAG_GET_CLUE_INFO_CONFIG = "getClueinfoConfig";
    /**
     * Required: initArgs shows a toast and calls finish() when it is empty, and every request on
     * this page is keyed by it.
     */
    @IntentParam(name = "carId")
    public String carId;
    @IntentParam(name = "carName")
    public String carName;
    @IntentParam(name = "tabType")
    public String tabType;
    @IntentParam(name = "localPriceRange")
    public String localPriceRange;
    @IntentParam(name = "dealerCount")
    public String dealerCount;
    @IntentParam(name = "guidePrice")
    public String guidePrice;
    /**
     * requestForm replaces an empty value with "0", and a successful init answer overwrites it
     * with the serial id from the head bean.
     */
    @IntentParam(name = "serialId")
    public String serialId;
    /**
     * When both saleState and serialId arrive in the intent, initData uses them to add the center
     * view at once instead of waiting for the header answer.
     */
    @IntentParam(name = "saleState")
    public String saleState;
    /**
     * Sale status decides several branches: "2" puts the empty view in the center container, "1"
     * queries the notify state and allows the exit dialog, and "4" or "8" hide the compare button.
     */
    public String saleStatus;
    /**
     * Phone number sent with the clue-config request; it comes from the clues service or, as a
     * fallback, from the logged-in account.
     */
    String cluesMobile;
    RelativeLayout emptyView;
    private Loading loadingView;
    private HeaderViewPager headerViewPager;
    private FrameLayout loadingContainer;
    private TextView provinceView;
    private CarStyleDetailHeadView headView;
    private CarStyleDetailBottomContent bottomContent;
    private ConstraintLayout container;
    private CarStyleDealerContent dealerContent;
    private FrameLayout centerContainer;
    private AnimationHelper guideTip;
    private Bitmap shareBitmap;
    private String activityName;
    /**
     * Serial id in string form, taken from the intent or the head bean; it is read by the dealer
     * content setup, the compare page and the min-price bean.
     */
    private String serialIdValue;
    /**
     * Must be non-empty for the exit dialog to be enabled, and it is handed to that dialog.
     */
    private String downPrice;
    /**
     * Set when the exit dialog is dismissed, so the finish() call that follows skips the dialog
     * and really closes the page.
     */
    private boolean finishConfirmed;
    private String masterId;
    private String referPrice;
    private Disposable shareDisposable;
    /**
     * Set only by the clue-config answer and never cleared here, so once it is true every
     * unconfirmed finish() shows the dialog.
     */
    private boolean showExitDialog;
    /**
     * How many times the dialog has been shown, read from device-keyed storage; finish() stores
     * this value plus one.
     */
    private int askPriceShowCount;
    private View compareLayout;
    private RelativeLayout saleTabContainer;
    //品牌对比图标
    private ImageView compareImage;

    public String cityId = "";
    /**
     * Derived from tabType in initArgs and passed once to the dealer content when it is created.
     */
    public int sortType = 0;//默认0：综合排序    0:综合排序  1：降价排序   2：距离由近到远

    /**
     * Marks the compare page's result so that onActivityResult refreshes the compare state only
     * for that page.
     */
    public int requestCodeCompare = 1011;
    /**
     * Guard that keeps addStatusView from adding a second child to the center container.
     */
    private boolean emptyViewAdded = false;

    /**
     * Each call builds a new presenter, so createPresenter and getPresenter each return a separate
     * instance.
     */
    public CarStylePresenter newPresenter() {
        return new CarStylePresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    public static Intent intentWithSaleState(Context context, String carId, String saleState) {
        Intent intent = new Intent(context, CarStyleDetailActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("saleState", saleState);
        return intent;
    }

    public static Intent intentWithSerialAndSaleState(Context context, String carId, String serialId, String saleState) {
        Intent intent = new Intent(context, CarStyleDetailActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("serialId", serialId);
        intent.putExtra("saleState", saleState);
        return intent;
    }

    /**
     * The name, price range, dealer count and guide price passed here override the matching fields
     * of a database-sourced head bean in onRequestSuccess.
     */
    public static Intent intentWithFullDetail(Context context, String carId, String serialId, String carName,
                                              String localPriceRange, String dealerCount, String guidePrice, String saleState) {
        Intent intent = new Intent(context, CarStyleDetailActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carName", carName);
        intent.putExtra("localPriceRange", localPriceRange);
        intent.putExtra("dealerCount", dealerCount);
        intent.putExtra("guidePrice", guidePrice);
        intent.putExtra("saleState", saleState);
        return intent;
    }

    public static Intent intentWithTabType(Context context, String carId, String tabType) {
        Intent intent = new Intent(context, CarStyleDetailActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("tabType", tabType);
        return intent;
    }

    /**
     * initArgs must run before initData: it registers for EventBus events and sets sortType and
     * cityId, which the requests and the dealer content use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityName = CarStyleDetailActivity.class.getName();
        setContentView(R.layout.carmodel_activity_car_style_detail);
        initArgs();
        initViews();
        initData();
        // Page parameters for event reporting: pid is this car's id and dtype is fixed to
        // car_style.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", carId);
        params.put("dtype", "car_style");
        Eventor.cachePageParams(params);
        refreshCompareState(carId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            ((CarStylePresenter) presenter).onPageResume();
        }
    }


    /**
     * The head view shows "added", and the title compare icon is visible, only when the local DAO
     * has this car and its compare flag equals "1". A missing record or any other flag, such as
     * "0", shows the idle state and hides the icon with INVISIBLE, so the layout keeps its space.
     */
    public void refreshCompareState(String carId) {
        CarSummary carSummary = BrandTypeDao.getInstance().getCar(carId);
        if (getHeadView() != null) {
            if (carSummary == null) {
                getHeadView().showCompareIdle();
            } else if ("1".equals(carSummary.getmCompare())) {
                getHeadView().showCompareAdded();
            } else {
                getHeadView().showCompareIdle();
            }
        }
        //title
        if (getCompareImage() != null) {
            if (carSummary == null) {
                getCompareImage().setVisibility(View.INVISIBLE);
            } else if ("1".equals(carSummary.getmCompare())) {
                getCompareImage().setVisibility(View.VISIBLE);
            } else {
                getCompareImage().setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * finish works in two passes when the exit dialog is enabled: the first call shows the dialog
     * and returns without closing; dismissing the dialog sets finishConfirmed and calls finish
     * again, which reaches super.finish().
     */
    @Override
    public void finish() {
        if (finishConfirmed) {
            super.finish();
        } else {
            if (showExitDialog) {
                CarStyleExitDialog dialog = new CarStyleExitDialog(this);
                dialog.setData(serialId, carId, downPrice, 0);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        finishConfirmed = true;
                        finish();
                    }
                });
                ResourceUtils.showDialog(dialog);
                // The timestamp lets the clue-config check (DateUtils.isToday) block the dialog
                // for the rest of the day, and the stored count is compared with the server's
                // configCount.
                BundleBuilder.getInstance().putLong("ask_price_show_conditions" + DeviceUtils.getDeviceId(this), System.currentTimeMillis());
                BundleBuilder.getInstance().putInt("ASK_PRICE_SHOW_CONDITIONS_NUM" + DeviceUtils.getDeviceId(this), askPriceShowCount + 1);
                new EventReporter.Builder().setType(Eventor.Type.CONTENT)
                        .setCttitle("tanchuang")
                        .setRefid(serialId)
                        .setPid("car_model").build().report();
            } else {
                super.finish();
            }
        }

    }

    /**
     * Disposes the pending share-image load, releases the bottom content and unregisters from
     * EventBus, matching the register call in initArgs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
        if (bottomContent != null) {
            bottomContent.release();
        }
        EventBus.getDefault().unregister(this);
    }

    private FrameLayout getCenterContainer() {
        if (centerContainer == null) {
            centerContainer = findViewById(R.id.carmodel_center_container);
        }
        return centerContainer;
    }

    /**
     * Also run again by reload after a failure, which issues every initial request again. Only the
     * S_TAG_INIT_DATA request shows the full-screen loading state in onRequestStart.
     */
    private void initData() {
        ((CarStylePresenter) presenter).loadCarStyleDetail("S_TAG_INIT_DATA", AppInfoUtils.getPrimaryConfig(), carId, this, true);
        // With sale state and serial id known from the intent, the center view is added at once;
        // the emptyViewAdded guard then makes the later call from the header answer do nothing.
        if (!TextUtils.isEmpty(saleState) && !TextUtils.isEmpty(serialId)) {
            saleStatus = saleState;
            serialIdValue = serialId;
            addStatusView();
        }
        requestForm();
        ((CarStylePresenter) presenter).requestMinPrice(TAG_GET_MIN_CAR_PRICE, carId);
    }

    /**
     * Runs only when logged in. It first asks the clues service, through the router, for a saved
     * mobile number and uses the account's mobile number if that one is empty, then requests the
     * clue config with the current serialId. It is called after the init answer has set serialId
     * and downPrice, which the clue-config answer needs.
     */
    private void loadClueConfig() {
        if (ModuleRouter.isLoggedIn()) {
            String clueNumber = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core").setMethodValue("getCluesSaveMobile").addMethodParams("key_activity", this).execute();
            if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(clueNumber)) {
                cluesMobile = clueNumber;
            } else if (ModuleRouter.isLoggedIn()) {
                clueNumber = ModuleRouter.getMobileNum();
                if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(clueNumber)) {
                    cluesMobile = clueNumber;
                }
            }
            ((CarStylePresenter) presenter).requestClueInfoConfig(TAG_GET_CLUE_INFO_CONFIG, serialId, cluesMobile);
        }
    }

    /**
     * The chart request always gets a serial id: for example, an empty serialId is stored as "0"
     * before the request, and that "0" stays until the init answer replaces it.
     */
    private void requestForm() {
        if (TextUtils.isEmpty(serialId)) {
            serialId = "0";
        }
        ((CarStylePresenter) presenter).requestPriceChart(TAG_REQUEST_FORM, serialId, carId);
    }


    /**
     * Built once, on first use. setup reads serialIdValue and sortType at that moment, so both
     * must be set before the first call; creating it also sets the header pager's top offset to
     * 52dp.
     */
    public CarStyleDealerContent getDealerContent() {
        if (dealerContent == null) {
            dealerContent = new CarStyleDealerContent(this);
            dealerContent.setup(serialIdValue, carId, sortType, getHeaderViewPager(),
                    getSupportFragmentManager(), this);
            getHeaderViewPager().setTopOffset(ResourceUtils.dp2px(52.0F));
        }
        return dealerContent;
    }

    /**
     * Created lazily and added at most once, through addStatusView, when the sale status is "2".
     */
    public RelativeLayout getEmptyView() {
        if (emptyView == null) {
            emptyView = new CarmodelEmptyView(this);
        }
        return emptyView;
    }

    /**
     * Uses the city-change tag, so the full-screen loading overlay is not shown. It reloads the
     * header, the price chart and the loan clue of the bottom bar.
     */
    private void refreshCityData() {
        ((CarStylePresenter) presenter).loadCarStyleDetail("S_TAG_CITY_CHANGE_DATA", AppInfoUtils.getPrimaryConfig(), carId, this, false);
        requestForm();
        getBottomContent().refreshLoanClue();
    }

    /**
     * The loading view sends its reload taps to this activity's reload(Loading.Status).
     */
    private void initViews() {
        loadingContainer = findViewById(R.id.carmodel_loading_container);
        saleTabContainer = findViewById(R.id.carmodel_rl_sale_tab_container);
        loadingView = Loading.create(this, (ViewGroup) findViewById(R.id.carmodel_loading_content));
        loadingView.setOnReloadListener(this);

        findViewById(R.id.carmodel_back).setOnClickListener(this);
        findViewById(R.id.carmodel_share).setOnClickListener(this);
        getProvinceView().setOnClickListener(this);
        // The province label shows the current city name, and a null name is shown as empty text.
        getProvinceView().setText(StringUtils.nullToEmpty(AppInfoUtils.getTertiaryConfig()));

        findViewById(R.id.carmodel_loading_back).setOnClickListener(this);

        compareLayout = findViewById(R.id.carmodel_brandtype_compare_layout);
        compareLayout.setOnClickListener(this);
    }


    /**
     * Only the initial load shows the loading overlay. The share-graph request shows a progress
     * dialog, which shareBitmap, loadShareBitmap or onRequestFail later dismisses.
     */
    @Override
    public void onRequestStart(String TAG) {
        if ("S_TAG_INIT_DATA".equalsIgnoreCase(TAG)) {
            loadingContainer.setVisibility(View.VISIBLE);
            loadingView.setStatus(Loading.Status.START);
        }
        if (TAG_SHARE_GRAPH.equals(TAG)) {
            LoadingDialogUtils.show(this, "生成图片中...");
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // The loading overlay is hidden before the payload is checked, so a malformed answer still
        // leaves the page visible.
        if ("S_TAG_INIT_DATA".equalsIgnoreCase(tag)) {
            loadingView.setStatus(Loading.Status.SUCCESS);
            loadingContainer.setVisibility(View.GONE);

            // The initial answer arrives as a CacheResult that wraps an HttpResult, whose data
            // must be a CarStyleDetailHeadBean; any other shape returns without binding.
            if (data instanceof CacheResult) {
                CacheResult cacheData = (CacheResult) data;
                if (cacheData.getData() == null || !(cacheData.getData() instanceof HttpResult)) {
                    return;
                }

                ResultFrom from = ((CacheResult) data).getFrom();
                HttpResult httpResult = (HttpResult) cacheData.getData();
                Object httpOriData = httpResult.data;
                if (!(httpOriData instanceof CarStyleDetailHeadBean)) {
                    return;
                }

                // Marking a disk answer as loaded lets onRequestFail keep the cached page instead
                // of showing the failure state when the network request fails afterwards.
                if (from == ResultFrom.Disk) {
                    ((CarStylePresenter) presenter).setCacheLoaded(true);
                }

                CarStyleDetailHeadBean headBean = (CarStyleDetailHeadBean) httpOriData;
                bindHeadView(tag, headBean);
                saleStatus = headBean.getSaleStatus();
                serialIdValue = "" + headBean.getSerialId();
                masterId = "" + headBean.getMasterId();
                // The field serialId is overwritten with the server value, so later requestForm
                // and loadClueConfig calls use it instead of the intent value.
                serialId = serialIdValue;
                downPrice = headBean.getDownPrice();
                // Called after serialId and downPrice are set, because both are read by the
                // clue-config request and by its answer.
                loadClueConfig();
                referPrice = headBean.getReferPrice();
                String serialName = headBean.getSerialName();

                // For example, saleStatus "8" hides the compare button, while "1" or a null status
                // shows it.
                compareLayout.setVisibility("4".equalsIgnoreCase(saleStatus) || "8".equalsIgnoreCase(saleStatus) ? View.GONE : View.VISIBLE);
                getBottomContent().bindCarStyle(carId, serialIdValue, masterId, saleStatus, referPrice);
                getBottomContent().setSerialName(serialName);
                if ("1".equalsIgnoreCase(saleStatus)) {
                    getBottomContent().queryNotifyState(serialIdValue);
                }
                ((CarStylePresenter) presenter).setHeadBean(headBean);
                // The center view is added here only if the intent did not already supply both
                // sale state and serial id; otherwise the guard makes this a no-op.
                addStatusView();
            }
        } else if ("S_TAG_CITY_CHANGE_DATA".equalsIgnoreCase(tag)) {
            if (data == null || !(data instanceof CarStyleDetailHeadBean)) {
                return;
            }
            CarStyleDetailHeadBean headBean = (CarStyleDetailHeadBean) data;
            bindHeadView(tag, headBean);
            ((CarStylePresenter) presenter).setHeadBean(headBean);

        } else if (TAG_SHARE_GRAPH.equals(tag)) {
            if (data != null && data instanceof ShareGraphBean) {
                ShareGraphBean shareGraphBean = (ShareGraphBean) data;
                ((CarStylePresenter) presenter).setShareImageUrl(shareGraphBean.shareUrl);
                if (!TextUtils.isEmpty(((CarStylePresenter) presenter).getShareImageUrl())) {
                    loadShareBitmap();
                } else {
                    shareBitmap(null);
                }
            } else {
                shareBitmap(null);
            }
        } else if ("S_DB_ONLY_ONE_CARSTYLE_DATA".equalsIgnoreCase(tag)) {
            if (data == null || !(data instanceof CarStyleDetailHeadBean)) {
                return;
            }
            loadingView.setStatus(Loading.Status.SUCCESS);
            loadingContainer.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(carName)) {
                ((CarStyleDetailHeadBean) data).setCarName(carName);
            }
            if (!TextUtils.isEmpty(dealerCount)) {
                ((CarStyleDetailHeadBean) data).setDealerCount(dealerCount);
            }

            if (!TextUtils.isEmpty(localPriceRange)) {
                ((CarStyleDetailHeadBean) data).setCityMinPrice(localPriceRange);
            }

            if (!TextUtils.isEmpty(guidePrice)) {
                ((CarStyleDetailHeadBean) data).setReferPrice(guidePrice);
            }

            CarStyleDetailHeadBean headBean = (CarStyleDetailHeadBean) data;
            bindHeadView(tag, headBean);
            ((CarStylePresenter) presenter).setCacheLoaded(true);
            saleStatus = headBean.getSaleStatus();
            // This local carId shadows the field and comes from the bean, so the bottom bar is
            // bound with the bean's id; masterId stays whatever an earlier init answer left,
            // possibly null.
            Long carId = headBean.getCarId();
            serialIdValue = "" + headBean.getSerialId();
            referPrice = headBean.getReferPrice();
            addStatusView();
            getBottomContent().bindCarStyleBasic("" + carId, "" + serialIdValue, masterId, saleStatus, referPrice);
        } else if (TextUtils.equals(TAG_REQUEST_FORM, tag)) {
            if (data == null || !(data instanceof ChartBean)) {
                return;
            }
            ChartBean bean = (ChartBean) data;
            // The chart's source line is built from the current city name before the head view
            // reports it; showStatus 1 is passed as true.
            bean.dataSource = String.format("*数据来源：来自%s车主6个月购车价格", AppInfoUtils.getTertiaryConfig());
            getHeadView().trackChartEvent(bean, carId, bean.showStatus == 1);
        } else if (TAG_GET_CLUE_INFO_CONFIG.equals(tag)) {
            if (data != null && data instanceof CluesInfoConfig) {
                CluesInfoConfig cluesInfoConfig = (CluesInfoConfig) data;
                int configCount = cluesInfoConfig.getConfigCount();
                boolean isSave = cluesInfoConfig.isSaveYiPaiclue();
                if (1 == cluesInfoConfig.getIsshow()) {
                    if (ModuleRouter.isLoggedIn() && !isSave) {
                        if (TextUtils.equals("1", saleStatus)) {
                            // Every condition must hold to enable the dialog: the config shows it,
                            // the user is logged in and no clue is saved yet, the sale status is
                            // "1", serial id and down price are present, and it was not shown
                            // today.
                            if (!TextUtils.isEmpty(serialIdValue) && !TextUtils.isEmpty(downPrice) && !DateUtils.isToday(BundleBuilder.getInstance().getLong("ask_price_show_conditions" + DeviceUtils.getDeviceId(this), 0L))) {
                                askPriceShowCount = BundleBuilder.getInstance().getInt("ASK_PRICE_SHOW_CONDITIONS_NUM" + DeviceUtils.getDeviceId(this), 0);
                                // A negative configCount means no limit. Otherwise, for example,
                                // with configCount 3 a stored count of 2 enables the dialog and a
                                // count of 3 leaves it off.
                                if (configCount < 0) {
                                    showExitDialog = true;
                                } else if (askPriceShowCount < configCount) {
                                    showExitDialog = true;
                                }

                            }
                        }
                    }
                }
            }
        } else if (TAG_GET_MIN_CAR_PRICE.equals(tag)) {
            if (data == null || !(data instanceof MinPriceBean)) {
                return;
            }
            MinPriceBean bean = (MinPriceBean) data;
            // The min-price bean is given the current serial and car ids before the head view
            // binds it.
            bean.serialId = serialIdValue;
            bean.carId = carId;
            getHeadView().bindMinPrice(bean);
        }
    }

    /**
     * Adds exactly one child to the center container: the empty view for sale status "2", and the
     * dealer content for any other value, including null.
     */
    private void addStatusView() {
        if (emptyViewAdded) {
            //避免多次add
            return;
        }
        if ("2".equalsIgnoreCase(saleStatus)) {
            emptyViewAdded = true;
            getCenterContainer().addView(getEmptyView());
        } else {
            emptyViewAdded = true;
            getCenterContainer().addView(getDealerContent());
        }
    }

    /**
     * The compare listener is set again on every bind; both the init answer and the city-change
     * answer go through here.
     */
    private void bindHeadView(String tag, CarStyleDetailHeadBean headBean) {
        getHeadView().bindData(tag, headBean);
        getHeadView().setOnHeaderCompareClickListener(this);
    }

    /**
     * Opens the general share dialog from the head bean's share data. Choosing index 0 (the
     * moments entry) shares an image instead: without a share URL it requests the share graph,
     * whose answer continues in onRequestSuccess; with a URL it reuses the cached bitmap or loads
     * one.
     */
    private void shareDetail() {
        CarStyleDetailHeadBean.ShareDataBean shareDataBean = ((CarStylePresenter) presenter).getHeadBean().getShareData();
        if (shareDataBean == null) {
            return;
        }
        ShareGalleryHelper.createDialogShare()
                .title(StringUtils.nullToEmpty(shareDataBean.getShareH5Title()))
                .content(StringUtils.nullToEmpty(shareDataBean.getShareH5Content()))
                .link(StringUtils.nullToEmpty(shareDataBean.getShareH5Link()))
                .staticsInfo(new StaticsInfo(carId, "car_style"))
                .shareWXMonentClick(new IndexSelectListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        if (index == 0) {
                            if (TextUtils.isEmpty(((CarStylePresenter) presenter).getShareImageUrl())) {
                                ((CarStylePresenter) presenter).requestShareGraph(TAG_SHARE_GRAPH,
                                        "" + ((CarStylePresenter) presenter).getHeadBean().getSerialId(),
                                        ((CarStylePresenter) presenter).getHeadBean().getSerialName(),
                                        carId,
                                        ((CarStylePresenter) presenter).getHeadBean().getCarName(),
                                        ((CarStylePresenter) presenter).getHeadBean().getReferPrice());
                            } else {
                                if (shareBitmap != null) {
                                    shareBitmap(shareBitmap);
                                } else {
                                    loadShareBitmap();
                                }
                            }
                        }
                    }
                })
                .excute(this);
    }

    /**
     * Dismisses the progress dialog, then shares to moments: a null bitmap shares the link (type
     * 0) from the head bean's share data, and a bitmap shares the image (type 1). Any exception is
     * caught and printed.
     */
    private void shareBitmap(Bitmap bitmap) {
        try {
            LoadingDialogUtils.dismiss(this);
            if (bitmap == null) {
                CarStyleDetailHeadBean.ShareDataBean shareDataBean = ((CarStylePresenter) presenter).getHeadBean().getShareData();
                ShareGalleryHelper.createDialogShare()
                        .shareType(0)
                        .singleShare(ExtraBtnType.WECHAT_MOMENT)
                        .title(StringUtils.nullToEmpty(shareDataBean.getShareH5Title()))
                        .content(StringUtils.nullToEmpty(shareDataBean.getShareH5Content()))
                        .link(StringUtils.nullToEmpty(shareDataBean.getShareH5Link()))
                        .staticsInfo(new StaticsInfo(carId, "car_style"))
                        .excute(this);
            } else {
                ShareGalleryHelper.createDialogShare()
                        .shareType(1)
                        .singleShare(ExtraBtnType.WECHAT_MOMENT)
                        .bitmap(bitmap)
                        .staticsInfo(new StaticsInfo(carId, "car_style"))
                        .excute(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The disposable is kept so onDestroy can cancel the load. A loaded bitmap is cached so later
     * shares reuse it; a load error falls back to link sharing, and completion only dismisses the
     * progress dialog.
     */
    private void loadShareBitmap() {
        shareDisposable = ImageLoaderFacade.load(((CarStylePresenter) presenter).getShareImageUrl())
                .toBitmap(this)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onBitmapLoaded((Bitmap) o);
                    }

                    public void onBitmapLoaded(Bitmap bitmap) {
                        LoadingDialogUtils.dismiss(CarStyleDetailActivity.this);
                        shareBitmap = bitmap;
                        shareBitmap(bitmap);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onLoadError((Throwable) o);
                    }

                    public void onLoadError(Throwable throwable) {
                        LoadingDialogUtils.dismiss(CarStyleDetailActivity.this);
                        shareBitmap(null);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        LoadingDialogUtils.dismiss(CarStyleDetailActivity.this);
                    }
                });
    }

    /**
     * The failure state appears only for the initial request and only when nothing was shown from
     * cache; a failed share graph falls back to link sharing, and a failed chart is reported to
     * the head view with a null bean.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        if ("S_TAG_INIT_DATA".equalsIgnoreCase(tag) && !((CarStylePresenter) presenter).isCacheLoaded()) {
            loadingView.setStatus(Loading.Status.FAILURE);
        }
        if (TAG_SHARE_GRAPH.equals(tag)) {
            LoadingDialogUtils.dismiss(this);
            shareBitmap(null);
        } else if (TextUtils.equals(TAG_REQUEST_FORM, tag)) {
            getHeadView().trackChartEvent(null, carId, false);
        }
    }

    /**
     * Only the FAILURE status re-runs initData; other statuses passed by the loading view are
     * ignored.
     */
    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.FAILURE) {
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.carmodel_back || id == R.id.carmodel_loading_back) {
            finish();
        } else if (id == R.id.carmodel_share) {
            // Sharing goes ahead only when the presenter has a head bean with share data, because
            // shareDetail reads both without further checks.
            if (presenter != null) {
                if (((CarStylePresenter) presenter).getHeadBean() != null) {
                    if (((CarStylePresenter) presenter).getHeadBean().getShareData() == null) {
                        return;
                    }
                    shareDetail();
                }
            }
        } else if (id == R.id.carmodel_province) {
            EventReporter.trackClick("chengshiqiehuan");
            // The new city comes back through the city-change handlers, not through an activity
            // result.
            startActivity(CityChooseNavigator.createCityChooseIntent(this, "", "introduce", 0));
        } else if (id == R.id.carmodel_map_icon) {
            // pid stays empty until a head bean has loaded; afterwards it is that bean's serial
            // id.
            String pid = "";
            if (presenter != null) {
                if (((CarStylePresenter) presenter).getHeadBean() != null) {
                    pid = "" + ((CarStylePresenter) presenter).getHeadBean().getSerialId();
                }
            }
            startActivity(CarDealerDetailActivity.createIntent(this, 2, AppInfoUtils.getPrimaryConfig(), carId, 0, pid));
            EventReporter.trackRefClick("tidurukou", pid);
        } else if (id == R.id.carmodel_brandtype_compare_layout) {
            // The result code requestCodeCompare sends the compare page's return to
            // onActivityResult.
            startActivityForResult(CarCompareActivity.newIntent(this, 0, serialIdValue), requestCodeCompare);
        }
    }

    /**
     * tabType maps to sortType without regard to case: "recommend" gives 0, "reduceprice" gives 1,
     * "nearest" gives 2, and empty or any other value gives 0.
     */
    private void initArgs() {
        if (TextUtils.isEmpty(carId)) {
            ToastUtils.showToast("carId为空");
            finish();
            return;
        }
        cityId = AppInfoUtils.getPrimaryConfig();
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(tabType)) {
            sortType = 0;
        } else {
            if ("recommend".equalsIgnoreCase(tabType)) {
                sortType = 0;
            } else if ("reduceprice".equalsIgnoreCase(tabType)) {
                sortType = 1;
            } else if ("nearest".equalsIgnoreCase(tabType)) {
                sortType = 2;
            } else {
                sortType = 0;
            }
        }
    }

    /**
     * Like the other view getters below, this caches the first findViewById result and returns it
     * on later calls.
     */
    private HeaderViewPager getHeaderViewPager() {
        if (headerViewPager == null) {
            headerViewPager = findViewById(R.id.carmodel_header_viewpager);
        }
        return headerViewPager;
    }

    private TextView getProvinceView() {
        if (provinceView == null) {
            provinceView = findViewById(R.id.carmodel_province);
        }
        return provinceView;
    }

    private CarStyleDetailHeadView getHeadView() {
        if (headView == null) {
            headView = findViewById(R.id.carmodel_car_style_head_view);
        }
        return headView;
    }

    /**
     * Runs on the main thread for each city-change event, passes code 1004 to the presenter and
     * requests the min price again for the new city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarModelCityChangeEvent event) {
        if (presenter != null) {
            ((CarStylePresenter) presenter).dispatchEvent(1004);
            ((CarStylePresenter) presenter).requestMinPrice(TAG_GET_MIN_CAR_PRICE, carId);
        }
    }

    /**
     * Stores the new primary city id, updates the province label, then reloads the header, the
     * chart and the loan clue through refreshCityData.
     */
    public void onCityChanged() {
        cityId = AppInfoUtils.getPrimaryConfig();
        getProvinceView().setText(StringUtils.nullToEmpty(AppInfoUtils.getTertiaryConfig()));
        refreshCityData();
    }

    public CarStyleDetailBottomContent getBottomContent() {
        if (bottomContent == null) {
            bottomContent = findViewById(R.id.carmodel_bottom_content);
        }
        return bottomContent;
    }

    /**
     * Header compare callback: the clicked layout's window position is the animation's start
     * point. The helper is made once, and its dismiss listener shows the title compare icon. The
     * OK result tells the calling screen that the compare state may have changed.
     */
    @Override
    public void onClick(FrameLayout compareLayout) {
        int[] location = new int[2];
        compareLayout.getLocationInWindow(location);
        if (guideTip == null) {
            guideTip = new AnimationHelper();
            guideTip.setDismissListener(new AnimationHelper.GuidePopupDismissListener() {
                @Override
                public void onDismiss() {
                    if (getCompareImage() != null) {
                        getCompareImage().setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        guideTip.startAnimation(location, getCompareImage(), CarStyleDetailActivity.this, getContainer(), 1);
        setResult(CarModelSummarizeFragment.REQUEST_RESULT_OK);
    }

    private View getCompareImage() {
        if (compareImage == null) {
            compareImage = findViewById(R.id.carmodel_brandtype_compare_img);
        }
        return compareImage;
    }

    private ConstraintLayout getContainer() {
        if (container == null) {
            container = findViewById(R.id.carmodel_container);
        }
        return container;
    }

    /**
     * When the compare page returns, the compare state is read again from the DAO whatever the
     * result code, and the OK result is passed on to the caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCodeCompare == requestCode) {
            refreshCompareState(carId);
            setResult(CarModelSummarizeFragment.REQUEST_RESULT_OK);
        }
    }

    /**
     * Creates the dealer content if it does not exist yet, so serialIdValue should be set before
     * this is called.
     */
    public void setDealerTabVisible(boolean isVisible) {
        getDealerContent().setTabLayoutVisible(isVisible);
    }
}
