/*
 * Shows dealers on a Baidu map above a draggable bottom-sheet list, and loads one dealer's detail
 * into that list. onCreate checks the intent params, builds the list, sheet and map, then asks
 * CarDealerDetailPresenter for the vendor list. The presenter answers through onRequestStart,
 * onRequestSuccess and onRequestFail, keyed by a request tag, and a list result with a known
 * dealer chains into a detail load. Marker taps, map taps, the close button and sheet drags all
 * pass through setSheetState or onSheetStateChanged, which keep the presenter's selected index,
 * the map position and the header row in step. finish can first show an exit dialog, gated by
 * counters stored per device, day and dealer.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarDealerDetailPresenter;
import presenter2.Consumer;
import presenter2.ResultObserver;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ralvadex.carmodel.CarModelConfig;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BlankLengthAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarSellerAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarSerialDealerDetailHeaderAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarStyleDealerDetailHeaderAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommonTitleHeight70Adapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.adapter.multi_type_adapter.PromotionAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.RedPacketAdapter2;
import com.ralvadex.carmodel.bean.CarDealerDetailWithRedPacketResponseBean;
import com.ralvadex.carmodel.bean.DealerExitDialogBean;
import com.ralvadex.carmodel.bean.ResDraroNoCarBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBlankLengthBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDealerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight70TextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.ConsultTextManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.MapUtil;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.CarBottomSheetBehavior;
import com.ralvadex.carmodel.widget.dialog.AskSellerDialogActivity;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.SpaceItemDecoration;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.DeviceUtils;
import com.ralvadex.libcommon.tools.EmptyUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.dialog.ExternalMapDialog;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.library.ylog.LogUtils;
import com.drarono.router.Router;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;

import io.reactivex.disposables.Disposable;

@ActivityRouter(
        path = "xuanche.dealerdetail",
        desc = "经销商详情"
)
public class CarDealerDetailActivity extends BaseCarModelActivity implements View.OnClickListener, BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener, RedPacketAdapter2.OnRedPacketClickListener, Loading.OnReloadListener {
    public static final int DEFAULT_STATE = 0;
    private static final String TAG_DETAIL_DATA = "S_TAG_DETAIL_DATA";
    private static final String TAG_RED_PACKET = "S_TAG_RED_PACKET";
    /**
     * Selects which ids are used and sent: 1 uses the serial id, 2 the car id, and 3 the master id
     * or the vendor's own ids. checkRequiredParams rejects 0 or less.
     */
    @IntentParam(
            key = "type"
    )
    int mType;
    @IntentParam(
            key = "cityId"
    )
    String mCityId;
    /**
     * Copied into mSerialId for type 1 and into mCarId for type 2 in onCreate.
     */
    @IntentParam(
            key = "id"
    )
    String mId;
    /**
     * 0 means no dealer and starts no-dealer mode. A marker tap replaces it with the tapped
     * dealer's id.
     */
    @IntentParam(
            key = "dealerId"
    )
    int mDealerId;
    @IntentParam(
            key = "masterId"
    )
    String mMasterId;
    @IntentParam(
            key = "serialId"
    )
    String mSerialId;
    String mCarId;
    private Unbinder mUnbinder;
    private MultiTypeAdapter mAdapter;
    private UiSettings mUiSettings;
    private BaiduMap mBaiduMap;
    private Loading mLoading;
    /**
     * Pixel offset used when centering the map on the selected dealer; set in initBottomSheet.
     */
    private int mMarkerOffset;
    private LinearLayoutManager mLayoutManager;
    private CarBottomSheetBehavior<RecyclerView> mBottomSheetBehavior;
    /**
     * Sheet slide offset above which the top bar fades in; set in initBottomSheet.
     */
    private double mPeekRatio;
    /**
     * Time of the last accepted call click for item code 24, used for the 3-second repeat guard.
     */
    private long mLastCallClickTime;
    private TextView mCallPhoneView;
    /**
     * Device-wide count of exit dialogs already shown, read during the exit check and stored plus
     * one after a dialog opens.
     */
    private int mAskPriceNumDealer;
    /**
     * Set just before finish is re-entered, so the exit-dialog check is skipped and the activity
     * really closes.
     */
    private boolean mForceFinish;
    /**
     * Dialog kind from the remote config; only 1 and 2 allow a dialog.
     */
    private int mDialogShownType;
    /**
     * True once a marker tap has chosen a dealer; changes the sheet state used for binding and how
     * a detail failure is handled.
     */
    private boolean mMarkerSelected;
    private RedPacketAdapter2 mRedPacketAdapter;
    private CarDealerDetailWithRedPacketResponseBean mDetailData;
    /**
     * Flag from the detail vendor; the value "1" turns on the exit-dialog check in finish.
     */
    private String mSpecial;
    /**
     * Holds the pending exit-config read so onDestroy can dispose it.
     */
    private Disposable mRequestDisposable;
    private OnItemClickListener mItemActionListener;
    private CarDealerDetailActivity.ExitCallback mExitCallback;
    private CarSerialDealerDetailHeaderAdapter mDraroNoDealerAdapter;
    private CarStyleDealerDetailHeaderAdapter mDraroNoDealerAltAdapter;
    @BindView(2131493201)
    RelativeLayout mContainer;
    @BindView(2131493205)
    RecyclerView mContentRlv;
    @BindView(2131493206)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(2131493619)
    TextureMapView mMapView;
    @BindView(2131493944)
    TextView mTipView;
    @BindView(2131493955)
    RelativeLayout mTopContent;
    public LinearLayout mBottomAskPriceContent;
    public final String mAllDataTag = "S_TAG_ALL_DATA";
    /**
     * True when no dealer id was given. The sheet then stays hideable, and close returns the sheet
     * to state 6 instead of leaving.
     */
    private boolean mNoDealerMode = false;

    /**
     * mCarId starts empty rather than null. Only type 2 fills it from the intent.
     */
    public CarDealerDetailActivity() {
        this.mCarId = "";
    }

    /**
     * Puts dealerId as an int, which the injector reads directly. masterId is not set, so a type 3
     * launch built here has no master id.
     */
    public static Intent createIntent(Context context, int type, String cityId, String Id, int dealerId, String serialId) {
        Intent intent = new Intent(context, CarDealerDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("cityId", cityId);
        intent.putExtra("id", Id);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("serialId", serialId);
        return intent;
    }

    /**
     * Here dealerId is a String, which the injector parses, so "15" becomes 15. The masterId
     * argument is stored under id, and carId is stored under the masterId key.
     */
    public static Intent createIntent(Context context, int masterType, String cityId, String masterId, String dealerId, String serialId, String carId) {
        Intent intent = new Intent(context, CarDealerDetailActivity.class);
        intent.putExtra("type", masterType);
        intent.putExtra("cityId", cityId);
        intent.putExtra("id", masterId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("serialId", serialId);
        intent.putExtra("masterId", carId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.carmodel_activity_car_dealer_detail);
        // The page params are cached before the type-1 copy below. refid therefore holds the
        // serialId extra as injected.
        HashMap<String, Object> params = new HashMap<>();
        params.put("refid", this.mSerialId);
        params.put("dtype", "dealer");
        params.put("reftype", "car_model");
        params.put("pid", this.mDealerId);
        Eventor.cachePageParams(params);
        // Views must be bound before checkRequiredParams, which hides mTipView. mUnbinder must
        // also be set, because onDestroy unbinds it even when onCreate finishes early.
        this.mUnbinder = ButterKnife.bind(this);
        // For type 1 the id extra is the serial id. For type 2 it is the car id. Type 3 leaves mId
        // unused and later sends mMasterId.
        if (this.mType == 1) {
            this.mSerialId = this.mId;
        }

        if (this.mType == 2) {
            this.mCarId = this.mId;
        }

        // Built before initViews because getAdapter hands mItemActionListener to the item adapters
        // it creates; a later call would give them null.
        this.initItemActionListener();
        // When the params fail, mSpecial is still null, so finish goes straight to the platform
        // finish with no exit check.
        if (this.checkRequiredParams()) {
            this.initViews();
            this.requestAllData();
        } else {
            this.finish();
        }

    }

    private void initItemActionListener() {
        // Dispatches list item clicks by numeric code. Code 0 opens a web page for the current
        // dealer. Most other codes act on the clicked bean and first check its type, so a bean of
        // another type does nothing.
        this.mItemActionListener = (code, bean, view, position) -> {
            if (code != 0) {
                switch(code) {
                    // Opens the ask-seller dialog activity for the vendor's dealer and serial ids.
                    case 21:
                        if (bean instanceof CarModelCommonVendorBean) {
                            EventReporter.trackClick("zixunxiaoshou");
                            CarModelCommonVendorBean vendorBean = (CarModelCommonVendorBean)bean;
                            this.startActivity(AskSellerDialogActivity.createIntent(this, vendorBean.getDealerId(), vendorBean.getSerialId()));
                        }
                        break;
                    case 22:
                        if (bean instanceof CarModelCommonVendorBean) {
                            CarModelCommonVendorBean vendorBean = (CarModelCommonVendorBean)bean;
                            EventReporter.trackRegionRefClick("xundijia", StringUtils.nullToEmpty(vendorBean.getSerialId()), "car_model", "");
                            // Logged-in users go to the variant city chooser with the activity's
                            // ids. Otherwise the ids sent depend on mType, and a type other than
                            // 1, 2 or 3 starts nothing.
                            if (ModuleRouter.isLoggedIn()) {
                                CityChooseNavigator.launchCityChooseVariant(this, this.mSerialId, this.mCarId, StringUtils.nullToEmpty(vendorBean.getDealerId()), "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "");
                                return;
                            }

                            if (this.mType == 1) {
                                CityChooseNavigator.launchCityChooseWithExtras(this, this.mSerialId, StringUtils.nullToEmpty(vendorBean.getCarId()), StringUtils.nullToEmpty(vendorBean.getDealerId()), "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "");
                            } else if (this.mType == 2) {
                                CityChooseNavigator.launchCityChooseWithExtras(this, this.mSerialId, this.mCarId, StringUtils.nullToEmpty(vendorBean.getDealerId()), "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "");
                            } else if (this.mType == 3) {
                                CityChooseNavigator.launchCityChooseWithExtras(this, StringUtils.nullToEmpty(vendorBean.getSerialId()), StringUtils.nullToEmpty(vendorBean.getCarId()), StringUtils.nullToEmpty(vendorBean.getDealerId()), "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "");
                            }
                        }
                        break;
                    case 24:
                        if (bean instanceof CarModelCommonVendorBean) {
                            long now = System.currentTimeMillis();
                            // Ignore repeated call clicks within 3 seconds
                            if (now - this.mLastCallClickTime < 3000L) {
                                return;
                            }

                            // The 3-second window is measured from the last accepted click. Taps
                            // at 0, 2000 and 3500 ms place calls only at 0 and 3500.
                            this.mLastCallClickTime = now;
                            EventReporter.trackRegionRefClick("400dianhua", this.mSerialId, "car_model", "toubu");
                            // Asks the router's clues service to call the vendor's call-center
                            // number. key_type is 1 here and in the other vendor calls, and 2 in
                            // the single-seller call of code 920.
                            Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core").setMethodValue("callPhone").addMethodParams("key_activity", this).addMethodParams("key_serialId", StringUtils.nullToEmpty(this.mSerialId)).addMethodParams("key_carId", StringUtils.nullToEmpty(this.mCarId)).addMethodParams("key_type", 1).addMethodParams("key_id", StringUtils.nullToEmpty(((CarModelCommonVendorBean)bean).getDealerId())).addMethodParams("key_salerId", "").addMethodParams("key_phone", StringUtils.nullToEmpty(((CarModelCommonVendorBean)bean).getCallCenterNumber())).addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage())).addMethodParams("key_crgn", StringUtils.nullToEmpty("")).addMethodParams("key_ptitle", StringUtils.nullToEmpty(Eventor.getCurrentPage())).execute();
                        }
                        break;
                    default:
                        // Codes not matched above fall into these nested switches. A code matching
                        // none of them reaches the break below and does nothing.
                        switch(code) {
                            case 920:
                                // Calls one seller's mobile number, passing the seller's id as
                                // key_salerId.
                                if (bean instanceof CarModelSellCommonSellerBean) {
                                    EventReporter.trackRefClick("tonghua", this.mSerialId);
                                    Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core").setMethodValue("callPhone").addMethodParams("key_activity", this).addMethodParams("key_serialId", StringUtils.nullToEmpty(this.mSerialId)).addMethodParams("key_carId", StringUtils.nullToEmpty(this.mCarId)).addMethodParams("key_type", 2).addMethodParams("key_id", StringUtils.nullToEmpty(((CarModelSellCommonSellerBean)bean).getVendorId())).addMethodParams("key_salerId", ((CarModelSellCommonSellerBean)bean).getScId()).addMethodParams("key_phone", StringUtils.nullToEmpty(((CarModelSellCommonSellerBean)bean).getScMobile())).addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage())).addMethodParams("key_crgn", StringUtils.nullToEmpty("")).addMethodParams("key_ptitle", StringUtils.nullToEmpty(Eventor.getCurrentPage())).execute();
                                }
                                break;
                            case 921:
                                if (bean instanceof CarModelSellCommonSellerBean) {
                                    // The selected vendor is read before the login check because
                                    // type 3 takes its car id from it, falling back to mCarId when
                                    // none is selected.
                                    CarModelCommonVendorBean vendor = ((CarDealerDetailPresenter)this.presenter).getSelectedVendor();
                                    if (vendor != null) {
                                        vendor.getSerialId();
                                    }

                                    // Chat needs a login. A logged-out user is sent to the login
                                    // guide and the click ends there.
                                    if (!ModuleRouter.isLoggedIn()) {
                                        ModuleRouter.goLoginGuide(this);
                                        return;
                                    }

                                    // A seller without a chat id only gets a toast.
                                    if (EmptyUtils.isEmpty(((CarModelSellCommonSellerBean)bean).getImUserId())) {
                                        ToastUtils.show("聊天Id为空");
                                        return;
                                    }

                                    String imUserId = ((CarModelSellCommonSellerBean)bean).getImUserId();
                                    String scId = ((CarModelSellCommonSellerBean)bean).getScId();
                                    String scName = ((CarModelSellCommonSellerBean)bean).getScName();
                                    String mobile = ((CarModelSellCommonSellerBean)bean).getScMobile();
                                    String vendorId = ((CarModelSellCommonSellerBean)bean).getVendorId();
                                    String shop = ((CarModelSellCommonSellerBean)bean).getShop();
                                    String img = ((CarModelSellCommonSellerBean)bean).getSalerAvatar();
                                    String branded = ((CarModelSellCommonSellerBean)bean).getPopular();
                                    String carId = "";
                                    String serialId = "";
                                    // By type, only one of carId and serialId is filled: type 1
                                    // sends the serial id, types 2 and 3 send a car id, and any
                                    // other type sends both empty.
                                    if (this.mType == 1) {
                                        serialId = this.mSerialId;
                                    } else if (this.mType == 2) {
                                        carId = this.mCarId;
                                    } else if (this.mType == 3) {
                                        carId = vendor != null ? vendor.getCarId() : this.mCarId;
                                    }

                                    (new EventReporter.Builder()).setType(Eventor.Type.CLICK).setCtitle("weiliao").setRefid(this.mSerialId).setReftype(imUserId).build().report();
                                    ModuleRouter.openSalerChat(this, StringUtils.nullToEmpty(imUserId), StringUtils.nullToEmpty(scId), StringUtils.nullToEmpty(scName), StringUtils.nullToEmpty(mobile), StringUtils.nullToEmpty(vendorId), StringUtils.nullToEmpty(shop), StringUtils.nullToEmpty(img), StringUtils.nullToEmpty(branded), "", StringUtils.nullToEmpty(carId), StringUtils.nullToEmpty(serialId), "");
                                }
                                break;
                            default:
                                switch(code) {
                                    case 20190620:
                                        // Opens the test-drive dialog. The serial and car ids are
                                        // chosen by mType, as for code 22, and always come with
                                        // the vendor's dealer id.
                                        if (bean instanceof CarModelCommonVendorBean) {
                                            CarModelCommonVendorBean vendorBean = (CarModelCommonVendorBean)bean;
                                            EventReporter.trackRefTypeClick("yuyueshijia", StringUtils.nullToEmpty(vendorBean.getSerialId()), "car_model");
                                            if (this.mType == 1) {
                                                this.startActivity(PriceAskIntents.createOrderDriverDialogIntent(this, this.mSerialId, StringUtils.nullToEmpty(vendorBean.getCarId()), "yuyueshijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "", vendorBean.getDealerId()));
                                            } else if (this.mType == 2) {
                                                this.startActivity(PriceAskIntents.createOrderDriverDialogIntent(this, this.mSerialId, this.mCarId, "yuyueshijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "", vendorBean.getDealerId()));
                                            } else if (this.mType == 3) {
                                                this.startActivity(PriceAskIntents.createOrderDriverDialogIntent(this, StringUtils.nullToEmpty(vendorBean.getSerialId()), StringUtils.nullToEmpty(vendorBean.getCarId()), "yuyueshijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "", vendorBean.getDealerId()));
                                            }
                                        }
                                        break;
                                    // These three codes ignore the bean and call the selected
                                    // vendor's call-center number. With no selected vendor, only
                                    // the click event is reported.
                                    case 23:
                                    case 20190820:
                                    case 20190821:
                                        EventReporter.trackRegionRefTypeClick("400dianhua", "cuxiaoxinxi", this.mSerialId, "car_model");
                                        CarModelCommonVendorBean vendor = ((CarDealerDetailPresenter)this.presenter).getSelectedVendor();
                                        if (vendor != null) {
                                            Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core").setMethodValue("callPhone").addMethodParams("key_activity", this).addMethodParams("key_serialId", StringUtils.nullToEmpty(this.mSerialId)).addMethodParams("key_carId", StringUtils.nullToEmpty(this.mCarId)).addMethodParams("key_type", 1).addMethodParams("key_id", StringUtils.nullToEmpty(vendor.getDealerId())).addMethodParams("key_salerId", "").addMethodParams("key_phone", StringUtils.nullToEmpty(vendor.getCallCenterNumber())).addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage())).addMethodParams("key_crgn", StringUtils.nullToEmpty("cuxiaoxinxi")).addMethodParams("key_ptitle", StringUtils.nullToEmpty(Eventor.getCurrentPage())).execute();
                                        }
                                }
                        }
                        break;
                    // Opens a chooser of external map apps at the vendor's coordinates, labelled
                    // with the dealer name or an empty string.
                    case 950:
                        if (bean instanceof CarModelCommonVendorBean) {
                            CarModelCommonVendorBean vendorBean = (CarModelCommonVendorBean)bean;
                            double lat = vendorBean.getMapLat();
                            double lng = vendorBean.getMapLng();
                            String shopName = vendorBean.getDealerName();
                            EventReporter.trackClick("daohang");
                            new ExternalMapDialog(this, lat, lng, StringUtils.nullToEmpty(shopName)).show();
                        }
                        break;
                }
            } else {
                // Code 0 builds the page address by appending the numeric dealer id to
                // CarModelConfig.label.
                WebViewLauncher.open(this, CarModelConfig.label + this.mDealerId);
                (new EventReporter.Builder()).setType(Eventor.Type.CLICK).setCtitle("yingyezhizhao").setRefid(String.valueOf(this.mDealerId)).setPid("dealer").build().report();
            }

        };
    }

    /**
     * Decides asynchronously whether an exit dialog may be shown, and reports the answer through
     * callback. A dealer id of 0 or below answers false at once without touching any counter.
     */
    private void checkExitDialogCondition(CarDealerDetailActivity.ExitCallback callback) {
        if (this.mDealerId <= 0) {
            if (callback != null) {
                callback.onCheckResult(false);
            }

        } else {
            // Counts this exit attempt under a key made of dealer id, today's key and device id,
            // so the count restarts each day for each dealer. The first attempt of a day stores 1.
            long last = BundleBuilder.getInstance().getLong("ASK_PRICE_SHOW_CONDITIONS_NUM" + this.mDealerId + this.getTodayKey() + DeviceUtils.getDeviceId(this), 0L);
            BundleBuilder.getInstance().put("ASK_PRICE_SHOW_CONDITIONS_NUM" + this.mDealerId + this.getTodayKey() + DeviceUtils.getDeviceId(this), last + 1L);
            // The remote config is read asynchronously. Its Disposable is kept so onDestroy can
            // cancel it, and each call replaces the one kept before.
            this.mRequestDisposable = ConfigReader.read("draronoCar_jisu", ResDraroNoCarBean.class).subscribe((config) -> {
                DealerExitDialogBean dealerWindow = config.dealerWindow;
                int askTotal = dealerWindow.total;
                int askNum = dealerWindow.num;
                // Stored on the activity because finish's callback reads it to pick which dialog
                // to open.
                this.mDialogShownType = dealerWindow.shown;
                boolean askVisible = false;
                // All of these must hold: shown type 1 or 2, logged in, no dialog recorded earlier
                // today on this device, and today's attempt count for this dealer exactly equal to
                // num. With num 2, the first exit stores 1 and is refused, the second stores 2 and
                // may pass, and the third stores 3 and is refused again.
                if ((1 == this.mDialogShownType || 2 == this.mDialogShownType) && ModuleRouter.isLoggedIn() && !DateUtils.isToday(BundleBuilder.getInstance().getLong("ask_price_show_conditions" + DeviceUtils.getDeviceId(this), 0L)) && askNum == BundleBuilder.getInstance().getLong("ASK_PRICE_SHOW_CONDITIONS_NUM" + this.mDealerId + this.getTodayKey() + DeviceUtils.getDeviceId(this), 0L)) {
                    this.mAskPriceNumDealer = BundleBuilder.getInstance().getInt("ASK_PRICE_SHOW_CONDITIONS_NUM_DEALER" + DeviceUtils.getDeviceId(this), 0);
                    // A negative total means no cap. Otherwise the device-wide shown count must be
                    // below total, so total 3 with 3 already shown answers false. The count read
                    // here is kept so finish can store it plus one.
                    askVisible = askTotal < 0 || this.mAskPriceNumDealer < askTotal;
                }

                if (askVisible) {
                    if (callback != null) {
                        callback.onCheckResult(true);
                    }
                } else if (callback != null) {
                    callback.onCheckResult(false);
                }

            }, new Consumer() {
                @Override
                public void accept(Object throwable) throws Exception {
                    if (callback != null) {
                        callback.onCheckResult(false);
                    }
                }
            });
        }
    }

    /**
     * Joins the year, the month (Calendar.MONTH counts from 0, hence +1) and the day of month with
     * no separators.
     */
    private String getTodayKey() {
        Calendar calendar = Calendar.getInstance();
        return "" + calendar.get(1) + (calendar.get(2) + 1) + calendar.get(5);
    }

    @Override
    protected void onResume() {
        // Forwards the resume to the map view before the base class handles it; onPause does the
        // same for pausing.
        if (this.mMapView != null) {
            this.mMapView.onResume();
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        if (this.mMapView != null) {
            this.mMapView.onPause();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the map view and cancels a pending exit-config read, so its callback does not
        // run after the activity is gone.
        if (this.mMapView != null) {
            this.mMapView.onDestroy();
        }

        if (this.mRequestDisposable != null) {
            this.mRequestDisposable.dispose();
        }

        this.mUnbinder.unbind();
    }

    /**
     * Accepts the launch only when mType is positive and a serial id or a master id is present.
     * For type 1 the serial id has already been copied from mId in onCreate.
     */
    private boolean checkRequiredParams() {
        if (this.mType > 0 && (!TextUtils.isEmpty(this.mSerialId) || !TextUtils.isEmpty(this.mMasterId))) {
            // A dealer id of 0 switches on no-dealer mode, including one left at 0 when the
            // injector could not parse a dealerId string. A known dealer hides the tip view.
            if (this.mDealerId == 0) {
                this.mNoDealerMode = true;
            } else {
                this.mNoDealerMode = false;
                this.mTipView.setVisibility(View.GONE);
            }

            // An empty city id falls back to AppInfoUtils.getPrimaryConfig.
            if (TextUtils.isEmpty(this.mCityId)) {
                this.mCityId = AppInfoUtils.getPrimaryConfig();
            }

            return true;
        } else {
            ToastUtils.show("信息不完整");
            return false;
        }
    }

    /**
     * Needs initItemActionListener to have run first. initBottomSheet, called inside, creates
     * mBottomSheetBehavior, so every sheet call after it depends on that order.
     */
    private void initViews() {
        this.mLayoutManager = new LinearLayoutManager(this);
        this.mContentRlv.setLayoutManager(this.mLayoutManager);
        int margin = (int)this.getResources().getDimension(R.dimen.x20);
        // Spacing is applied on the left and right only, using the x20 dimension.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(margin, 0, margin, 0);
        // The adapter is given the presenter's item list. reportPromotionExposure later indexes
        // the presenter's list with adapter positions, so both must keep the same order.
        this.getAdapter().setItems(((CarDealerDetailPresenter)this.presenter).getItems());
        this.mContentRlv.setAdapter(this.getAdapter());
        this.mContentRlv.addItemDecoration(spaceItemDecoration);
        this.mContentRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView's idle state, so exposure is reported each time
                // scrolling stops, not while it runs.
                if (newState == 0) {
                    CarDealerDetailActivity.this.reportPromotionExposure();
                }

            }
        });
        int sellHeight = (int)this.getResources().getDimension(R.dimen.x170);
        // The x170 dimension becomes the sheet's peek height.
        this.initBottomSheet(sellHeight);
        this.mBottomSheetBehavior.setHideable(true);
        // The sheet starts in state 6 while data loads, with hiding allowed.
        this.setSheetState(6);
        this.mBottomSheetBehavior.addBottomSheetCallback(new CarBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // States 1 and 2 are skipped, so only other states change the background and the
                // selection. State 3 gets square corners and the rest get top-rounded ones.
                if (newState != 1 && newState != 2) {
                    if (newState == 3) {
                        if (CarDealerDetailActivity.this.mContentRlv != null) {
                            CarDealerDetailActivity.this.mContentRlv.setBackgroundResource(R.drawable.carmodel_shap_c_ffffff);
                        }
                    } else if (CarDealerDetailActivity.this.mContentRlv != null) {
                        CarDealerDetailActivity.this.mContentRlv.setBackgroundResource(R.drawable.carmodel_shap_c_ffffff_top_round_16);
                    }

                    CarDealerDetailActivity.this.onSheetStateChanged(newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Below the peek ratio the top bar's alpha is left as it is; above it, the bar
                // fades in linearly. With mPeekRatio 0.7, offsets 0.7, 0.85 and 1.0 give alpha 0,
                // 0.5 and 1.
                if (slideOffset >= CarDealerDetailActivity.this.mPeekRatio) {
                    float ratio = 1.0F - (float)((1.0F - slideOffset) / (1.0D - CarDealerDetailActivity.this.mPeekRatio));
                    if (CarDealerDetailActivity.this.mTopContent != null) {
                        CarDealerDetailActivity.this.mTopContent.setAlpha(ratio);
                    }
                }

            }
        });
        // The map is fetched and its view created before any settings are applied. It uses map
        // type 1, all gestures, no zoom, scale or compass controls, and padding of 20 on the left
        // and 60 at the bottom.
        this.mBaiduMap = this.mMapView.getMap();
        this.mMapView.onCreate(this, (Bundle)null);
        this.mUiSettings = this.mBaiduMap.getUiSettings();
        this.mBaiduMap.setMapType(1);
        this.mUiSettings.setAllGesturesEnabled(true);
        this.mMapView.showZoomControls(false);
        this.mMapView.showScaleControl(false);
        this.mUiSettings.setCompassEnabled(false);
        this.mBaiduMap.setPadding(20, 0, 0, 60);
        this.mBaiduMap.setOnMarkerClickListener(this);
        this.mBaiduMap.setOnMapClickListener(this);
        // The loading overlay covers the coordinator layout; its retry calls reload below.
        this.mLoading = Loading.create(this, (ViewGroup)this.findViewById(R.id.carmodel_coordinatorlayout));
        this.mLoading.setOnReloadListener(this);
        this.findViewById(R.id.carmodel_close).setOnClickListener(this);
        this.mBottomAskPriceContent = (LinearLayout)this.findViewById(R.id.carmodel_bottom_ask_price_content);
        this.mCallPhoneView = (TextView)this.findViewById(R.id.carmodel_call_phone);
        this.mCallPhoneView.setOnClickListener(this);
        ((CarDealerDetailPresenter)this.presenter).addDisposable(ConsultTextManager.getInstance().fetchPhoneText((s) -> {
            // Runs when the phone label text arrives. It writes the text to whichever header
            // adapter getAdapter created and to the bottom call button; the presenter holds the
            // subscription.
            if (this.mDraroNoDealerAdapter != null) {
                this.mDraroNoDealerAdapter.setDefaultPhone(s);
            }

            if (this.mDraroNoDealerAltAdapter != null) {
                this.mDraroNoDealerAltAdapter.setDefaultPhone(s);
            }

            this.mCallPhoneView.setText(s);
        }));
        TextView askView = (TextView)this.findViewById(R.id.carmodel_ask_price);
        askView.setText(PriceAskIntents.getBottomPriceLabel());
        askView.setOnClickListener(this);
        this.findViewById(R.id.carmodel_tip_view).setOnClickListener(this);
    }

    /**
     * Starts the vendor-list load, whose result returns under S_TAG_ALL_DATA. reload also calls it
     * after an error.
     */
    private void requestAllData() {
        ((CarDealerDetailPresenter)this.presenter).loadVendorList("S_TAG_ALL_DATA", this.mSerialId, this.mCarId, this.mCityId, this.mType, this.mMasterId);
    }

    /**
     * Each call builds a new presenter, so createPresenter and getPresenter return different
     * instances.
     */
    public CarDealerDetailPresenter createDetailPresenter() {
        return new CarDealerDetailPresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return this.createDetailPresenter();
    }

    @Override
    public Object getPresenter() {
        return this.createDetailPresenter();
    }

    /**
     * The all-data load makes the top bar opaque and shows the loading state. A detail load
     * returns the sheet to state 6.
     */
    @Override
    public void onRequestStart(String requestTag) {
        switch(requestTag) {
            case "S_TAG_ALL_DATA":
                if (this.mTopContent != null) {
                    this.mTopContent.setAlpha(1.0F);
                }

                this.mLoading.setStatus(Loading.Status.START);
                break;
            case "S_TAG_DETAIL_DATA":
                this.setSheetState(6);
        }

    }

    @Override
    public void onRequestSuccess(String requestTag, Object response) {
        switch(requestTag) {
            // On the list result, the loading state ends, the top bar becomes transparent and the
            // presenter draws the list with the map view.
            case "S_TAG_ALL_DATA":
                this.mLoading.setStatus(Loading.Status.SUCCESS);
                if (this.mTopContent != null) {
                    this.mTopContent.setAlpha(0.0F);
                }

                ((CarDealerDetailPresenter)this.presenter).showVendorList(this, this.mLoading, response, this.mMapView, this.mDealerId, this.mType, this.mTopContent);
                // With a known dealer, the detail is loaded using the id that matches mType: 1 the
                // serial id, 2 the car id, 3 the master id. Any other type sends an empty id.
                // Without a dealer, the sheet stays in state 6.
                if (this.mDealerId != 0) {
                    String id = "";
                    if (this.mType == 1) {
                        id = this.mSerialId;
                    } else if (this.mType == 2) {
                        id = this.mCarId;
                    } else if (this.mType == 3) {
                        id = this.mMasterId;
                    }

                    ((CarDealerDetailPresenter)this.presenter).loadDealerDetail("S_TAG_DETAIL_DATA", this.mCityId, id, this.mDealerId + "", this.mType);
                } else {
                    this.setSheetState(6);
                }
                break;
            case "S_TAG_DETAIL_DATA":
                this.mDetailData = (CarDealerDetailWithRedPacketResponseBean)response;
                // The detail vendor replaces mSerialId and sets mSpecial, which decides whether
                // finish runs the exit check.
                if (this.mDetailData != null && this.mDetailData.getVendor() != null) {
                    this.mSerialId = this.mDetailData.getVendor().getSerialId();
                    this.mSpecial = this.mDetailData.getVendor().getSpecial();
                }

                this.bindDetailData(this.mDetailData);
                break;
            case "S_TAG_RED_PACKET":
                MultiTypeRedPacketBean data = (MultiTypeRedPacketBean)response;
                this.mDetailData.setRedPacketBean(data);
        }

    }

    /**
     * Binds the detail into the list and tells the presenter which sheet state to use: 5 after a
     * marker tap, otherwise 4.
     */
    public void bindDetailData(CarDealerDetailWithRedPacketResponseBean data) {
        if (this.mMarkerSelected) {
            ((CarDealerDetailPresenter)this.presenter).bindDetail(this.mDetailData, this.getAdapter(), this.mBottomSheetBehavior, 5);
        } else {
            ((CarDealerDetailPresenter)this.presenter).bindDetail(this.mDetailData, this.getAdapter(), this.mBottomSheetBehavior, 4);
        }

        // With a dealer, the sheet can no longer be hidden. setSheetState makes it hideable again
        // only when moving to state 6.
        if (!this.mNoDealerMode) {
            this.mBottomSheetBehavior.setHideable(false);
        }

        // Scrolls back to the top so a newly bound dealer is shown from its first row.
        if (this.mLayoutManager != null) {
            this.mLayoutManager.scrollToPosition(0);
        }

    }

    @Override
    public void onRequestFail(String requestTag, Throwable t) {
        switch(requestTag) {
            // A failed list load shows the error state, whose retry calls reload.
            case "S_TAG_ALL_DATA":
                if (this.mTopContent != null) {
                    this.mTopContent.setAlpha(1.0F);
                }

                this.mLoading.setStatus(Loading.Status.ERROR, "暂无经销商数据", "");
                break;
            // A failed detail load after a marker tap shows a toast and moves to state 5 when
            // there is a list to show. Otherwise the sheet goes back to state 6.
            case "S_TAG_DETAIL_DATA":
                if (this.mMarkerSelected) {
                    ToastUtils.show("获取经销商信息失败");
                    if (!((CarDealerDetailPresenter)this.presenter).getItems().isEmpty()) {
                        this.setSheetState(5);
                    }
                } else {
                    this.setSheetState(6);
                }
                break;
            case "S_TAG_RED_PACKET":
        }

    }

    /**
     * Builds the adapter on first use and registers one view binder per item bean class. It first
     * runs from initViews, after onCreate has set mSerialId and mCarId for the type, so the
     * promotion binder gets that serial id.
     */
    private MultiTypeAdapter getAdapter() {
        if (this.mAdapter == null) {
            this.mAdapter = new MultiTypeAdapter();
            this.mAdapter.register(MultiTypeCommonTitleHeight70TextBean.class, new CommonTitleHeight70Adapter(this));
            this.mRedPacketAdapter = new RedPacketAdapter2(this, ((CarDealerDetailPresenter)this.presenter).displayName);
            this.mRedPacketAdapter.setListener(this);
            this.mAdapter.register(MultiTypeRedPacketBean.class, this.mRedPacketAdapter);
            this.mAdapter.register(MultiTypeCarSellerBean.class, new CarSellerAdapter(this, this.mItemActionListener));
            this.mAdapter.register(MultiTypePromotionItemBean.class, new PromotionAdapter(this, this.mSerialId, this.mItemActionListener));
            this.mAdapter.register(MultiTypeBlankLengthBean.class, new BlankLengthAdapter(this));
            // Type 2 uses the style header for the header bean, and every other type uses the
            // serial header. Only the one created is non-null, which is why the phone-text
            // callback checks both.
            if (this.mType == 2) {
                this.mDraroNoDealerAltAdapter = new CarStyleDealerDetailHeaderAdapter(this, CarModelConfig.enabled, this.mItemActionListener);
                this.mAdapter.register(MultiTypeBuyDraroNoDealerBean.class, this.mDraroNoDealerAltAdapter);
            } else {
                this.mDraroNoDealerAdapter = new CarSerialDealerDetailHeaderAdapter(this, CarModelConfig.enabled, this.mItemActionListener);
                this.mAdapter.register(MultiTypeBuyDraroNoDealerBean.class, this.mDraroNoDealerAdapter);
            }
        }

        return this.mAdapter;
    }

    /**
     * ERROR retries the full load, EMPTY closes the page, and any other status does nothing.
     */
    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.ERROR) {
            this.requestAllData();
        } else if (status == Loading.Status.EMPTY) {
            this.finish();
        }

    }

    /**
     * In state 4 a tap only moves the sheet to state 5. Otherwise, a marker whose extra bundle
     * holds a vendor with a dealer id becomes the selection and loads that dealer's detail. Every
     * path returns false.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (this.mBottomSheetBehavior.getState() == 4) {
            this.setSheetState(5);
            return false;
        } else {
            Bundle bundle = marker.getExtraInfo();
            if (bundle != null) {
                CarModelCommonVendorBean vendorBean = (CarModelCommonVendorBean)bundle.getSerializable("extra_data");
                if (vendorBean != null) {
                    String dialerId = vendorBean.getDealerId();
                    if (TextUtils.isEmpty(dialerId)) {
                        return false;
                    } else {
                        ((CarDealerDetailPresenter)this.presenter).refreshMarkerIcon();
                        ((CarDealerDetailPresenter)this.presenter).setSelectedMarker(marker);
                        ((CarDealerDetailPresenter)this.presenter).setSelectedIcon(marker.getIcon());
                        // refreshMarkerIcon first restores the previously selected marker.
                        // setSelectedIcon read this marker's icon before this line replaces it, so
                        // the presenter keeps the original icon.
                        marker.setIcon(((CarDealerDetailPresenter)this.presenter).createMarkerIcon(this, vendorBean, this.mType));
                        EventReporter.trackClick("zuobiaodian");
                        MapUtil.moveTo(new LatLng(vendorBean.getMapLat(), vendorBean.getMapLng()), this.mBaiduMap);
                        // Integer.valueOf parses the dealer id string. mDealerId then drives later
                        // detail loads, the web page address and the exit-dialog keys.
                        this.mDealerId = Integer.valueOf(dialerId);
                        // Makes bindDetailData use state 5 and makes a detail failure show a
                        // toast.
                        this.mMarkerSelected = true;
                        String id = "";
                        if (this.mType == 1) {
                            id = this.mSerialId;
                        } else if (this.mType == 2) {
                            id = this.mCarId;
                        } else if (this.mType == 3) {
                            id = this.mMasterId;
                        }

                        ((CarDealerDetailPresenter)this.presenter).loadDealerDetail("S_TAG_DETAIL_DATA", this.mCityId, id, dialerId, this.mType);
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Centers the map on the selected vendor, shifted by mMarkerOffset. Nothing happens without a
     * selected vendor, or when the latitude or longitude is exactly 0.
     */
    public void moveToDealer() {
        CarModelCommonVendorBean selectedVendor = ((CarDealerDetailPresenter)this.presenter).getSelectedVendor();
        if (selectedVendor == null) {
            return;
        }

        LatLng newAnchor;
        double lat = selectedVendor.getMapLat();
        double lng = selectedVendor.getMapLng();
        if (lat != 0.0D && lng != 0.0D) {
            newAnchor = new LatLng(lat, lng);
            MapUtil.moveToWithOffset(this.mMarkerOffset, newAnchor, this.mBaiduMap);
        }

    }

    /**
     * Called when the sheet enters state 5. It moves the map the same way as moveToDealer.
     */
    public void animateToDealer() {
        CarModelCommonVendorBean selectedVendor = ((CarDealerDetailPresenter)this.presenter).getSelectedVendor();
        if (selectedVendor == null) {
            return;
        }

        LatLng newAnchor;
        double lat = selectedVendor.getMapLat();
        double lng = selectedVendor.getMapLng();
        if (lat != 0.0D && lng != 0.0D) {
            newAnchor = new LatLng(lat, lng);
            MapUtil.moveToWithOffset(this.mMarkerOffset, newAnchor, this.mBaiduMap);
        }

    }

    /**
     * Does nothing until initBottomSheet has created the behavior. It calls onSheetStateChanged
     * directly, and the behavior's callback may call it again; the index check there stops the map
     * from moving twice.
     */
    public void setSheetState(int state) {
        if (this.mBottomSheetBehavior != null) {
            // Returning to state 6 with a known dealer makes the sheet hideable again, undoing
            // bindDetailData.
            if (!this.mNoDealerMode && state == 6) {
                this.mBottomSheetBehavior.setHideable(true);
            }

            this.mBottomSheetBehavior.setState(state);
            this.onSheetStateChanged(state);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Close finishes the activity when the presenter's selected index is 6, or when a dealer
        // is known. In no-dealer mode in any other state, it only returns the sheet to state 6.
        if (i == R.id.carmodel_close) {
            if (((CarDealerDetailPresenter)this.presenter).getSelectedIndex() == 6) {
                this.finish();
            } else if (this.mNoDealerMode) {
                this.setSheetState(6);
            } else {
                this.finish();
            }
        } else if (i == R.id.carmodel_call_phone) {
            EventReporter.trackRegionRefTypeClick("400dianhua", "difu", this.mSerialId, "car_model");
            CarModelCommonVendorBean vendor = ((CarDealerDetailPresenter)this.presenter).getSelectedVendor();
            if (vendor == null) {
                return;
            }

            Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core").setMethodValue("callPhone").addMethodParams("key_activity", this).addMethodParams("key_serialId", StringUtils.nullToEmpty(this.mSerialId)).addMethodParams("key_carId", StringUtils.nullToEmpty(this.mCarId)).addMethodParams("key_type", 1).addMethodParams("key_id", StringUtils.nullToEmpty(vendor.getDealerId())).addMethodParams("key_salerId", "").addMethodParams("key_phone", StringUtils.nullToEmpty(vendor.getCallCenterNumber())).addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage())).addMethodParams("key_crgn", StringUtils.nullToEmpty("difu")).addMethodParams("key_ptitle", StringUtils.nullToEmpty(Eventor.getCurrentPage())).execute();
        } else if (i == R.id.carmodel_ask_price) {
            CarModelCommonVendorBean vendor = ((CarDealerDetailPresenter)this.presenter).getSelectedVendor();
            if (vendor == null) {
                return;
            }

            EventReporter.trackRegionRefTypeClick("xundijia", "difu", this.mSerialId, "car_model");
            if (ModuleRouter.isLoggedIn()) {
                CityChooseNavigator.launchCityChooseVariant(this, this.mSerialId, this.mCarId, StringUtils.nullToEmpty(vendor.getDealerId()), "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "");
            } else if (this.mType == 1) {
                CityChooseNavigator.launchCityChooseWithExtras(this, this.mSerialId, StringUtils.nullToEmpty(vendor.getCarId()), StringUtils.nullToEmpty(vendor.getDealerId()), "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "difu");
            } else if (this.mType == 2) {
                CityChooseNavigator.launchCityChooseWithExtras(this, this.mSerialId, this.mCarId, StringUtils.nullToEmpty(vendor.getDealerId()), "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "difu");
            } else if (this.mType == 3) {
                CityChooseNavigator.launchCityChooseWithExtras(this, StringUtils.nullToEmpty(vendor.getSerialId()), StringUtils.nullToEmpty(vendor.getCarId()), StringUtils.nullToEmpty(vendor.getDealerId()), "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "difu");
            }
        } else if (i == R.id.carmodel_tip_view) {
            ;
        }

    }

    /**
     * Keeps the presenter's selected index equal to the sheet state. Going from 5 to 4 recenters
     * the map with moveToDealer, and entering 5 recenters it with animateToDealer.
     */
    private void onSheetStateChanged(int newState) {
        LogUtils.d("newState", "滑动状态：" + newState);
        if (((CarDealerDetailPresenter)this.presenter).getSelectedIndex() != newState) {
            if (((CarDealerDetailPresenter)this.presenter).getSelectedIndex() == 5 && newState == 4) {
                ((CarDealerDetailPresenter)this.presenter).setSelectedIndex(newState);
                this.moveToDealer();
            } else if (newState == 5) {
                ((CarDealerDetailPresenter)this.presenter).setSelectedIndex(newState);
                this.animateToDealer();
            } else {
                ((CarDealerDetailPresenter)this.presenter).setSelectedIndex(newState);
            }
        }

        // When the first item is the header bean, it is rebound with a payload, true in state 5
        // and false otherwise, so only row 0 is updated.
        if (this.getAdapter().getItems().size() > 0 && this.getAdapter().getItems().get(0) instanceof MultiTypeBuyDraroNoDealerBean) {
            if (newState == 5) {
                this.getAdapter().notifyItemChanged(0, Boolean.valueOf(true));
            } else {
                this.getAdapter().notifyItemChanged(0, Boolean.valueOf(false));
            }
        }

        // The presenter's bottom bar follows every state passed in, even when the index was
        // already equal.
        this.updatePresenterState(newState);
    }

    private void updatePresenterState(int newState) {
        ((CarDealerDetailPresenter)this.presenter).slideBottomBar(newState);
    }

    /**
     * A map tap in state 4 moves the sheet to state 5, like the first branch of onMarkerClick.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (this.mBottomSheetBehavior.getState() == 4) {
            this.setSheetState(5);
        }

    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
    }

    /**
     * Reports one event per promotion item between the first and last visible positions. If
     * positions 2 to 5 are visible with promotions at 3 and 4, two events are sent. Any exception
     * is swallowed so reporting cannot disturb scrolling.
     */
    private void reportPromotionExposure() {
        try {
            int firstVisibleItemPos = ((LinearLayoutManager)this.mContentRlv.getLayoutManager()).findFirstVisibleItemPosition();
            int endVisibleItemPos = ((LinearLayoutManager)this.mContentRlv.getLayoutManager()).findLastVisibleItemPosition();
            // These guards skip an empty or not yet laid out list, where the layout manager
            // returns -1 positions.
            if (endVisibleItemPos - firstVisibleItemPos < 0) {
                return;
            }

            if (firstVisibleItemPos < 0) {
                return;
            }

            for(int i = firstVisibleItemPos; i <= endVisibleItemPos; ++i) {
                // Each position is checked against the presenter's list size before it is read.
                if (i < ((CarDealerDetailPresenter)this.presenter).getItems().size() && ((CarDealerDetailPresenter)this.presenter).getItems().get(i) instanceof MultiTypePromotionItemBean) {
                    MultiTypePromotionItemBean bean = (MultiTypePromotionItemBean)((CarDealerDetailPresenter)this.presenter).getItems().get(i);
                    if (bean != null) {
                        EventReporter.trackContentRefClick(bean.getBean().getNewsId() + "", "promote_news", "jingxiaoshang", bean.getcPos() + "", this.mSerialId, "car_model");
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Sets the sheet's peek and expanded heights, and derives mPeekRatio and mMarkerOffset from
     * the screen size.
     */
    public void initBottomSheet(int peekHeight) {
        int contentMinHeight = ResourceUtils.dpToPx(126.0F);
        int screenHeight = ResourceUtils.getScreenHeight();
        int statusBarHeight = ResourceUtils.getStatusBarHeight();
        int navBarHeight = ResourceUtils.dpToPx(44.0F);
        int showNavBarHeight = ResourceUtils.getScreenHeight() - peekHeight - ResourceUtils.getStatusBarHeight();
        int availableScreen = screenHeight - statusBarHeight;
        DecimalFormat df = new DecimalFormat("0.000");
        // The ratio is the share of the space left under the peek and a 44dp bar that 126dp of
        // content takes, rounded to three decimals. With 1800px of usable height at 3x density and
        // a 510px peek: 378 / (1800 - 510 - 132) = 0.326, so mPeekRatio becomes 0.674.
        String ratio = df.format((double)contentMinHeight / (availableScreen - peekHeight - navBarHeight));

        try {
            // If the formatted text does not parse, for example where DecimalFormat writes a comma
            // as the decimal separator, 0.685 is used.
            this.mPeekRatio = 1.0D - Double.valueOf(ratio);
        } catch (Exception e) {
            this.mPeekRatio = 0.685D;
        }

        // For the same example, (1800 - 135) / 2 - 255 = 577px with integer division.
        this.mMarkerOffset = (availableScreen - ResourceUtils.dpToPx(45.0F)) / 2 - ResourceUtils.dpToPx(85.0F);
        this.mBottomSheetBehavior = CarBottomSheetBehavior.from(this.mContentRlv);
        this.mBottomSheetBehavior.setPeekHeight(peekHeight);
        // The expanded height is the screen height minus the peek and the status bar, that is, the
        // usable height less the peek.
        this.mBottomSheetBehavior.setExpandedHeight(showNavBarHeight);
    }

    public void setExitCallback(CarDealerDetailActivity.ExitCallback exitCallback) {
        this.mExitCallback = exitCallback;
    }

    /**
     * With mForceFinish set, or with mSpecial other than "1", the activity closes at once.
     * Otherwise the exit check runs first, and the real close happens later from its callback,
     * either directly or when the dialog is dismissed.
     */
    @Override
    public void finish() {
        if (this.mForceFinish) {
            super.finish();
        } else if ("1".equals(this.mSpecial)) {
            this.checkExitDialogCondition(new CarDealerDetailActivity.ExitCallback() {
                @Override
                public void onCheckResult(boolean result) {
                    if (result) {
                        Dialog dialog;
                        // Shown types 1 and 2 open different dialogs from the clues service with
                        // the same params. No dialog opens when there is no selected vendor.
                        if (1 == CarDealerDetailActivity.this.mDialogShownType) {
                            CarModelCommonVendorBean dealer = ((CarDealerDetailPresenter)CarDealerDetailActivity.this.presenter).getSelectedVendor();
                            if (dealer != null) {
                                dialog = (Dialog)Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core").setMethodValue("openAskPriceDealerDetailExitDialog").addMethodParams("key_activity", CarDealerDetailActivity.this).addMethodParams("key_serialId", StringUtils.nullToEmpty(CarDealerDetailActivity.this.mSerialId)).addMethodParams("key_carId", StringUtils.nullToEmpty(dealer.getCarId())).addMethodParams("key_dealerId", StringUtils.nullToEmpty(dealer.getDealerId())).addMethodParams("key_phone", StringUtils.nullToEmpty(dealer.getCallCenterNumber())).execute();
                                // Dismissing sets mForceFinish, so the next finish skips the check
                                // and closes.
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        CarDealerDetailActivity.this.mForceFinish = true;
                                        CarDealerDetailActivity.this.finish();
                                    }
                                });
                                ResourceUtils.showDialog(dialog);
                            }
                        } else if (2 == CarDealerDetailActivity.this.mDialogShownType) {
                            CarModelCommonVendorBean dealer = ((CarDealerDetailPresenter)CarDealerDetailActivity.this.presenter).getSelectedVendor();
                            if (dealer != null) {
                                dialog = (Dialog)Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core").setMethodValue("openAskMarketExitDialog").addMethodParams("key_activity", CarDealerDetailActivity.this).addMethodParams("key_serialId", StringUtils.nullToEmpty(CarDealerDetailActivity.this.mSerialId)).addMethodParams("key_carId", StringUtils.nullToEmpty(dealer.getCarId())).addMethodParams("key_dealerId", StringUtils.nullToEmpty(dealer.getDealerId())).addMethodParams("key_phone", StringUtils.nullToEmpty(dealer.getCallCenterNumber())).execute();
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        CarDealerDetailActivity.this.mForceFinish = true;
                                        CarDealerDetailActivity.this.finish();
                                    }
                                });
                                ResourceUtils.showDialog(dialog);
                            }
                        }

                        // Records now as the last shown time, so no other dialog passes the check
                        // today on this device, and raises the device-wide count compared against
                        // total.
                        BundleBuilder.getInstance().put("ask_price_show_conditions" + DeviceUtils.getDeviceId(CarDealerDetailActivity.this), System.currentTimeMillis());
                        BundleBuilder.getInstance().put("ASK_PRICE_SHOW_CONDITIONS_NUM_DEALER" + DeviceUtils.getDeviceId(CarDealerDetailActivity.this), CarDealerDetailActivity.this.mAskPriceNumDealer + 1);
                    } else {
                        // A refused check forces the close, so finish does not loop back into the
                        // check.
                        CarDealerDetailActivity.this.mForceFinish = true;
                        CarDealerDetailActivity.this.finish();
                    }

                }
            });
        } else {
            super.finish();
        }

    }

    /**
     * Red packet taps need a login. When logged out, the login dialog's result opens the form on
     * success, errors are ignored, and a null observable opens nothing. The click event is
     * reported right away in every case.
     */
    @Override
    public void onClick(MultiTypeRedPacketBean bean) {
        if (!ModuleRouter.isLoggedIn()) {
            io.reactivex.Observable<Intent> intentObservable = ModuleRouter.showGoLoginDialogForResult(this);
            if (intentObservable != null) {
                intentObservable.subscribe(new ResultObserver<Intent>() {
                    @Override
                    public void handleSuccess(final Intent intent) {
                        this.onIntentReady(intent);
                    }

                    final void onIntentReady(Intent intent) {
                        CarDealerDetailActivity.this.openCommitRedPacket(bean);
                    }

                    @Override
                    public void handleError(Throwable e) {
                    }
                });
            }
        } else {
            this.openCommitRedPacket(bean);
        }

        (new EventReporter.Builder()).setType(Eventor.Type.CLICK).setPfromId(String.valueOf(this.mDealerId)).setCtitle("lingquhongbao").build().report();
    }

    /**
     * The clues service returns the form intent, which is started here; the packet's serial id, id
     * and type are passed as strings.
     */
    private void openCommitRedPacket(MultiTypeRedPacketBean bean) {
        Intent intent = (Intent)Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core").setMethodValue("openCommitRedPacketActivity").addMethodParams("key_activity", this).addMethodParams("key_serialId", StringUtils.nullToEmpty(String.valueOf(bean.getSerialId()))).addMethodParams("key_activeId", StringUtils.nullToEmpty(bean.getId())).addMethodParams("key_activeType", bean.getType() + "").addMethodParams("key_pId", StringUtils.nullToEmpty("")).execute();
        this.startActivity(intent);
    }

    /**
     * Callback for checkExitDialogCondition; it receives true only when every exit-dialog
     * condition holds.
     */
    interface ExitCallback {
        void onCheckResult(boolean result);
    }
}
