/*
 * Shows a brand-browsing page: a RecyclerView whose HeaderAndFooterWrapper puts four header views
 * above an alphabetical master-brand list, with a QuickIndexBar that scrolls the list. loadData
 * and pull-to-refresh send two presenter requests tagged headTag and masterBrandTag, and loadData
 * also reads cached master brands through CarModelDataLoader. Results return through
 * onRequestSuccess or onRequestFail. The head result fills homePageBean, adds the headers once and
 * binds them. The brand result replaces masterBrands and the index letters. onCreateView and
 * initData must run before any result arrives, because the handlers use the stored inflater,
 * adapter, headerWrapper and the bound views.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.BrandIndexPresenter;
import presenter2.ParamCollector;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.HomeNewNewCarsAdapter;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.HomeMasterBrandBean;
import com.ralvadex.carmodel.bean.NewCarHomePageBean;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.inc.TrackListCallback;
import com.ralvadex.carmodel.utils.CarModelDataLoader;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.CarModelStorage;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.view.activity.SerialListActivity;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.carmodel.widget.home.FavoriteView;
import com.ralvadex.carmodel.widget.home.NewCarBrandView;
import com.ralvadex.carmodel.widget.home.NewCarJellyBeanView;
import com.ralvadex.carmodel.widget.home.SelectCarView;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libcommon.widgets.recyclerview.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class HomeNewCarBrandFragment extends BaseLazyFragment implements QuickIndexBar.OnLetterChangeListener, OnRefreshLoadmoreListener {

    /**
     * Each call builds a new BrandIndexPresenter, and every handler below casts the inherited
     * presenter field to that type.
     */
    @Override
    public Object getPresenter() {
        return createBrandIndexPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createBrandIndexPresenter();
    }
    @BindView(R2.id.carmodel_newcar_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R2.id.carmodel_newcar_quickindex)
    QuickIndexBar mQuickindex;
    @BindView(R2.id.carmodel_newcar_tv_float_tip)
    TextView mTvFloatTip;
    @BindView(R2.id.carmodel_newcar_main_content)
    FrameLayout mMainContent;
    @BindView(R2.id.carmodel_container_smart)
    BPRefreshLayout mRefreshView;
    /**
     * Set in onCreateView and released in onDestroyView; the release sets the bound view fields
     * back to null.
     */
    private Unbinder binder;
    /**
     * Kept so onLetterChanged can scroll the list without fetching the layout manager again.
     */
    private LinearLayoutManager layoutManager;


    private View headerView;
    private View selectCarHeaderView;
    private View favoriteHeaderView;
    private View brandHeaderView;

    private FavoriteView favoriteView;
    private SelectCarView selectCarView;
    private ViewStub brandViewStub;

    private NewCarJellyBeanView jellyBeanView;
    private NewCarHomePageBean homePageBean;
    private HomeNewNewCarsAdapter adapter;

    private HeaderAndFooterWrapper headerWrapper;
    private LayoutInflater inflater;
    /**
     * Guards addHeaderViews so the four headers are inflated and added only once; nothing ever
     * sets it back to false, so the headers stay for the life of the fragment.
     */
    private boolean headersAdded;
    /**
     * The tags are final fields set from literals, so they count as constant expressions and can
     * be case labels in onRequestSuccess.
     */
    private final String headTag = "TAG_GET_HEAD";
    private final String masterBrandTag = "TAG_GET_MASTER_BRAND";


    public HomeNewCarBrandFragment() {
        // The title is looked up from FragmentEvent by this class's simple name.
        setPtitle(FragmentEvent.getValueByKey(this.getClass().getSimpleName()));
        setParentFragmentSelected(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.carmodel_fragment_home_new_new_car, container, false);
        binder = ButterKnife.bind(this, rootView);
        // Stored for addHeaderViews, which runs later, when the first head result arrives, and
        // inflates the headers from the activity.
        this.inflater = LayoutInflater.from(activity);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the favorites from stored track history on every resume, and hides the letter
        // tip so it does not stay on screen when the page comes back.
        loadTrackHistory();
        hideFloatTip();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why hideFloatTip checks its view first.
        binder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static HomeNewCarBrandFragment newInstance() {
        HomeNewCarBrandFragment fragment = new HomeNewCarBrandFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public BrandIndexPresenter createBrandIndexPresenter() {
        return new BrandIndexPresenter(this);
    }

    /**
     * The adapter is built on this same list, and showMasterBrands clears and refills this
     * instance rather than replacing it.
     */
    private List<HomeMasterBrandBean> masterBrands = new ArrayList<>();

    @Override
    public void initData() {
        // Order matters: initRecyclerView creates adapter and headerWrapper, which later results
        // depend on.
        initRecyclerView();
        initRefreshLayout();
        initQuickIndexBar();
    }

    private void initRefreshLayout(){
        mRefreshView.init();
        mRefreshView.setEnableRefresh(true);
        // Only pull-to-refresh is used; onLoadmore does nothing.
        mRefreshView.setEnableLoadmore(false);
        mRefreshView.setOnRefreshLoadmoreListener(this);

    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new HomeNewNewCarsAdapter(activity, masterBrands);
        // A null brand is ignored; otherwise the click is reported with the brand id as text, and
        // SerialListActivity opens with that id, the name, the sale status and the fixed value 1.
        adapter.setOnBrandClickListener(brand -> {
            if (brand == null) {
                return;
            }
            Long brandId = brand.getMasterId();
            String brandName = brand.getMasterName();
            int saleStaus = brand.getSaleStatus();
            EventReporter.trackCarDtypeClick(brandId + "", "brand");
            startActivity(SerialListActivity.createIntentWithSaleState(activity, String.valueOf(brandId), brandName,saleStaus, 1));
        });
        // Headers are added to this wrapper later, so a row in the RecyclerView equals the adapter
        // position plus the number of headers in front of it.
        headerWrapper = new HeaderAndFooterWrapper(adapter);
        mRecyclerview.setAdapter(headerWrapper);
    }

    /**
     * Runs from showData on every head result, but only the first call does any work. The call
     * order of addHeaderView sets the order in which the headers appear on screen.
     */
    private void addHeaderViews() {
        synchronized (HomeNewCarBrandFragment.class) {
            if (headersAdded) {
                return;
            }

            headerView = inflater.inflate(R.layout.carmodel_home_newcar_header, mRecyclerview, false);
            brandHeaderView = inflater.inflate(R.layout.carmodel_home_newcar_header_brand, mRecyclerview, false);
            selectCarHeaderView = inflater.inflate(R.layout.carmodel_home_newcar_header_selcar, mRecyclerview, false);
            favoriteHeaderView = inflater.inflate(R.layout.carmodel_home_newcar_header_avorite, mRecyclerview, false);


            jellyBeanView = headerView.findViewById(R.id.carmodel_home_newcar_jekky_bean);
            brandViewStub = brandHeaderView.findViewById(R.id.carmodel_viewstub_brand);
            selectCarView = selectCarHeaderView.findViewById(R.id.carmodel_home_newcar_scv);
            favoriteView = favoriteHeaderView.findViewById(R.id.carmodel_home_favorite);

            headerWrapper.addHeaderView(headerView);
            headerWrapper.addHeaderView(brandHeaderView);
            headerWrapper.addHeaderView(selectCarHeaderView);
            headerWrapper.addHeaderView(favoriteHeaderView);

            headersAdded = true;
            // Refreshes the wrapper so the newly added headers appear on screen.
            headerWrapper.notifyDataSetChanged();
        }

    }

    private void initQuickIndexBar() {
        // Pressed and default colors are the same resource, so the letter bar does not change
        // color when touched.
        mQuickindex.setColorPressed(getResources().getColor(R.color.carmodel_c_646464));
        mQuickindex.setColorDefault(getResources().getColor(R.color.carmodel_c_646464));
        mQuickindex.setTextSize((int) getResources().getDimension(R.dimen.s13));
        mQuickindex.setOnLetterChangeListener(this);
    }

    @Override
    public void loadData() {
        ((BrandIndexPresenter) presenter).loadNewCarHead(headTag,AppInfoUtils.getPrimaryConfig(),buildTrackArgs(),this);
        ((BrandIndexPresenter) presenter).loadMasterBrands(masterBrandTag,this);
        // The cached brand list arrives through put and is shown only while canReceive() is true;
        // it is passed as a cache result so showMasterBrands does not save it back. putString is
        // ignored.
        CarModelDataLoader.loadHomeMasterBrands(new ParamCollector() {
            @Override
            public void putString(String key, String value) {

            }

            @Override
            public void put(String key, Object value) {
                if (canReceive()) {
                    handleResult(value, true);
                }
            }
        });
    }

    /**
     * Joins the serial ids of the stored track entries, each followed by a comma, skipping null
     * entries; for ids 12 and 34 the result is "12,34,". Missing or unparseable history gives "".
     */
    private String buildTrackArgs() {
        StringBuilder builder = new StringBuilder();
        String json = BundleBuilder.of(CarModelBundle.class).getString("carmodel_track.txt", "");
        if (StringUtils.isEmpty(json)) {
            return String.valueOf(builder);
        }
        ArrayList<CarModelTrackBeen> all = CarModelStorage.parseTrackList(json);
        if (all == null) {
            return String.valueOf(builder);
        }

        for (CarModelTrackBeen been : all) {
            if (been == null) {
                continue;
            }
            builder.append(been.getArgSerialId());
            builder.append(",");
        }

        return String.valueOf(builder);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * A head result is handled only when it is a CacheResult. Whatever the tag, the refresh
     * spinner is finished and refresh is enabled again, so the first of the two responses ends the
     * pull.
     */
    @Override
    public void onRequestSuccess(String tag, Object obj) {
        switch (tag){
            case headTag:
                if (obj instanceof CacheResult) {
                    handleHomePage(obj);
                }
                break;
            case masterBrandTag:
                handleResult(obj, false);
                break;
        }

        mRefreshView.finishRefresh();
        mRefreshView.setEnableRefresh(true);
    }

    private void handleResult(Object result, boolean isCache) {
        if (!(result instanceof List)) {
            return;
        }
        // The cast is unchecked; the elements are not checked here.
        List<HomeMasterBrandBean> homeMasterBrandBeanList = (List<HomeMasterBrandBean>) result;
        showMasterBrands(homeMasterBrandBeanList, isCache);
    }

    /**
     * Unwraps the CacheResult into its HttpResult and notes whether the data came from disk or
     * from the server.
     */
    private void handleHomePage(Object obj) {
        CacheResult cacheResult = (CacheResult) obj;
        ResultFrom from = cacheResult.getFrom();
        Object o = cacheResult.getData();
        if (!(o instanceof HttpResult)) {
            return;
        }
        HttpResult result = (HttpResult) o;

        // Only status 1 with a NewCarHomePageBean replaces homePageBean. Any other response keeps
        // the previous bean, and showData still runs, so a failed server reply after a disk hit
        // binds the disk data again.
        if (1 == result.status) {
            Object data = result.data;
            if (data instanceof NewCarHomePageBean) {
                homePageBean = (NewCarHomePageBean) data;
            }
        }
        // Both Disk and Remote go to showData; any other source skips display.
        switch (from) {
            case Disk:{
                showData(ResultFrom.Disk);
                break;
            }
            case Remote:{
                showData(ResultFrom.Remote);
                break;
            }

        }
    }

    private void showData(ResultFrom resultFrom) {
        // Headers are added even when homePageBean is null, so the header slots exist before any
        // data is bound to them.
        addHeaderViews();
        if (homePageBean == null) {
            return;
        }

        bindHomePage(resultFrom);
    }

    @Override
    public void onRequestFail(String tag, Throwable t) {
        mRefreshView.finishRefresh();
        mRefreshView.setEnableRefresh(true);
        loadTrackHistory();
    }

    public void hideFloatTip() {
        if (mTvFloatTip != null) {
            mTvFloatTip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void loadTrackHistory() {
        // The loaded history is applied only once favoriteView exists, which means after
        // addHeaderViews; any load that finishes earlier is dropped.
        CarModelStorage.loadTrackHistory(getContext(), new TrackListCallback() {
            @Override
            public void onTrackStart() {
            }
            @Override
            public void onTrackLoaded(ArrayList<CarModelTrackBeen> all) {
                if (favoriteView != null) {
                    favoriteView.setDataToView(all);
                }
            }

            @Override
            public void onTrackError() {

            }
        });
    }

    private void bindHomePage(ResultFrom resultFrom) {
        if (homePageBean == null) return;
        showHotBrands(homePageBean.getHotCarBrand());
        showSelectCars(homePageBean.getCarPrice(), homePageBean.getCarLevel());
        // Reads the same stored track JSON as buildTrackArgs; an empty value means there is no
        // local browsing history.
        String json = BundleBuilder.of(CarModelBundle.class).getString("carmodel_track.txt", "");
        boolean noTrackHistory = StringUtils.isEmpty(json);

        jellyBeanView.setData(homePageBean.getCarIcon());
        selectCarView.bindCars(homePageBean.getCarPrice(), homePageBean.getCarLevel());
        // Scrolls back to the first header after binding; any exception from this is ignored.
        try {
            ((LinearLayoutManager) mRecyclerview.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        } catch (Exception e) {
        }

        // without local history, the favorite header shows the hot serials from the server
        if (noTrackHistory){
            favoriteView.setNetDataToView(homePageBean.getHotCarSerial());
        }
        // Runs after the server list may have been set, so stored local history is then loaded
        // into the favorites view as well.
        loadTrackHistory();


    }


    private void showHotBrands(List<NewCarHomePageBean.HotMasterBean> masterBeans) {
        if (masterBeans == null) return;

        // A ViewStub has a parent only until it is inflated, so the hot-brand layout is inflated
        // on the first call and simply looked up on every later call.
        if (brandViewStub.getParent() != null) {
            brandViewStub.inflate();
        }
        NewCarBrandView newCarBrandView = brandHeaderView.findViewById(R.id.carmodel_home_buybrand);
        newCarBrandView.setData(masterBeans, 1);
    }

    private void showSelectCars(List<NewCarHomePageBean.SelectCarsBean> priceCars, List<NewCarHomePageBean.SelectCarsBean> levelCars) {
        // Returns only when both lists are null; if just one is null, it is still passed to
        // bindCars.
        if (priceCars == null && levelCars == null) {
            return;
        }
        SelectCarView sv = selectCarHeaderView.findViewById(R.id.carmodel_home_newcar_scv);
        sv.bindCars(priceCars, levelCars);
    }

    private void showMasterBrands(List<HomeMasterBrandBean> masterBrandBeanList, boolean isCache) {
        if (!isCache) {
            // Only server results are saved, as a new ArrayList; cached results are shown but not
            // written back.
            CarModelDataLoader.saveMasterBrands(new ArrayList<>(masterBrandBeanList));
        }
        masterBrands.clear();
        masterBrands.addAll(masterBrandBeanList);
        adapter.setBrands(masterBrands);
        headerWrapper.notifyDataSetChanged();
        mQuickindex.setVisibility(View.VISIBLE);
        // The letters for the index bar come from the presenter, computed from the brand list just
        // shown.
        mQuickindex.setLetterArr(((BrandIndexPresenter) presenter).getBrandInitials(masterBrands));

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh stays disabled until onRequestSuccess or onRequestFail turns it back on, so a
        // second pull cannot start while a request is running. Unlike loadData, this does not read
        // the cache.
        mRefreshView.setEnableRefresh(false);
        ((BrandIndexPresenter) presenter).loadNewCarHead(headTag,AppInfoUtils.getPrimaryConfig(),buildTrackArgs(),this);
        ((BrandIndexPresenter) presenter).loadMasterBrands(masterBrandTag,this);

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onLetterChanged(String letter) {
        EventReporter.trackClick("new_zimushu");
        mTvFloatTip.setVisibility(View.VISIBLE);
        mTvFloatTip.setText(letter);

        // This one literal letter jumps to the very top, above the headers.
        if ("热".equals(letter)) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        else {
            int position = adapter.getPositionForInitial(letter.charAt(0));
            // Only positions above 0 scroll. The row is offset by 3 past the adapter position, so
            // a brand at adapter position 7 scrolls to row 10.
            if (position > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerview.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position + 3, 0);
            }
        }
    }

    @Override
    public void onTouchReleased() {
        // Hides the letter tip that onLetterChanged showed.
        mTvFloatTip.setVisibility(View.INVISIBLE);
    }
}
