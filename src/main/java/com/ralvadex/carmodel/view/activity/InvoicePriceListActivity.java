/*
 * Shows invoice-based transaction prices for one car series, optionally narrowed to one car and
 * one city, with a price chart, a horizontal recommended-city strip, a paged invoice list and a
 * bottom ask-price bar. Launch extras fill serialId, carId, cityId and cityName. These fields,
 * together with sortIndex and selectedOrderIndex, are the shared state every request reads, so
 * each user choice (city, car, order popup, all-or-some popup) first rewrites them and then
 * re-issues requests through InvoicePriceListPresenter. Every request carries a string tag, and
 * its result returns asynchronously to onRequestSuccess or onRequestFail, which branch on that tag
 * to update loading overlays, the chart or the bottom bar, or to chain the next request. The list
 * items live in the presenter, and the two MultiTypeAdapters are bound to the presenter's lists
 * and are only notified here.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.InvoicePriceListPresenter;
import presenter2.ItemClickListener;
import presenter2.ShareGalleryHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CommonRecycleViewAdapter;
import com.ralvadex.carmodel.adapter.CommonRecyclerViewHolder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommonTitleAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoiceHomeItemAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoiceLiveAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoicePriceCityAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoicePriceChooseCityAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoicePriceEmptyAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoiceRecommendTitleAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.BottomButtonTextBean;
import com.ralvadex.carmodel.bean.BottomPriceBean;
import com.ralvadex.carmodel.bean.CarAllPriceChartBean;
import com.ralvadex.carmodel.bean.CarModelInvoicePriceListAllBean;
import com.ralvadex.carmodel.bean.ChartBean;
import com.ralvadex.carmodel.bean.InvoiceAroundCityBean;
import com.ralvadex.carmodel.bean.InvoicePriceListEmptyBean;
import com.ralvadex.carmodel.bean.InvoicePriceListResponseBean;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketCityBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketCityResponseBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketDetailBean;
import com.ralvadex.carmodel.bean.multi_type.CommonTitleHeight_70_Mar_20_TextBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeItemBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeItemLiveBean;
import com.ralvadex.carmodel.bean.multi_type.InvoicePriceChooseCityBean;
import com.ralvadex.carmodel.bean.multi_type.InvoicePriceCityBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceTitleRecommendBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.InvoicePriceRefreshBottomView;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.carmodel.widget.chart.CarAllPriceChartView;
import com.ralvadex.carmodel.widget.dialog.ExplainBottomDialog;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 新的发票价格列表
 */
@ActivityRouter(
        path = "xuanche/openInvoiceList",
        label = "新的发票列表页",
        type = "draronoApp"
)
public class InvoicePriceListActivity extends BaseCarModelActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, QuickIndexBar.OnLetterChangeListener, OnLoadmoreListener {

    /**
     * Codes matched by the switch in itemClickListener; a click reported with any other type falls
     * to the default branch and is ignored.
     */
    public static final  int            CITY_CLICK_EVENT          = 4508; // 点击了城市列表item, 发出事件的类型
    /**
     * For this code the click data must be an Integer ticket id; it is sent as a decimal string to
     * the ticket detail request tagged TAG_TICKETS_DETAIL.
     */
    public static final  int            TICKET_DETAIL_EVENT       = 20190404;
    public static final  int            SWITCH_CITY_EVENT         = 4509; // 立即切换按钮  事件类型
    public static final  int            RESERVED_EVENT            = 20191106;
    /**
     * Request code for the car picker opened from the car model label; onActivityResult ignores
     * any result without this code or without RESULT_OK.
     */
    private static final int            REQUEST_CODE_ALL_CARS     = 0x03E9;
    /**
     * Request tags: each network call is issued with one of these, and the same string comes back
     * to onRequestStart, onRequestSuccess and onRequestFail to say which response arrived. Most
     * checks use equalsIgnoreCase, so tags must differ by more than letter case.
     */
    private static final String         TAG_MERGE_API             = "S_TAG_MERAGE_API";
    private static final String         TAG_BOTTOM_NUM_TEXT       = "S_TAG_BOTTOM_NUM_TEXT";
    private static final String         TAG_BOTTOM_PRICE          = "S_TAG_BOTTOM_PRICE";
    private static final String         TAG_GET_INVOICE_PRICE_LIST = "S_TAG_GET_INVOICE_PRICE_LIST";
    private static final String         TAG_GET_INVOICE_LOAD_MORE_PRICE_LIST = "S_TAG_GET_INVOICE_LOAD_MORE_PRICE_LIST";
    private static final String         TAG_CITY_LIST             = "S_TAG_CITY_LIST";
    private static final String         TAG_LIVE                  = "S_TAG_LIVE";
    private static final String         TAG_GET_STATISTIC_DATA    = "S_TAG_GET_STATISTIC_DATA";
    private static final String         TAG_GET_ALL_DATA          = "S_TAG_GET_ALL_DATA";
    private static final String         TAG_GET_SERIAL_MIN_PRICE  = "S_TAG_GET_SERIAL_MIN_PRICE";
    private static final String         TAG_TICKETS_DETAIL        = "S_TAG_TICKETS_DETAIL";

    /**
     * The launch fields have package access so the param injector class in this package can assign
     * them directly; each path is the extra key that both createIntent overloads write.
     */
    @IntentParam(path = "serialID")
    String                             serialId;// 车型ID
    @IntentParam(path = "serialName")
    String                             serialName;// 车型名称
    @IntentParam(path = "carID")
    String                             carId;// 车款ID
    @IntentParam(path = "carName")
    String                             carName;// 车款名称
    @IntentParam(path = "cityID")
    String                             cityId;// 城市ID

    @IntentParam(path = "cityName")
    String                             cityName;// 城市名称
    private TextView                   carModelView;
    private TextView                   filterView;
    private MultiTypeAdapter           invoiceAdapter;// 发票的适配器
    private MultiTypeAdapter           cityAdapter;  // 城市选择的适配器
    private TextView                   titleView;
    /**
     * Index into allOrSomeOptions, picked in the sort popup behind the filter label and sent as an
     * int with every list and merged request; starts at 0.
     */
    private int                        selectedOrderIndex;
    private PopupWindow                orderPopup;
    private ViewGroup                  chooseContainer;
    private PopupWindow                sortPopup;
    private CheckBox                   orderCheckBox;
    private PopupWindow                cityPopup;
    private RecyclerView               cityRecycler;
    /**
     * String resource ids listed by the order popup; the chosen position is stored in sortIndex,
     * not in selectedOrderIndex.
     */
    private Integer[]                  orderOptions              = {R.string
            .carmodel_s_tp_default_order, R.string.carmodel_s_tp_date_order};
    private Integer[]                  allOrSomeOptions          = {R.string
            .carmodel_s_tp_all, R.string.carmodel_s_tp_some};
    /**
     * Index into orderOptions chosen in the order popup; requests send it as a decimal string, so
     * 0 becomes "0".
     */
    private int                        sortIndex                 = 0;
    private String                     bottomPrice               = "";
    // 各种加载状态的布局
    private Loading                    cityLoading; // 城市列表的加载状态
    private BPRefreshLayout            refreshLayout; // 加载更多
    private FrameLayout                loadingContent; // 最外层的加载布局
    private Loading                    innerLoading;
    private Loading                    mainLoading;
    /**
     * Retry hook for the inner overlay: a FAILURE retry reloads only the first page of the invoice
     * list, leaving the city strip and chart as they are.
     */
    private Loading.OnReloadListener loadingStatusListener = status -> {
        if (status == Loading.Status.FAILURE) {
            reloadInvoiceList();
        }
    };
    /**
     * Retry hook for the page-wide overlay: a FAILURE retry repeats the same two calls as
     * loadData, the merged request and the chart statistics.
     */
    private Loading.OnReloadListener   mainLoadingListener    = new Loading.OnReloadListener() {

        @Override
        public void reload(Loading.Status status) {
            if (Loading.Status.FAILURE == status) {
                requestMergedData();
                ((InvoicePriceListPresenter) presenter).loadStatisticData(TAG_GET_STATISTIC_DATA,
                        serialId, carId, InvoicePriceListActivity.this);
            }
        }
    };
    private LinearLayout               bottomContent;
    private TextView                   bottomDescView;
    private InvoicePriceRefreshBottomView refreshBottomView;// 刷新控件
    private TextView                   bottomPriceView;
    private View                       shadowView;                  // 遮罩层
    private String                     defaultCityName = "全部车款"; // 默认没有车款信息的文字
    private TextView                   floatTipView;
    private QuickIndexBar              quickIndexBar;
    /**
     * Flat list behind the city picker, rebuilt by renderCityList with the all-cities entry at
     * index 0; the picker's click handler and findCityIndex index into it, so its order must match
     * what the adapter shows.
     */
    private ArrayList<TransactionPriceTicketCityBean.CityData> cityList; // 城市列表的内容
    /**
     * Shared by both city-strip adapters and the invoice item adapter; it switches on the reported
     * event type and acts on the current field values.
     */
    private OnItemClickListener        itemClickListener         = new OnItemClickListener() {
        @Override
        public void onItemClick(int type, Object data, View view, int position) {
            switch (type) {
                case CITY_CLICK_EVENT: // 点击切换城市按钮
                    if (data instanceof InvoicePriceCityBean) { // 如果是InvoicePriceCityBean , 说明是发票中提示的城市
                        // Clears every city bean's selection first so only the clicked one stays
                        // selected; items that are not InvoicePriceCityBean are skipped.
                        for (int i = 0; i < ((InvoicePriceListPresenter) presenter).getCityItems().size(); i++) {
                            Object item = ((InvoicePriceListPresenter) presenter).getCityItems().get(i);
                            if (item instanceof InvoicePriceCityBean) {
                                ((InvoicePriceCityBean) item).setSelected(false); // 全部item置为不选中
                            }
                        }
                        InvoicePriceCityBean invoiceCityBean = (InvoicePriceCityBean) data;
                        invoiceCityBean.setSelected(true); // 设置选中
                        InvoiceAroundCityBean aroundCityBean = invoiceCityBean.getAroundBean();
                        getCityAdapter().notifyDataSetChanged();
                        // A city bean without an around-city entry only changes the highlight; no
                        // city switch or reload happens.
                        if (aroundCityBean != null) {
                            // Position 0 is not tracked as a recommended-city click; every later
                            // position is.
                            if (position != 0) {
                                EventReporter.trackRefTypeClick("tuijianchengshi", serialId, "car_model");
                            }
                            String newCityId = aroundCityBean.getCityId();
                            String newCityName = aroundCityBean.getCityName();
                            //发票中提示的城市
                            InvoicePriceListActivity.this.cityId = newCityId;
                            InvoicePriceListActivity.this.cityName = newCityName;
                            reloadInvoiceList();
                            requestBottomInfo(); // 切换城市刷新底部显示的数据
                        }
                    }
                    break;
                case TICKET_DETAIL_EVENT: // 查看报价单详情
                    if(data instanceof Integer){
                        TransactionPriceModel.getsInstance().getTPTicketDetail(TAG_TICKETS_DETAIL,"drarono.app.carprice.ticket.get",String.valueOf(data),InvoicePriceListActivity.this);
                    }
                    break;
                // Opens the full city picker; the picker's own item click later reruns the merged
                // request.
                case SWITCH_CITY_EVENT: // 显示城市选择的弹框
                    showCityPopup();
                    EventReporter.trackRefTypeClick("qiehuanchengshi", serialId, "car_model");
                    break;
                default:
                    break;
            }
        }
    };
    private CarAllPriceChartView       chartView;     // 图表
    private View                       topAreaView;   // 顶部区域
    private AppBarLayout               appBarLayout;
    private View                       topContentView;
    private InvoiceHomeItemLiveBean    liveBean;       // 看车直播的数据
    private String                     referTotalPrice;
    private FrameLayout                innerLoadingContent;
    private RecyclerView               cityChooseRecycler; // 城市选择列表
    private RecyclerView               invoiceListRecycler; // 发票列表

    /**
     * Both this and getPresenter construct a new InvoicePriceListPresenter on each call instead of
     * returning an existing instance.
     */
    @Override
    public BasePresenter createPresenter() {
        return createInvoicePriceListPresenter();
    }

    @Override
    public Object getPresenter() {
        return createInvoicePriceListPresenter();
    }

    public static Intent createIntent(Context context, String id, String serialName, String carId, String carName) {
        Intent intent = new Intent(context, InvoicePriceListActivity.class);
        intent.putExtra("serialID", id);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carID", carId);
        intent.putExtra("carName", carName);
        return intent;
    }

    /**
     * Same as the short overload, plus an explicit city, which initIntentParams then keeps instead
     * of the location city.
     */
    public static Intent createIntent(Context context, String id, String serialName, String carId, String carName, String cityId, String cityName) {
        Intent intent = new Intent(context, InvoicePriceListActivity.class);
        intent.putExtra("serialID", id);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carID", carId);
        intent.putExtra("carName", carName);
        intent.putExtra("cityID", cityId);
        intent.putExtra("cityName", cityName);
        return intent;
    }

    /**
     * Layout first, then launch-field checks and defaults, then views, then requests: initViews
     * and loadData both read the launch fields, so the defaults must be settled before them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_invoice_price_list);
        initIntentParams();
        initViews();
        loadData();
    }

    /**
     * Drops the offset listener added in initViews so the app bar no longer calls back into this
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != appBarLayout) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
    }

    public InvoiceHomeItemLiveBean onCancel() {
        return liveBean;
    }

    /**
     * The inquiry-count request uses the selected cityId, but the dealer price always uses the
     * app's current city from LocationHelper. A successful count response then chains the
     * minimum-price request.
     */
    private void requestBottomInfo() {
        ((InvoicePriceListPresenter) presenter).loadButtonNumText(TAG_BOTTOM_NUM_TEXT, carId, cityId, serialId, this);
        ((InvoicePriceListPresenter) presenter).loadDealerPrice(TAG_BOTTOM_PRICE, carId, presenter2.LocationHelper.getCityId(), serialId, this);
    }

    /**
     * Lazily looked up; the order and sort popups show this overlay while open, and their dismiss
     * listeners hide it again.
     */
    private View getShadowView() {
        if (shadowView == null) {
            shadowView = findViewById(R.id.carmodel_shadow_view);
        }
        return shadowView;
    }

    /**
     * Needs at least one of serialId and carId; with both empty it shows a toast and finishes.
     * Page parameters for tracking are cached with serialId as both refid and pid, even when it is
     * empty and only carId is set.
     */
    private void initIntentParams() {
        if (TextUtils.isEmpty(serialId) && TextUtils.isEmpty(carId)) {
            ToastUtils.show("未获取到车型或车款信息");
            finish();
            return;
        }
        HashMap<String, Object> extras = new HashMap<String, Object>();
        extras.put("refid", serialId);
        extras.put("dtype", "car_price");
        extras.put("pid", serialId);
        Eventor.cachePageParams(extras);
        // An empty city, such as from the city-less createIntent, defaults to the app's current
        // location city and name.
        if (TextUtils.isEmpty(cityId)) {
            this.cityId = presenter2.LocationHelper.getCityId();
            this.cityName = presenter2.LocationHelper.getCityName();
        }
    }

    /**
     * The three getter calls at the end create their views on first use; calling them here wires
     * the load-more listener and binds both adapters before any response arrives.
     */
    private void initViews() {
        bottomContent = (LinearLayout) findViewById(R.id.carmodel_bottom_content);
        bottomDescView =  (TextView) findViewById(R.id.carmodel_tv_bottom_desc);
        bottomPriceView =  (TextView) findViewById(R.id.carmodel_tv_bottom_price);
        chartView = (CarAllPriceChartView) findViewById(R.id.carmodel_chart_view);
        initChartView();
        appBarLayout = (AppBarLayout) findViewById(R.id.carmodel_appbar_layout);
        appBarLayout.addOnOffsetChangedListener(this);
        findViewById(R.id.carmodel_tv_ask_price).setOnClickListener(this);
        ((TextView)findViewById(R.id.carmodel_tv_ask_price)).setText(PriceAskIntents.getBottomPriceLabel());
        findViewById(R.id.carmodel_back).setOnClickListener(this);
        findViewById(R.id.carmodel_iv_tp_add).setOnClickListener(this);
        // Without a car name the label falls back to defaultCityName; the same fallback is used
        // after the car picker returns.
        getCarModelView().setText(StringUtils.defaultIfEmpty(carName,defaultCityName)); // 设置车款名称
        getTitleView().setText(StringUtils.nullToEmpty(serialName)); // 设置车型名称
        findViewById(R.id.carmodel_cb_order).setOnClickListener(this);
        findViewById(R.id.carmodel_tv_filter).setOnClickListener(this);
        orderCheckBox = ((CheckBox) findViewById(R.id.carmodel_cb_order));
        chooseContainer = (ViewGroup) findViewById(R.id.carmodel_cl_choice);
        // 刷新布局
        getRefreshLayout();
        // 发票列表
        getInvoiceListRecycler();
        // 底部城市列表
        getCityChooseRecycler();

    }

    /**
     * Explain clicks: types 0, 1 and 2 each choose a tracking event plus a title and text for the
     * bottom dialog; the dialog is shown for every type, with no text set for other values. Filter
     * clicks, types 0 to 3, are only tracked.
     */
    private void initChartView() {
        chartView.setOnExplainTxtClickListener(new CarAllPriceChartView.OnExplainTxtClickListener() {
            @Override
            public void onExplainClick(int type) {
                ExplainBottomDialog dialog = new ExplainBottomDialog(InvoicePriceListActivity.this);
                if (type == 0) {
                    EventReporter.trackRefTypeClick("luodijiafenbutushujulaiyuanwenhao", serialId, "car_model");
                    dialog.setTitleText("数据来源是什么？");
                    dialog.setContentText("1.优驾裸车价和落地价数据来自多渠道获取。\n" +
                            "2.裸车价是车辆本身的价格 ，不包含保险、购置税、上牌费等费用。\n" +
                            "3.落地价是买一款车需要的所有费用，简称为落地价。" +
                            "落地价=裸车价+购置税+保险费+上牌费+ 车船税，如果汽车是贷款购买，还需加上贷款的利息费和手续费，" +
                            "其中特殊车型会有部分加价，以上全部即是汽车的落地价。");
                } else if (type == 1) {
                    EventReporter.trackRefTypeClick("luodijiafenbutushujuqitafeiyongwenhao", serialId, "car_model");
                    dialog.setTitleText("其他费用是什么？");
                    dialog.setContentText("1. 其他费用=购置税+保险费+上牌费+车船税。");
                } else if (type == 2) {
                    EventReporter.trackRefTypeClick("luodijiafenbutuchexingjiajiawenhao", serialId, "car_model");
                    dialog.setTitleText("车型加价是什么？");
                    dialog.setContentText("1.特殊车型由于车源紧张等多种原因，可能额外需要的费用。");
                }
                dialog.show();
            }

            @Override
            public void onFilterClick(int type) {
                if (type == 0) {
                    EventReporter.trackRefTypeClick("luochejiashaixuan", serialId, "car_model");
                } else if (type == 1) {
                    EventReporter.trackRefTypeClick("luodijiashaixuan", serialId, "car_model");
                } else if (type == 2) {
                    EventReporter.trackRefTypeClick("luchejiaheluodijiashaixuan", serialId, "car_model");
                } else if (type == 3) {
                    EventReporter.trackRefTypeClick("luochejiaheluodijiashaixuanguanbi", serialId, "car_model");
                }
            }
        });
    }

    /**
     * Lazy lookup of the container that holds both the refresh layout and the invoice list;
     * getRefreshLayout and getInvoiceListRecycler search inside it rather than the activity root.
     */
    public InvoicePriceRefreshBottomView getRefreshBottomView() {
        if (refreshBottomView == null) {
            refreshBottomView = (InvoicePriceRefreshBottomView) findViewById(R.id.carmodel_invoice_price_refresh_view);
        }
        return refreshBottomView;
    }

    /**
     * Initial load: merged city-and-list data plus the chart statistics. The same pair is issued
     * again by the main overlay's retry and after the car picker returns.
     */
    private void loadData() {
        // 请求合一接口
        requestMergedData();
        ((InvoicePriceListPresenter) presenter).loadStatisticData(TAG_GET_STATISTIC_DATA, serialId, carId,this);
    }

    /**
     * The page is reset to 1 first because the merged response carries the first page of the list.
     * The merged call also carries selectedOrderIndex and sortIndex; cityId goes through as is,
     * without the empty-string fallback the other ids get. Live data and the bottom bar are
     * refreshed along with it.
     */
    private void requestMergedData() {
        ((InvoicePriceListPresenter) presenter).setPage(1);
        ((InvoicePriceListPresenter) presenter).loadAroundCityAndPriceList(TAG_MERGE_API, StringUtils.nullToEmpty(serialId), StringUtils.nullToEmpty(carId), cityId, selectedOrderIndex, "" + sortIndex);
        ((InvoicePriceListPresenter) presenter).loadLiveData(TAG_LIVE, serialId, this);
        // 底部询底信息
        requestBottomInfo();
    }
    /**
     * Fetches one page of the invoice list for the current series, car, city, sortIndex and
     * selectedOrderIndex. The page number is read from the presenter, so reloadInvoiceList resets
     * it to 1 while loadMoreInvoiceList leaves whatever page the presenter holds.
     */
    private void requestData(String tag){
        ((InvoicePriceListPresenter) presenter).loadInvoicePriceList(tag,
                StringUtils.nullToEmpty(serialId),
                StringUtils.nullToEmpty(carId),
                StringUtils.nullToEmpty(cityId),
                StringUtils.nullToEmpty("" + sortIndex),
                StringUtils.nullToEmpty("" + ((InvoicePriceListPresenter) presenter).getPage()),
                selectedOrderIndex);
    }
    public InvoicePriceListPresenter createInvoicePriceListPresenter() {
        return new InvoicePriceListPresenter(this);
    }

    /**
     * Merged and first-page requests reset the presenter's load-more state before data arrives;
     * load-more requests leave it alone so paging can continue.
     */
    @Override
    public void onRequestStart(String tag) {
        if (TAG_MERGE_API.equalsIgnoreCase(tag)) {
            // 重置加载更多
            ((InvoicePriceListPresenter) presenter).resetLoadMore();
        } else if (TAG_GET_INVOICE_PRICE_LIST.equalsIgnoreCase(tag)) {
            ((InvoicePriceListPresenter) presenter).resetLoadMore();
        } else if (TAG_GET_INVOICE_LOAD_MORE_PRICE_LIST.equalsIgnoreCase(tag)){
        }
    }

    /**
     * Dispatches a response by its tag. The city strip is made visible on every success, whatever
     * the tag, which undoes the hiding done when a first-page request fails. The chart check runs
     * separately from the else-if chain below, so a statistics response also walks that chain
     * without matching.
     */
    @Override
    public void onRequestSuccess(String tag, Object info) {
        getCityChooseRecycler().setVisibility(View.VISIBLE); // 显示城市列表
        // 图表
        if (TAG_GET_STATISTIC_DATA.equalsIgnoreCase(tag)) {
            // A response of any other type counts as a failed load, and the chart is hidden.
            if (!(info instanceof CarAllPriceChartBean)) {
                // 加载失败  不显示图表布局
                chartView.setVisibility(View.GONE);
            } else {
                CarAllPriceChartBean statisticBean = (CarAllPriceChartBean) info;
                if (statisticBean.chartBeanLuoCheJia != null) {
                    // The chart is shown only when the bare-car price chart has showStatus 1; its
                    // dataSource label is overwritten before setData, so a shown chart always
                    // carries the same source caption.
                    if (1 == statisticBean.chartBeanLuoCheJia.showStatus) {
                        statisticBean.chartBeanLuoCheJia.dataSource = "*数据来源";
                        chartView.setVisibility(View.VISIBLE);
                        chartView.setData(statisticBean, serialId);

                    } else {
                        chartView.setVisibility(View.GONE);
                    }
                } else {
                    chartView.setVisibility(View.GONE);
                }
            }

        }
        // The main overlay switches to SUCCESS first and only to EMPTY when both parts are null;
        // if just one part is null, the null is still handed to the presenter.
        if (TAG_MERGE_API.equalsIgnoreCase(tag)) { // 合一接口
            if (info instanceof CarModelInvoicePriceListAllBean) {
                getMainLoading().setStatus(Loading.Status.SUCCESS);
                CarModelInvoicePriceListAllBean allBean = (CarModelInvoicePriceListAllBean) info;
                List<InvoiceAroundCityBean> cityBeans = allBean.getAroundCity(); // 推荐城市
                InvoicePriceListResponseBean invoiceBean = allBean.getInvoicePriceList(); // 发票列表
                if (cityBeans == null && invoiceBean == null) {
                    getMainLoading().setStatus(Loading.Status.EMPTY, "当前城市暂无内容", "");
                    return;
                }
                // 显示城市列表
                ((InvoicePriceListPresenter) presenter).showCityList(cityBeans);
                ((InvoicePriceListPresenter) presenter).handlePriceListResponse(invoiceBean, serialId, serialName);
                // Only the city adapter is notified here; showCityList fills the presenter's city
                // items, the same list that getCityAdapter bound.
                getCityAdapter().notifyDataSetChanged();

            } else {
                getMainLoading().setStatus(Loading.Status.FAILURE);
            }
        } else if (TAG_CITY_LIST.equals(tag)) { // 城市列表
            if (info instanceof TransactionPriceTicketCityResponseBean) { // 城市列表
                renderCityList(((TransactionPriceTicketCityResponseBean) info).getList());
            } else {
                // cityLoading exists only after the city picker has been opened at least once.
                if (cityLoading != null) {
                    cityLoading.setStatus(Loading.Status.EMPTY, "暂无城市信息", "");
                }
            }
        } else if (TAG_GET_INVOICE_PRICE_LIST.equalsIgnoreCase(tag)) { // 发票列表
            // First-page success: the presenter replaces the list via handleRefreshResponse, and
            // the list scrolls back to the top. The try block catches any exception from the
            // scroll so it cannot break response handling. Any other response type shows the inner
            // overlay as EMPTY.
            if (info instanceof InvoicePriceListResponseBean) {
                getInnerLoading().setStatus(Loading.Status.SUCCESS);
                ((InvoicePriceListPresenter) presenter).handleRefreshResponse(((InvoicePriceListResponseBean) info), serialId, serialName);
                try {
                    // 切换城市滑动到顶部
                    this.invoiceListRecycler.getLayoutManager().scrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                getInnerLoading().setStatus(Loading.Status.EMPTY);
            }
        } else if (TAG_GET_INVOICE_LOAD_MORE_PRICE_LIST.equalsIgnoreCase(tag)) {
            // Load-more success appends through handleLoadMoreResponse and then notifies the
            // invoice adapter; a response of another type ends paging with no more data and sets
            // the inner overlay to EMPTY.
            if (info instanceof InvoicePriceListResponseBean) {
                getInnerLoading().setStatus(Loading.Status.SUCCESS);
                ((InvoicePriceListPresenter) presenter).handleLoadMoreResponse(((InvoicePriceListResponseBean) info), serialId, serialName);
                getInvoiceAdapter().notifyDataSetChanged();
            } else {
                ((InvoicePriceListPresenter) presenter).finishLoadMoreWithNoData();
                getInnerLoading().setStatus(Loading.Status.EMPTY);
            }
        } else if(tag.equalsIgnoreCase(TAG_TICKETS_DETAIL)){ // 报价单详情
            // Ticket detail: an empty image url means nothing opens. Otherwise each of the four
            // placeholders in the url template gets a fixed value, and the single resulting image
            // opens in the gallery at index 0.
            if(info instanceof TransactionPriceTicketDetailBean){
                TransactionPriceTicketDetailBean mBean = ((TransactionPriceTicketDetailBean) info);
                if (com.ralvadex.libcommon.tools.StringUtils.isEmpty(mBean.invoiceImageUrl)) {
                    return;
                }
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(mBean.invoiceImageUrl.replace("{0}", "616").replace("{1}", "0").replace("{2}", "80").replace("{3}", "0"));
                ShareGalleryHelper.openGalleryWithSave(this, imageList, 0, false);
            }
        } else if(TAG_BOTTOM_PRICE.equalsIgnoreCase(tag)){ // 询底信息
            // The bottom bar becomes visible and its text is title plus price, for example title
            // "T" and price "12.5" give "T12.5"; an empty price gives title plus "暂无". The price
            // view stays visible only when a price exists and a car is chosen; INVISIBLE rather
            // than GONE keeps the bar's layout unchanged.
            if(info instanceof BottomPriceBean){
                BottomPriceBean mBean = ((BottomPriceBean) info);
                String p = mBean.price;
                bottomPrice = p; // 缓存价格
                String t = mBean.title;
                bottomContent.setVisibility(View.VISIBLE);
                String priceStr = "";
                if (!TextUtils.isEmpty(p)) {
                    priceStr = t + p;
                    if (!TextUtils.isEmpty(carId)) {
                        bottomPriceView.setVisibility(View.VISIBLE);
                    } else {//选择车型的时候不显示价格
                        bottomPriceView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    priceStr = t + "暂无";
                    bottomPriceView.setVisibility(View.INVISIBLE);
                }
                bottomDescView.setText(priceStr);
                // 切换城市滑动到顶部
                try {
                    this.invoiceListRecycler.getLayoutManager().scrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if(TAG_BOTTOM_NUM_TEXT.equalsIgnoreCase(tag)){ // 询底人数
            // Inquiry count: when the text is non-empty, the button shows "询底价" on one line and
            // the count on the next, with only the count at 9 dip. With a 3-character count, text
            // has length 7 and the span covers 4 to 7, after the 4 characters of "询底价\n". The
            // min-price request is chained here whether or not the count text was empty.
            if(info instanceof BottomButtonTextBean){
                BottomButtonTextBean bean = ((BottomButtonTextBean) info);
                String t = bean.getInquiryNumText();
                // 加载询底人数
                if(!com.ralvadex.libcommon.tools.StringUtils.isEmpty(t)){
                    TextView tvAskPrice = findViewById(R.id.carmodel_tv_ask_price);
                    String text = "询底价\n" + t;
                    SpannableStringBuilder sbb = new SpannableStringBuilder(text);
                    sbb.setSpan(new AbsoluteSizeSpan(9, true), text.length() - t.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvAskPrice.setText(sbb);
                }
                ((InvoicePriceListPresenter) presenter).loadSerialMinPrice(TAG_GET_SERIAL_MIN_PRICE, serialId);
            }
        } else if(TAG_GET_ALL_DATA.equalsIgnoreCase(tag)){  // 所有的数据
            // Same handling as the merged branch, plus a chart built from both price charts in the
            // response; showStatus of the bare-car chart decides visibility, and its dataSource
            // gets the same caption as in the statistics branch.
            if (info instanceof CarModelInvoicePriceListAllBean) {
                getMainLoading().setStatus(Loading.Status.SUCCESS);
                CarModelInvoicePriceListAllBean allBean = (CarModelInvoicePriceListAllBean) info;
                List<InvoiceAroundCityBean> cityBeans = allBean.getAroundCity(); // 推荐城市
                InvoicePriceListResponseBean invoiceBean = allBean.getInvoicePriceList(); // 发票列表
                if (cityBeans == null && invoiceBean == null) {
                    getMainLoading().setStatus(Loading.Status.EMPTY, "当前城市暂无内容", "");
                    return;
                }
                // 显示城市列表
                ((InvoicePriceListPresenter) presenter).showCityList(cityBeans);
                ((InvoicePriceListPresenter) presenter).handlePriceListResponse(invoiceBean, serialId, serialName);
                getCityAdapter().notifyDataSetChanged();
                // 显示图表

                ChartBean chartBean = allBean.getChartBeanLuoCheJia();
                if (null != chartBean) {
                    CarAllPriceChartBean luocheJia = new CarAllPriceChartBean();
                    luocheJia.chartBeanLuoCheJia = allBean.getChartBeanLuoCheJia();
                    luocheJia.chartBeanLuoDiJia = allBean.getChartBeanLuoDiJia();
                    if (1 == chartBean.showStatus) {
                        luocheJia.chartBeanLuoCheJia.dataSource = "*数据来源";
                        chartView.setVisibility(View.VISIBLE);
                        chartView.setData(luocheJia, serialId);
                    } else {
                        chartView.setVisibility(View.GONE);
                    }
                } else {
                    chartView.setVisibility(View.GONE);
                }
            } else {
                getMainLoading().setStatus(Loading.Status.FAILURE);
            }
        } else if(TAG_LIVE.equals(tag)){ // 看车直播

        } else if(com.ralvadex.libcommon.tools.StringUtils.isEqual(TAG_GET_SERIAL_MIN_PRICE,tag)){  // 最低落地价
            // Min price is requested only from the inquiry-count branch, so a non-empty
            // referTotalPrice arrives afterwards and overwrites the count label with "查成交价". The
            // stored value also decides which screen the ask-price click opens; an empty value
            // keeps the previous label.
            if(info instanceof MinPriceBean){
                MinPriceBean bean = ((MinPriceBean) info);
                referTotalPrice = bean.referTotalPrice;
                if (!TextUtils.isEmpty(referTotalPrice)) {
                    ((TextView) findViewById(R.id.carmodel_tv_ask_price)).setText("查成交价");
                }
            }
        }
    }


    /**
     * Failures by tag. A statistics failure hides the chart, and a city list failure sets the
     * picker overlay to FAILURE. A first-page failure empties the presenter's list, hides the city
     * strip and shows the main overlay as FAILURE, whose retry reruns loadData's two requests. A
     * load-more failure only ends the footer's loading state. Bottom-bar, ticket, live and
     * min-price failures change nothing on screen.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (TAG_GET_STATISTIC_DATA.equalsIgnoreCase(tag)) {
            chartView.setVisibility(View.GONE);
        }
        if (TAG_MERGE_API.equalsIgnoreCase(tag)) {
            getMainLoading().setStatus(Loading.Status.FAILURE);
        } else if (TAG_CITY_LIST.equals(tag)) {
            if (cityLoading != null) {
                cityLoading.setStatus(Loading.Status.FAILURE);
            }
        } else if (TAG_GET_INVOICE_PRICE_LIST.equalsIgnoreCase(tag)) {
            // 清除刷新数据列表
            ((InvoicePriceListPresenter) presenter).getItems().clear();
            getInvoiceAdapter().notifyDataSetChanged();
            getCityChooseRecycler().setVisibility(View.GONE);
            getMainLoading().setStatus(Loading.Status.FAILURE);
        } else if (TAG_GET_INVOICE_LOAD_MORE_PRICE_LIST.equalsIgnoreCase(tag)) {
            ((InvoicePriceListPresenter) presenter).finishLoadMore();
        } else if (TAG_GET_ALL_DATA.equalsIgnoreCase(tag)) {
            chartView.setVisibility(View.GONE);
            getMainLoading().setStatus(Loading.Status.FAILURE);
        }
    }

    /**
     * Looked up once; the click listener is attached on first access, and initViews makes that
     * first access.
     */
    public TextView getCarModelView() {
        if (carModelView == null) {
            carModelView = (TextView) findViewById(R.id.carmodel_tv_car_model);
            carModelView.setOnClickListener(this);
        }
        return carModelView;
    }

    /**
     * Lazy like the car model view; initViews also sets this id's click listener directly, and the
     * sort popup writes the chosen option text through this getter.
     */
    public TextView getFilterView() {
        if (filterView == null) {
            filterView = (TextView) findViewById(R.id.carmodel_tv_filter);
            filterView.setOnClickListener(this);
        }
        return filterView;
    }

    /**
     * This click listener consumes taps on the inner overlay so they do not reach the views below;
     * onClick has no branch for this id, so such taps do nothing.
     */
    public FrameLayout getInnerLoadingContent() {
        if (innerLoadingContent == null) {
            innerLoadingContent = (FrameLayout) findViewById(R.id.carmodel_inner_loading_content);
            innerLoadingContent.setOnClickListener(this);// 拦截点击事件
        }
        return innerLoadingContent;
    }

    /**
     * Clicks on the title also reach onClick, which has no branch for this id.
     */
    private TextView getTitleView() {
        if (titleView == null) {
            titleView = (TextView) findViewById(R.id.carmodel_title);
            titleView.setOnClickListener(this);
        }
        return titleView;
    }

    /**
     * Pull-to-refresh is off and only load-more is enabled; it is not triggered while the list
     * does not fill the screen. The footer shows its all-loaded text once paging is finished, and
     * load-more calls go to onLoadmore.
     */
    public BPRefreshLayout getRefreshLayout() {
        if (refreshLayout == null) {
            refreshLayout = (BPRefreshLayout) getRefreshBottomView().findViewById(R.id.carmodel_refresh_layout);
            refreshLayout.init();
            refreshLayout.setEnableHeaderTranslationContent(false);
            refreshLayout.getFooterView().setRefreshFooterAllloaded("没有更多啦");
            refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnLoadmoreListener(this);
        }
        return refreshLayout;
    }

    /**
     * Horizontal strip of recommended cities, bound to the presenter's city items through
     * getCityAdapter.
     */
    private RecyclerView getCityChooseRecycler() {
        if (cityChooseRecycler == null) {
            cityChooseRecycler = (RecyclerView) findViewById(R.id.carmodel_city_choose_rlv);
            cityChooseRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            cityChooseRecycler.setAdapter(getCityAdapter());
        }
        return cityChooseRecycler;
    }

    // 获取发票列表
    public RecyclerView getInvoiceListRecycler() {
        // Vertical invoice list, found inside the refresh container and bound to the presenter's
        // items through getInvoiceAdapter.
        if (invoiceListRecycler == null) {
            invoiceListRecycler = (RecyclerView) getRefreshBottomView().findViewById(R.id.carmodel_invoice_list_rlv);
            invoiceListRecycler.setLayoutManager(new LinearLayoutManager(this));
            invoiceListRecycler.setAdapter(getInvoiceAdapter());
        }
        return invoiceListRecycler;
    }

    // 刷新发票列表
    private void reloadInvoiceList() {
        ((InvoicePriceListPresenter) presenter).setPage(1);
        // The page reset above must come first, because requestData reads the page from the
        // presenter.
        requestData(TAG_GET_INVOICE_PRICE_LIST);
    }

    // 加载更多发票列表
    private void loadMoreInvoiceList() {
        // No page change here; the page number sent is whatever the presenter currently holds.
        requestData(TAG_GET_INVOICE_LOAD_MORE_PRICE_LIST);
    }

    /**
     * Created on first use with the presenter's city item list itself as its data, so the
     * presenter must exist by then; later changes to that list show up only after
     * notifyDataSetChanged. Both city bean types share itemClickListener.
     */
    public MultiTypeAdapter getCityAdapter() {
        if (cityAdapter == null) {
            cityAdapter = new MultiTypeAdapter();
            cityAdapter.register(InvoicePriceCityBean.class, new InvoicePriceCityAdapter(this, itemClickListener));
            cityAdapter.register(InvoicePriceChooseCityBean.class, new InvoicePriceChooseCityAdapter(this, itemClickListener));
            cityAdapter.setItems(((InvoicePriceListPresenter) presenter).getCityItems());
        }
        return cityAdapter;
    }

    // 获取发票的适配器
    public MultiTypeAdapter getInvoiceAdapter() {
        // Five bean types are registered, each with its own item adapter; only the invoice item
        // adapter receives itemClickListener and serialId. The data is the presenter's item list
        // itself, which this class also clears in place on a first-page failure and on a new
        // all-or-some choice.
        if (invoiceAdapter == null) {
            invoiceAdapter = new MultiTypeAdapter();
            invoiceAdapter.register(CommonTitleHeight_70_Mar_20_TextBean.class, new CommonTitleAdapter(this));// 标题
            invoiceAdapter.register(InvoiceHomeItemBean.class, new InvoiceHomeItemAdapter(this, itemClickListener, serialId));
            invoiceAdapter.register(InvoiceTitleRecommendBean.class, new InvoiceRecommendTitleAdapter(this, null)); // 推荐发票标题
            invoiceAdapter.register(InvoiceHomeItemLiveBean.class, new InvoiceLiveAdapter(this, null)); // 看车直播
            invoiceAdapter.register(InvoicePriceListEmptyBean.class, new InvoicePriceEmptyAdapter(this)); // 空白占位符
            invoiceAdapter.setItems(((InvoicePriceListPresenter) presenter).getItems());
        }
        return invoiceAdapter;
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id; ids without a branch, such as the title and the inner overlay,
        // are ignored.
        int id = v.getId();
        if (R.id.carmodel_tv_car_model == id) { // 车款名称
            // Opens the car picker for the current series and city, passing the car id as an int,
            // or 0 when no car is set; the answer comes back in onActivityResult under
            // REQUEST_CODE_ALL_CARS.
            startActivityForResult(TransactionPriceAllCarsActivity.createIntent(this, serialId, serialName, cityId, TextUtils.isEmpty(carId) ? 0 : Integer.valueOf(carId), StringUtils.nullToEmpty(cityName)), REQUEST_CODE_ALL_CARS);
        } else if (R.id.carmodel_cb_order == id) { // 显示筛选的弹框
            showOrderPopup();
            EventReporter.trackRefTypeClick("shaixuantiaojian", serialId, "car_model");
        } else if (R.id.carmodel_tv_filter == id) {// 筛选
            showSortPopup();
        } else if (v.getId() == R.id.carmodel_tv_ask_price) { // 询底
            // With a referTotalPrice from the min-price response, the button opens the
            // transaction-price dialog and tracks the "difuchachengjiao" region; without it, the
            // regular ask-price screen opens for the current series and car.
            if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(referTotalPrice)) {
                startActivity(PriceAskIntents.createPriceAskTransactionDialogIntent(this, StringUtils.nullToEmpty("" + serialId), StringUtils.nullToEmpty(""), "xundijia", Eventor.getCurrentPage(), "difuchachengjiao", StringUtils.nullToEmpty(referTotalPrice)));
                EventReporter.trackRegionRefClick("xundijia", serialId, "car_model", "difuchachengjiao");
            } else {
                EventReporter.trackRegionRefClick("xundijia", serialId, "car_model", "difu");
                startActivity(PriceAskIntents.createPriceAskIntent(this, serialId, carId, "xundijia", "chengjiaochexiliebiaoye", "difu"));
            }
        } else if (v.getId() == R.id.carmodel_iv_tp_add) { // 发布求购
            EventReporter.trackClick("fabufuqiu");
            // Publishing opens only when the login check passes.
            if (ModuleRouter.checkLoginWithGuide(this)) {
                startActivity(new Intent(this, InvoicePublishActivity.class));
            }
        } else if(v.getId() == R.id.carmodel_back){
            finish();
        }
    }

    /**
     * Order popup: a new content view is inflated on each call while the PopupWindow object is
     * reused. Rows list orderOptions, with sortIndex highlighted in red and bold and the last row
     * given a rounded bottom background.
     */
    private void showOrderPopup() {
        View popView = getLayoutInflater().inflate(R.layout.carmodel_tp_drop_order_item, null);
        if (orderPopup == null) {
            orderPopup = new PopupWindow(this);
        }
        orderPopup.setContentView(popView);
        orderPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        orderPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.carmodel_c_00_000000));    //背景色
        orderPopup.setBackgroundDrawable(dw);//点其他地方消失
        orderPopup.setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);    //设置动画
        orderPopup.setOutsideTouchable(false);
        orderPopup.setFocusable(true);
        RecyclerView rankList = (RecyclerView) popView.findViewById(R.id.carmodel_rv_rank);
        rankList.setLayoutManager(new LinearLayoutManager(this));
        List<Integer> options = Arrays.asList(orderOptions);
        CommonRecycleViewAdapter<Integer> adapter = new CommonRecycleViewAdapter<Integer>(this, options) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.carmodel_tp_order_item;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, int index, Integer key) {
                TextView textView = (TextView) holder.getView(R.id.carmodel_tv_content);
                textView.setText(key);
                if (sortIndex == index) {
                    textView.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4B3B));
                    textView.getPaint().setFakeBoldText(true);
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
                    textView.getPaint().setFakeBoldText(false);
                }
                if (index == (options.size() - 1)) {
                    textView.setBackground(ResourceUtils.getDrawable(R.drawable.carmodel_shape_bottom_16dp_ffffff));
                } else {
                    textView.setBackgroundColor(ResourceUtils.getColor(R.color.carmodel_white));
                }
            }
        };
        rankList.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the current option does nothing and leaves the popup open. A new choice
                // updates sortIndex, redraws the highlight, posts the dismissal 10 ms later on the
                // list's queue and reloads the first page with the new order.
                if (sortIndex != position) {
                    sortIndex = position;
                    adapter.notifyDataSetChanged();
                    rankList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissOrderPopup();
                        }
                    }, 10);
                    reloadInvoiceList();
                    if (position == 0) {
                        EventReporter.trackRefTypeClick("shaixuangoucheshijian", serialId, "car_model");
                    } else {
                        EventReporter.trackRefTypeClick("shaixuanfapiaojia", serialId, "car_model");
                    }

                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        orderPopup.setOnDismissListener(() -> orderCheckBox.setChecked(false));
        getShadowView().setVisibility(View.VISIBLE);
        orderPopup.showAsDropDown(chooseContainer);
        // Replaces the listener set before showing, since a PopupWindow holds one dismiss
        // listener: dismissal unchecks the order box and hides the shadow overlay.
        orderPopup.setOnDismissListener(() -> {
            orderCheckBox.setChecked(false);
            getShadowView().setVisibility(View.GONE);
        });
    }

    /**
     * All-or-some popup, built like the order popup but driven by allOrSomeOptions and
     * selectedOrderIndex; its dismissal only hides the shadow overlay.
     */
    private void showSortPopup() {
        View popView = getLayoutInflater().inflate(R.layout.carmodel_tp_drop_order_item, null);
        if (sortPopup == null) {
            sortPopup = new PopupWindow(this);
        }
        sortPopup.setContentView(popView);
        sortPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sortPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.carmodel_c_00_000000));    //背景色
        sortPopup.setBackgroundDrawable(dw);//点其他地方消失
        sortPopup.setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);    //设置动画
        sortPopup.setOutsideTouchable(false);
        sortPopup.setFocusable(true);
        RecyclerView rankList = (RecyclerView) popView.findViewById(R.id.carmodel_rv_rank);
        rankList.setLayoutManager(new LinearLayoutManager(this));
        List<Integer> options = Arrays.asList(allOrSomeOptions);
        CommonRecycleViewAdapter<Integer> adapter = new CommonRecycleViewAdapter<Integer>(this, options) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.carmodel_tp_order_item;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, int index, Integer key) {
                TextView textView = (TextView) holder.getView(R.id.carmodel_tv_content);
                textView.setText(key);
                if (selectedOrderIndex == index) {
                    textView.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4B3B));
                    textView.getPaint().setFakeBoldText(true);
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
                    textView.getPaint().setFakeBoldText(false);
                }
                if (index == (options.size() - 1)) {
                    textView.setBackground(ResourceUtils.getDrawable(R.drawable.carmodel_shape_bottom_16dp_ffffff));
                } else {
                    textView.setBackgroundColor(ResourceUtils.getColor(R.color.carmodel_white));
                }
            }
        };
        rankList.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The filter label takes the tapped option's text on every tap, even when that
                // option is already selected.
                getFilterView().setText((allOrSomeOptions[position]));
                if (selectedOrderIndex != position) {
                    selectedOrderIndex = position;
                    adapter.notifyDataSetChanged();
                    rankList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissSortPopup();
                        }
                    }, 10);
                    ((InvoicePriceListPresenter) presenter).getItems().clear();
                    // The presenter's item list is cleared just before this reload, so the first
                    // page for the new choice starts from an empty list.
                    reloadInvoiceList();
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        getShadowView().setVisibility(View.VISIBLE);
        sortPopup.showAsDropDown(chooseContainer);
        sortPopup.setOnDismissListener(() -> getShadowView().setVisibility(View.GONE));
    }

    /**
     * The null check covers a call made before the popup was ever created.
     */
    private void dismissOrderPopup() {
        if (orderPopup != null) {
            orderPopup.dismiss();
        }
    }

    private void dismissSortPopup() {
        if (sortPopup != null) {
            sortPopup.dismiss();
        }
    }

    /**
     * Car picker result: only RESULT_OK with REQUEST_CODE_ALL_CARS is handled. The returned car
     * id, name and city replace the current ones; a missing city becomes "0", the same id the
     * all-cities entry uses, and loadData's two requests run again. cityName is not changed on
     * this path. An OK result without data opens the city picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ALL_CARS) {
            if (data != null) {
                carId = data.getStringExtra("carid");
                carName = data.getStringExtra("targetName");
                String stringExtra = data.getStringExtra("cityId");
                cityId = stringExtra != null ? stringExtra : "0";
                getCarModelView().setText(StringUtils.defaultIfEmpty(carName,defaultCityName));
                // 请求合一接口
                requestMergedData();
                ((InvoicePriceListPresenter) presenter).loadStatisticData(TAG_GET_STATISTIC_DATA, serialId, carId,this);
            } else {
                showCityPopup();
            }
        }
    }

    // 显示城市切换
    private void showCityPopup() {
        // Full-screen city picker: content is inflated anew on each show, so the recycler, index
        // bar, float tip and cityLoading fields are replaced by the new popup's views before the
        // city list is requested.
        View popView = getLayoutInflater().inflate(R.layout.carmodel_tp_pop_city_item, null);
        if (cityPopup == null) {
            cityPopup = new PopupWindow(this);
        }
        cityPopup.setContentView(popView);
        cityPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        cityPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.carmodel_c_00_000000));    //背景色
        cityPopup.setBackgroundDrawable(dw);//点其他地方消失
        cityPopup.setAnimationStyle(R.style.carmodel_input_car_price_pop_style);    //设置动画
        cityPopup.setOutsideTouchable(false);
        cityPopup.setFocusable(true);

        cityRecycler = ((RecyclerView) popView.findViewById(R.id.carmodel_rv_tp_city));
        quickIndexBar = (QuickIndexBar) popView.findViewById(R.id.carmodel_quickindex);
        quickIndexBar.setCellHeight(60);
        floatTipView = (TextView) popView.findViewById(R.id.carmodel_newcar_tv_float_tip);
        ((BPRefreshLayout) popView.findViewById(R.id.carmodel_container_smart)).setEnableRefresh(false);

        initQuickIndexBar();
        popView.findViewById(R.id.carmodel_iv_tp_close).setOnClickListener(view -> dismissCityPopup());

        cityRecycler.setLayoutManager(new LinearLayoutManager(this));
        cityPopup.setOnDismissListener(() -> {

        });
        // A new overlay on the popup's city container; on FAILURE, retry sets it back to START and
        // asks for the city list again.
        cityLoading = Loading.create(this, (ViewGroup) popView.findViewById(R.id.carmodel_tp_city_container));
        cityLoading.setOnReloadListener(status -> {
            if (status == Loading.Status.FAILURE) {
                if (cityLoading != null) {
                    cityLoading.setStatus(Loading.Status.START);
                }
                requestCityList();
            }
        });
        // requestCityList runs on every show, so reopening the picker always fetches the cities
        // again.
        cityPopup.showAtLocation(popView, Gravity.CENTER, 0, 0);
        // 请求城市数据
        requestCityList();
    }


    /**
     * Pressed and default letter colours are the same; the text size is the dimension in pixels,
     * truncated to int.
     */
    private void initQuickIndexBar() {
        quickIndexBar.setColorPressed(getResources().getColor(R.color.carmodel_c_646464));
        quickIndexBar.setColorDefault(getResources().getColor(R.color.carmodel_c_646464));
        int textSize = (int) getResources().getDimension(R.dimen.s13);
        quickIndexBar.setTextSize(textSize);
        quickIndexBar.setOnLetterChangeListener(this);
    }

    /**
     * Height of the top area in pixels; View.getHeight is 0 until the view has been laid out.
     */
    public int getTopHeight() {
        return getTopAreaView().getHeight();
    }

    public View getTopContentView() {
        if (topContentView == null) {
            topContentView = findViewById(R.id.carmodel_top_content);
        }
        return topContentView;
    }

    private View getTopAreaView() {
        if (topAreaView == null) {
            topAreaView = findViewById(R.id.carmodel_ll_top_area);
        }
        return topAreaView;
    }

    /**
     * The city list is requested per series and car only; the current city is not sent.
     */
    private void requestCityList() {
        ((InvoicePriceListPresenter) presenter).loadCityList(TAG_CITY_LIST, serialId, carId);
    }

    private void dismissCityPopup() {
        if (cityPopup != null) {
            cityPopup.dismiss();
        }
    }

    /**
     * Empty or null input only sets the overlay to EMPTY. Otherwise the index bar gets one letter
     * per run of group initials, the groups' city lists are joined in group order, and an
     * all-cities entry with id "0" is put at index 0, shifting every city down by one place.
     */
    private void renderCityList(List<TransactionPriceTicketCityBean> list) {
        if (list == null || list.isEmpty()) {
            if (cityLoading != null) {
                cityLoading.setStatus(Loading.Status.EMPTY, "暂无城市信息", "");
            }
            return;
        }
        if (cityLoading != null) {
            cityLoading.setStatus(Loading.Status.SUCCESS);
        }
        quickIndexBar.setVisibility(View.VISIBLE);
        quickIndexBar.setLetterArr(buildLetterArray(list));
        cityList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i ++) {
                List<TransactionPriceTicketCityBean.CityData> sublist = list.get(i).cityList;
                if (!CollectionUtils.isEmpty(sublist)) {
                    cityList.addAll(sublist);
                }
            }
        }
        TransactionPriceTicketCityBean.CityData allCustom = new TransactionPriceTicketCityBean.CityData();
        allCustom.cityId = "0";
        allCustom.cityName = "全部城市";
        allCustom.carPriceCount = "";
        allCustom.initial = "";
        cityList.add(0, allCustom);
        CommonRecycleViewAdapter<TransactionPriceTicketCityBean.CityData> adapter = new CommonRecycleViewAdapter<TransactionPriceTicketCityBean.CityData>(this, cityList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.carmodel_tp_city_item;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, int position, TransactionPriceTicketCityBean.CityData cityData) {
                TextView cityName = (TextView) holder.getView(R.id.carmodel_tv_tp_city_name);
                TextView cityCount = (TextView) holder.getView(R.id.carmodel_tv_tp_city_count);
                cityName.setText(cityData.cityName);
                String priceCount = cityData.carPriceCount;
                // Counts of 10000 or more are shown in units of 10000, rounded up to one decimal:
                // 12345 becomes 1.2345, then 1.3, shown as "1.3万条". A count of 0 shows nothing;
                // other counts use the number-of-bars string resource.
                if (CommonUtils.parseIntSafe(priceCount) >= 10000) {
                    double v = BigDecimal.valueOf(CommonUtils.parseIntSafe(priceCount) / 10000.0d).setScale(1, BigDecimal.ROUND_UP).doubleValue();
                    cityCount.setText(v + "万条");
                } else {
                    if(CommonUtils.parseIntSafe(priceCount)==0){
                        cityCount.setText("");
                    } else {
                        cityCount.setText(getString(R.string.carmodel_tp_number_of_bars, CommonUtils.parseIntSafe(priceCount)));
                    }
                }
            }
        };
        cityRecycler.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 更新城市
                cityId = "" + cityList.get(position).cityId;
                // Picking a city rewrites cityId and cityName, closes the popup 10 ms later and
                // reruns the merged request, which resets the page and refreshes the city strip,
                // the list, live data and the bottom bar; the chart is not requested again.
                cityName = cityList.get(position).cityName;
                cityRecycler.postDelayed(() -> {
                    dismissCityPopup();
                }, 10);
                // 请求合一接口
                requestMergedData();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    /**
     * Called by the refresh layout when its footer asks for more; only the next page of the list
     * is requested.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // 加载更多
        loadMoreInvoiceList();
    }

    /**
     * Created on first use over the outer loading container; its retry listener reruns loadData's
     * requests after a failure.
     */
    public Loading getMainLoading() {
        if (mainLoading == null) {
            mainLoading = Loading.create(this, getLoadingContent());
            mainLoading.setOnReloadListener(mainLoadingListener);
        }
        return mainLoading;
    }

    /**
     * Created on first use over the inner container; its retry reloads only the first page.
     */
    public Loading getInnerLoading() {
        if (innerLoading == null) {
            innerLoading = Loading.create(this, getInnerLoadingContent());
            innerLoading.setOnReloadListener(loadingStatusListener);
        }
        return innerLoading;
    }

    private FrameLayout getLoadingContent() {
        if (loadingContent == null) {
            loadingContent = (FrameLayout) findViewById(R.id.carmodel_loading_content);
        }
        return loadingContent;
    }

    /**
     * Shows the touched letter in the float tip and jumps the city list to the first city with
     * that initial. The position > 0 check also skips -1, returned when no city matches; index 0
     * is the all-cities entry, whose empty initial never matches.
     */
    @Override
    public void onLetterChanged(String text) {
        floatTipView.setVisibility(View.VISIBLE);
        floatTipView.setText(text);
        int position = findCityIndex(text.charAt(0));
        if (position > 0) {
            ((LinearLayoutManager) cityRecycler.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * 获得首字母对应城市的位置
     */
    public int findCityIndex(char letter) {
        // Linear scan in list order that returns the first index whose initial, upper-cased,
        // starts with letter; null entries and empty initials are skipped, and -1 means no match.
        for (int i = 0; i < cityList.size(); i++) {
            TransactionPriceTicketCityBean.CityData cityData = cityList.get(i);
            if (cityData == null) {
                continue;
            }
            if (cityList.get(i) == null) {
                continue;
            }

            String initial = cityList.get(i).initial;
            if (TextUtils.isEmpty(initial)) {
                continue;
            }

            if (initial.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Hides the float tip once the finger leaves the index bar; it stays visible until then.
     */
    @Override
    public void onTouchReleased() {
        floatTipView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only consecutive repeats are dropped, so group order is kept: initials A, A, B, A give A, B,
     * A. Null groups and groups without an initial are skipped, and null input gives an empty
     * array.
     */
    public String[] buildLetterArray(List<TransactionPriceTicketCityBean> list) {
        if (list == null) {
            return new String[0];
        }
        List<String> letterList = new ArrayList<>();
        String pre_letter = "";
        for (TransactionPriceTicketCityBean initialCityBean : list) {
            if (initialCityBean == null || initialCityBean.initial == null) {
                continue;
            }
            if (pre_letter.equals(initialCityBean.initial)) {
                continue;
            }
            pre_letter = initialCityBean.initial;
            letterList.add(pre_letter);
        }
        return letterList.toArray(new String[letterList.size()]);
    }

    /**
     * AppBarLayout reports 0 when fully expanded and more negative values as it collapses; the
     * value goes to the presenter to update the header margin, and the null check covers offsets
     * reported while no presenter is set.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (null != presenter) {
            ((InvoicePriceListPresenter) presenter).updateHeaderMargin(verticalOffset);
        }
    }
}
