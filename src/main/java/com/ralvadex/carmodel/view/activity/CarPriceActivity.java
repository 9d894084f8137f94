/*
 * Shows a car series' price list split into one to three sale-state tabs, each with its own filter
 * bar. The first request fetches the sale states; when they arrive, the tabs are built and loadTab
 * runs. loadTab either redraws a tab from its cached price list and filter conditions or asks the
 * presenter for both. Results come back through onRequestSuccess and onRequestFail, routed by
 * apiName, and are cached in the per-tab fields under whatever currentTab is when they arrive. A
 * publish observable can start a guide animation whose dismissal shows a red dot, and returning
 * from the compare screen hides it again.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarPriceFilterPresenter;
import presenter2.CarPublishObservable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CarPriceAdapter;
import com.ralvadex.carmodel.bean.CarInfoAndSerialInfo;
import com.ralvadex.carmodel.bean.CarPriceBeen;
import com.ralvadex.carmodel.bean.CarSaleStateBeen;
import com.ralvadex.carmodel.bean.carparam.CarParamFilterBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.AnimationHelper;
import com.ralvadex.carmodel.widget.param.CarParamFilterView;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;

import java.util.Collection;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CarPriceActivity extends BaseCarModelActivity implements Loading.OnReloadListener, Observer {

    /**
     * Keys sent with each presenter request and switched on in onRequestSuccess and onRequestFail,
     * so each result is routed by the key its request was made with.
     */
    private static final String SALE_STATE_KEY = "CarSaleState";//销售状态
    private static final String PRICE_LIST_KEY = "CarPriceList";//车价列表
    private static final String FILTER_CONDITIONS_KEY = "CarParamFilterConditions";//筛选条件
    private static final String SERIAL_INFO_KEY = "CarGetSerialInfoBySerialName";//车系信息
    @BindView(R2.id.iv_car_pk)
    ImageView ivCarPk;
    @BindView(R2.id.rl_car_pk)
    RelativeLayout rlCarPk;
    @BindView(R2.id.car_price_recycler_view)
    RecyclerView mCarPriceRecyclerView;
    @BindView(R2.id.fv_car_price_filter)
    CarParamFilterView mFvCarPriceFilter;
    @BindView(R2.id.ll_reload)
    LinearLayout llReload;
    @BindView(R2.id.tv_reload)
    TextView tvReload;
    @BindView(R2.id.tv_red_point)
    ImageView tvRedPoint;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;
    private CarPriceAdapter adapter;
    /**
     * serialId, csId and cityId come from the launch intent; csId and cityId must hold decimal
     * integers, since every request passes them through Integer.parseInt.
     */
    private String serialId;
    private String csId;

    /**
     * One entry per tab, in tab order: value becomes the tab label and key is parsed into the sale
     * type sent with that tab's requests.
     */
    private List<CarSaleStateBeen> saleStates;
    private Loading loadingView;
    /**
     * Holds the latest price response whichever tab it was for; onActivityResult redraws the list
     * from it.
     */
    private List<CarPriceBeen> carInfoList;
    private SerialInfo serialInfo;

    /**
     * Per-tab cache indexed by tab position: a tab is redrawn from cache only when both its filter
     * bean and its price list are non-null.
     */
    private CarParamFilterBean filterTab0;
    private CarParamFilterBean filterTab1;
    private CarParamFilterBean filterTab2;
    List<CarPriceBeen> pricesTab0;
    List<CarPriceBeen> pricesTab1;
    List<CarPriceBeen> pricesTab2;

    /**
     * Set by loadTab; decides which cache slot a response fills and which sale-state key the
     * adapter receives.
     */
    private int currentTab;
    private String cityId;

    private int[] location;
    private AnimationHelper guidePopup;

    private int tabIndex = 0;

        /**
         * Both presenter accessors call createPresenter, so each call returns a new presenter
         * rather than a shared one.
         */
        public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CarPriceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_price);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        serialId = intent.getStringExtra("serialId");
        csId = intent.getStringExtra("csid");
        cityId = intent.getStringExtra("cityid");
        ((CarPriceFilterPresenter) presenter).loadSaleState(SALE_STATE_KEY, Integer.parseInt(csId), this);//销售状态
        // initRecyclerView must run before initListeners, which registers the empty-state listener
        // on the adapter created there.
        initRecyclerView();
        initListeners();
        // The Loading overlay covers rlContent; the request handlers switch it between START,
        // EMPTY and SUCCESS.
        loadingView = Loading.create(this, rlContent);
        loadingView.setOnReloadListener(this);
        // Registers with the shared observable; onDestroy removes this registration so the
        // observable stops holding the activity.
        CarPublishObservable.getInstance().addObserver(this);
    }

    private void initListeners() {
        mFvCarPriceFilter.setSource("car_price_source");
        mFvCarPriceFilter.setOnFilterChangedListener(new CarParamFilterView.OnFilterChangedListener() {
            @Override
            public void onFilterChanged(String params) {
                ((CarPriceFilterPresenter) presenter).filterCars(params);
            }
        });
        adapter.setEmptyListener(new CarPriceAdapter.OnEmptyStateListener() {
            @Override
            public void onEmptyStateChanged(boolean isEmpty) {
                // When a filter empties the list, the reload area shows with tvReload visible so
                // the user can clear the filter; showEmptyState shows the same area with tvReload
                // invisible.
                if (isEmpty) {
                    llReload.setVisibility(View.VISIBLE);
                    tvReload.setVisibility(View.VISIBLE);
                    mCarPriceRecyclerView.setVisibility(View.GONE);
                } else {
                    llReload.setVisibility(View.GONE);
                    mCarPriceRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFvCarPriceFilter.resetFilter();
            }
        });
        rlCarPk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.trackClick("duibifuqiu");
                // Request code 101 is matched in onActivityResult together with result code 102.
                startActivityForResult(CarCompareActivity.newIntent(CarPriceActivity.this, 0), 101);
            }
        });
    }

    public CarPriceFilterPresenter createPresenter() {
        // Uses serialId as it is at call time; before onCreate reads the extras it is still null.
        return new CarPriceFilterPresenter(this,serialId);
    }

    private void initRecyclerView() {
        mCarPriceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is created once and shared with the presenter; later calls only refresh it.
        if (adapter == null) {
            adapter = new CarPriceAdapter(this);
            mCarPriceRecyclerView.setAdapter(adapter);
            ((CarPriceFilterPresenter) presenter).setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestSuccess(String apiName, Object data) {
        switch (apiName) {
            case SALE_STATE_KEY:
                // A null or non-list sale-state result shows the EMPTY overlay, and no tabs are
                // built.
                if (data == null || !(data instanceof List)) {
                    loadingView.setStatus(Loading.Status.EMPTY);
                    return;
                }
                saleStates = (List<CarSaleStateBeen>) data;
                if (saleStates.size() > 0) {
                    // Loads tab 0 first, then builds the tab bar from the same list.
                    loadTab(0);//销售状态加载完毕，加载第一个tab
                    showTabs(saleStates.size());
                } else {
                    loadingView.setStatus(Loading.Status.EMPTY);
                }
                break;
            case PRICE_LIST_KEY:
                // Only a CarInfoAndSerialInfo counts as a price result; anything else shows the
                // empty state.
                if (data != null && data instanceof CarInfoAndSerialInfo) {
                    CarInfoAndSerialInfo carInfoAndSerialInfo = (CarInfoAndSerialInfo) data;
                    carInfoList = carInfoAndSerialInfo.carInfo;
                    serialInfo = carInfoAndSerialInfo.serialInfo;
                } else {
                    showEmptyState();
                    return;
                }
                // An empty list shows the empty state without caching, so the next visit to this
                // tab requests again.
                if (CollectionUtils.isEmpty((Collection) carInfoList)) {//为空
                    showEmptyState();
                    return;
                }
                if (!CollectionUtils.isEmpty((Collection) carInfoList)) {
                    if (adapter != null) {
                        showContent();
                        // The list is cached under the tab current when the response arrives; for
                        // example, with currentTab 1 it fills pricesTab1.
                        if (currentTab==0){
                         pricesTab0 = carInfoList;
                        }
                        if (currentTab==1){
                            pricesTab1 = carInfoList;
                        }
                        if (currentTab==2){
                            pricesTab2 = carInfoList;
                        }
                        // The adapter receives the current tab's sale-state key along with the
                        // list and series info.
                        adapter.buildItems(carInfoList, serialInfo, saleStates.get(currentTab).key);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showEmptyState();
                }
                break;

            case "car_param_filter":
                if (data instanceof CarParamFilterBean) {
                    CarParamFilterBean filterFilter = (CarParamFilterBean) data;
                    // If all six condition lists are empty, the filter bar is hidden and nothing
                    // is cached, so filterTabN stays null and that tab requests again on its next
                    // visit.
                    if(CollectionUtils.isEmpty((Collection) filterFilter.yearType)&&
                    CollectionUtils.isEmpty((Collection) filterFilter.engineExhaust)&&
                    CollectionUtils.isEmpty((Collection) filterFilter.transmissionType)&&
                    CollectionUtils.isEmpty((Collection) filterFilter.perfDriveType)&&
                    CollectionUtils.isEmpty((Collection) filterFilter.oilFuelType)&&
                    CollectionUtils.isEmpty((Collection) filterFilter.perfSeatNum)){
                        mFvCarPriceFilter.setVisibility(View.GONE);
                        return;
                    }
                    // Caches the conditions for the current tab so later switches back can skip
                    // the request.
                    if (currentTab==0){
                        filterTab0 = filterFilter;
                    }
                    if (currentTab==1){
                        filterTab1 = filterFilter;
                    }
                    if (currentTab==2){
                        filterTab2 = filterFilter;
                    }
                    if (mFvCarPriceFilter!=null){
                        mFvCarPriceFilter.setVisibility(View.VISIBLE);
                        mFvCarPriceFilter.setData(filterFilter);
                    }
                }
                break;
        }
    }

    /**
     * Clears the Loading overlay with SUCCESS so the reload area, not the overlay, is what the
     * user sees; tvReload stays invisible because there is no filter to reset.
     */
    private void showEmptyState() {
        mCarPriceRecyclerView.setVisibility(View.GONE);
        mFvCarPriceFilter.setVisibility(View.GONE);
        rlCarPk.setVisibility(View.GONE);

        llReload.setVisibility(View.VISIBLE);
        loadingView.setStatus(Loading.Status.SUCCESS);
        tvReload.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the Loading overlay to SUCCESS and brings back the list and the compare entry that
     * showEmptyState or reload hid.
     */
    private void showContent() {
        loadingView.setStatus(Loading.Status.SUCCESS);
        llReload.setVisibility(View.GONE);
        mCarPriceRecyclerView.setVisibility(View.VISIBLE);
        rlCarPk.setVisibility(View.VISIBLE);
    }

    /**
     * 根据销售状态列表显示tab
     */
    private void showTabs(int size) {
        // Only sizes 1 to 3 build tabs; for example, two sale states give two tabs labelled with
        // their value fields.
        if (3 == size) {
            setupTabs(saleStates.get(0).value, saleStates.get(1).value, saleStates.get(2).value);
        }
        if (2 == size) {
            setupTabs(saleStates.get(0).value, saleStates.get(1).value);
        }
        if (1 == size) {
            setupTabs(new String[]{saleStates.get(0).value});
        }
    }

    /**
     * 创建tab
     */
    private void setupTabs(String... keys) {
        // The tab bar comes from the base activity's tabStyle; the compare entry sits at its
        // right, and selecting a position records tabIndex and loads that tab.
        tabStyle().build()
                .setTabs(keys)
                .setOnTabSelectedListener(new OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(int position) {
                        tabIndex = position;
                        loadTab(position);
                    }
                })
                .setRightView(rlCarPk)
                .selectTab(0);
    }

    /**
     * 加载tab页对应的车价列表
     */
    private void loadTab(int position) {
        // currentTab is set first, so the responses this call starts are cached under this tab.
        currentTab = position;
        // The sale type is the tab's key parsed as an int; for example, key "2" gives saletype 2.
        int saletype = Integer.parseInt(saleStates.get(position).key);

        if (currentTab==0){
            // Cache hit: both the filter bean and the price list are stored, so the tab is redrawn
            // without requests.
            if (filterTab0!=null&&pricesTab0!=null){
                showContent();
                mFvCarPriceFilter.setVisibility(View.VISIBLE);
                mFvCarPriceFilter.setData(filterTab0);
                adapter.buildItems(pricesTab0, serialInfo, saleStates.get(currentTab).key);
                adapter.notifyDataSetChanged();
            }else{
                // Cache miss: shows the loading overlay, requests prices and filter conditions for
                // this sale type, and clears the filter view's selections.
                loadingView.setStatus(Loading.Status.START);
                ((CarPriceFilterPresenter) presenter).loadPriceList(PRICE_LIST_KEY, Integer.parseInt(csId), "", Integer.parseInt(cityId), saletype, serialId, this);//加载车价
                ((CarPriceFilterPresenter) presenter).loadFilterConditions(FILTER_CONDITIONS_KEY, serialId, saletype);//加载筛选条件
                mFvCarPriceFilter.resetFilter();
                }
        }
        // Tab 1 follows the same cache-or-request rule, using filterTab1 and pricesTab1.
        if (1 == currentTab) {
            if (filterTab1!=null&&pricesTab1!=null){
                showContent();
                mFvCarPriceFilter.setVisibility(View.VISIBLE);
                mFvCarPriceFilter.setData(filterTab1);
                adapter.buildItems(pricesTab1, serialInfo, saleStates.get(currentTab).key);
                adapter.notifyDataSetChanged();
            }else{
                loadingView.setStatus(Loading.Status.START);
                ((CarPriceFilterPresenter) presenter).loadPriceList(PRICE_LIST_KEY, Integer.parseInt(csId), "", Integer.parseInt(cityId), saletype, serialId, this);//加载车价
                ((CarPriceFilterPresenter) presenter).loadFilterConditions(FILTER_CONDITIONS_KEY, serialId, saletype);//加载筛选条件
                mFvCarPriceFilter.resetFilter();
            }
        }
        // Tab 2 follows the same rule, using filterTab2 and pricesTab2.
        if (2 == currentTab) {
            if (filterTab2!=null&&pricesTab2!=null){
                showContent();
                mFvCarPriceFilter.setVisibility(View.VISIBLE);
                mFvCarPriceFilter.setData(filterTab2);
                adapter.buildItems(pricesTab2, serialInfo, saleStates.get(currentTab).key);
                adapter.notifyDataSetChanged();
            }else{
                loadingView.setStatus(Loading.Status.START);
                ((CarPriceFilterPresenter) presenter).loadPriceList(PRICE_LIST_KEY, Integer.parseInt(csId), "", Integer.parseInt(cityId), saletype, serialId, this);//加载车价
                ((CarPriceFilterPresenter) presenter).loadFilterConditions(FILTER_CONDITIONS_KEY, serialId, saletype);//加载筛选条件
                mFvCarPriceFilter.resetFilter();
            }
        }
    }

    @Override
    public void onRequestStart(String apiName) {

    }

    @Override
    public void onRequestFail(String apiName, Throwable e) {
        // Sale-state and price failures show the EMPTY overlay; filter failures leave the screen
        // as it is.
        switch (apiName){
            case SALE_STATE_KEY:
                loadingView.setStatus(Loading.Status.EMPTY);
                // A failed sale-state request also returns the title bar to its default style.
                titleStyle().defaultStyle();
                break;
            case PRICE_LIST_KEY:
                loadingView.setStatus(Loading.Status.EMPTY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when the compare screen opened with request 101 returns result 102.
        if (101 == requestCode && 102 == resultCode) {//从对比页面跳转回来
            // Redraws from carInfoList, the last price response received; the red dot is hidden
            // only if that list is non-empty.
            if (!CollectionUtils.isEmpty(carInfoList)) {//车型数据不为空
                adapter.buildItems(carInfoList, serialInfo, saleStates.get(currentTab).key);
                adapter.notifyDataSetChanged();
                tvRedPoint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CarPublishObservable.getInstance().deleteObserver(this);
        if (guidePopup != null) {
            // Clearing the dismiss listener keeps a dismissal after destruction from reaching
            // showRedPoint.
            guidePopup.setDismissListener((AnimationHelper.GuidePopupDismissListener) null);
            guidePopup = null;
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only View payloads start the guide; any other notification is ignored.
        if (data instanceof View) {
            showGuide((View) data);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Hides the list and compare entry, then restarts the whole load chain from the sale-state
        // request.
        rlCarPk.setVisibility(View.GONE);
        mCarPriceRecyclerView.setVisibility(View.GONE);
        ((CarPriceFilterPresenter) presenter).loadSaleState(SALE_STATE_KEY, Integer.parseInt(csId), this);//加载销售状态
    }

    @NonNull
    private void showGuide(View view) {
        // The anchor view's window position goes to the animation together with the red dot and
        // the content layout.
        location = new int[2];
        view.getLocationInWindow(location);
        // The helper is created once and reused; its dismiss listener shows the red dot.
        if (guidePopup == null) {
            guidePopup = new AnimationHelper();
            guidePopup.setDismissListener(new AnimationHelper.GuidePopupDismissListener() {
                @Override
                public void onDismiss() {
                    showRedPoint();
                }
            });
        }
        guidePopup.startAnimation(location, tvRedPoint, this, rlContent, 1);
    }

    private void showRedPoint() {
        // Guards against the dismissal arriving after the views have been cleared.
        if (null != tvRedPoint) {
            tvRedPoint.setVisibility(View.VISIBLE);
        }
    }
}
