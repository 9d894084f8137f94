/*
 * Loads the series (model line) list for one brand through SerialListPresenter and renders it as
 * hot brands, level tabs and a RecyclerView list. onCreateView inflates and binds the views, then
 * onViewCreated reads the arguments written by newInstance, sets up the Loading overlay and list,
 * and sends one request tagged BRAND_DATA_TAG. The presenter reports back through onRequestStart,
 * onRequestSuccess and onRequestFail, which pick results by their sign string and hand brand data
 * to showBrands. The presenter's data-loaded flag is the shared state that decides whether a
 * failure shows the error screen or leaves already shown data in place.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.SerialListPresenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.SerialListAdapter;
import com.ralvadex.carmodel.bean.CarBrandIntroductionBean;
import com.ralvadex.carmodel.bean.database.BrandsBean;
import com.ralvadex.carmodel.bean.database.SerialListBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.widget.seriallist.HotSerialView;
import com.ralvadex.carmodel.widget.seriallist.SerialLevelView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.collection.PageCollectionLayout;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 车型列表数据页
 */

public class SerialListFragment extends BaseCarModelFragment
        implements Loading.OnReloadListener {

    /**
     * Sign passed with the brand request and matched case-insensitively in every callback, so
     * results for other requests are told apart from this one.
     */
    public static final String BRAND_DATA_TAG = "S_TAG_GET_BRAND_DATA";
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
    @BindView(R.id.carmodel_content)
    LinearLayout mContentView;
    @BindView(R.id.carmodel_recycler_veiw) RecyclerView mRecyclerView;
    @BindView(R.id.carmodel_hot_brands)
    HotSerialView mHotSerialView;
    @BindView(R.id.carmodel_slv)
    SerialLevelView mSerialLevelView;
    @BindView(R.id.carmodel_nes_content)
    NestedScrollView mNesContent;
    /**
     * Value 1 hides the level tabs and reports item clicks as "tingshou"; any other value shows
     * the tabs. It is read when showBrands runs and at click time, so setViewType must be called
     * before data arrives to affect the tabs.
     */
    private int viewType = 0;
    /**
     * Filled by readArguments from the bundle keys used in newInstance.
     */
    String masterId;
    String masterName;
    int enType;
    int saleStatus;
    /**
     * Series grouped by level key, kept so the level-tab listener can swap the adapter's items;
     * replaced on every showBrands call.
     */
    private LinkedHashMap<String, List<SerialListBean>> serialGroups;
    private SerialListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LayoutInflater inflater;
    private View rootView;
    private Loading loading;
    private Unbinder unbinder;

    /**
     * Returns a new SerialListPresenter on every call through createPresenter; nothing here caches
     * it.
     */
    @Override
    public Object getPresenter() {
        return createPresenter();
    }

        public BasePresenter createBasePresenter() {
        return createPresenter();
    }

    @SuppressLint("ValidFragment")
    public SerialListFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns its own wrapped view rather than
        // letting the inflater add rootView to the container.
        rootView = inflater.inflate(R.layout.carmodel_fragment_serial_list,
                container, false);
        // The Unbinder is kept so onDestroy can clear the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        // The returned view is the PageCollectionLayout wrapper, not rootView, yet the bound
        // fields still point into rootView inside it.
        return PageCollectionLayout.wrap(SerialListFragment.class.getName(),
                rootView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inflater = LayoutInflater.from(activity);
        // Arguments must be read before requestBrandData, which sends masterId, masterName, enType
        // and saleStatus, and initViews must run first so loading exists when callbacks arrive.
        readArguments();
        initViews();
        requestBrandData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void setViewType(int type) {
        this.viewType = type;
    }

    /**
     * The bundle keys here must match readArguments; enType is stored under "en".
     */
    public static SerialListFragment newInstance(String masterId,
                                                 String masterName,
                                                 int enType,
                                                 int saleStatus) {
        SerialListFragment listFragment = new SerialListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("masterId", masterId);
        arguments.putString("masterName", masterName);
        arguments.putInt("en", enType);
        arguments.putInt("saleStatus", saleStatus);
        listFragment.setArguments(arguments);
        return listFragment;
    }

    public SerialListPresenter createPresenter() {
        return new SerialListPresenter(this);
    }

    private void readArguments() {
        // Expects arguments set by newInstance; the no-argument constructor alone leaves none.
        masterId = getArguments().getString("masterId");
        masterName = getArguments()
                .getString("masterName");
        enType = getArguments().getInt("en");
        saleStatus = getArguments().getInt("saleStatus");
    }

    private void initViews() {
        // The Loading overlay over mContentView shows start, error and empty states, and its retry
        // calls back into reload.
        loading = Loading.create(activity, mContentView);
        loading.setOnReloadListener(this);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        // Stops the RecyclerView from dispatching its own nested scroll events.
        mRecyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * Null id or name is sent as an empty string; this fragment is passed as the receiver of the
     * presenter's callbacks.
     */
    private void requestBrandData() {
        ((SerialListPresenter) presenter).getBrandData(BRAND_DATA_TAG,
                StringUtils.nullToEmpty(masterId),
                StringUtils.nullToEmpty(masterName), enType, saleStatus,
                AppInfoUtils.getPrimaryConfig(), this);
    }

    @Override
    public void onRequestStart(String sign) {
        // Clearing the flag at the start means a failure before any data is shown will switch to
        // the error state.
        if (BRAND_DATA_TAG.equalsIgnoreCase(sign)) {
            ((SerialListPresenter) presenter).setDataLoaded(false);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRequestSuccess(String sign, Object o) {
        if (BRAND_DATA_TAG.equalsIgnoreCase(sign)) {
            loading.setStatus(Loading.Status.SUCCESS);
            // A brand result arrives as a CacheResult read from disk, a CacheResult from the
            // network, or null.
            boolean isCacheResult = o instanceof CacheResult;

            // Disk data counts as already stored: showBrands with true marks data loaded and skips
            // saving it again.
            if (isCacheResult && ((CacheResult) o).getFrom() == ResultFrom.Disk) {
                HttpResult result = (HttpResult) ((CacheResult) o).getData();
                if (result != null && result.data instanceof CarBrandIntroductionBean) {
                    CarBrandIntroductionBean dataBean = (CarBrandIntroductionBean) result.data;
                    loading.setStatus(Loading.Status.SUCCESS);
                    showBrands(dataBean, true);
                }
            } else if (isCacheResult && ((CacheResult) o).getFrom() == ResultFrom.Remote) {
                HttpResult result = (HttpResult) ((CacheResult) o).getData();
                if (result != null && result.data instanceof CarBrandIntroductionBean) {
                    CarBrandIntroductionBean dataBean = (CarBrandIntroductionBean) result.data;
                    loading.setStatus(Loading.Status.SUCCESS);
                    showBrands(dataBean, false);
                }
            } else if (o == null && !((SerialListPresenter) presenter).isDataLoaded()) {
                loading.setStatus(Loading.Status.ERROR, "网络错误", "重试");
            }
        } else if ("S_DB_BrandIntroduction".equalsIgnoreCase(sign) && o instanceof List) {
            if (((List) o).size() > 0) {
                List<BrandsBean> brandList = (List<BrandsBean>) o;
                ((SerialListPresenter) presenter).setDataLoaded(true);
                loading.setStatus(Loading.Status.SUCCESS);
                CarBrandIntroductionBean data = new CarBrandIntroductionBean();
                // Hot brands are attached only when saleStatus is 9 and the presenter finds hot
                // brands in the list; otherwise the bean's hot brands stay unset.
                if (saleStatus == 9 && ((SerialListPresenter) presenter).containsHotBrands(brandList)) {
                    data.setHotBrands(((SerialListPresenter) presenter).getHotBrands(brandList));
                }
                data.setBrands(brandList);
                // Passing true marks data loaded and keeps these database rows from being saved
                // back.
                showBrands(data, true);
            }
        }
    }

    @Override
    public void onRequestFail(String sign, Throwable throwable) {
        // Failures of other requests are ignored.
        if (!BRAND_DATA_TAG.equalsIgnoreCase(sign)) {
            return;
        }

        // Once any data has been shown, a failed refresh leaves it in place instead of covering it
        // with the error screen.
        if (!((SerialListPresenter) presenter).isDataLoaded()) {
            loading.setStatus(Loading.Status.ERROR, "网络错误", "重试");
        }

    }

    /**
     * Renders brand data, showing the empty state when brands or the derived series list or groups
     * are empty; isFromDisk selects between marking data loaded and saving fresh network brands.
     */
    private void showBrands(CarBrandIntroductionBean dataBean, boolean isFromDisk) {
        if (isFromDisk) {
            ((SerialListPresenter) presenter).setDataLoaded(true);
        }
        if (dataBean.getBrands() == null
                || dataBean.getBrands().size() == 0) {
            loading.setStatus(Loading.Status.EMPTY, "暂无车型信息", "");
            return;
        }
        List<BrandsBean> brands = dataBean.getBrands();
        // Only network results are saved, so data read back from disk or database is not written
        // again.
        if (!isFromDisk) {
            ((SerialListPresenter) presenter).saveBrands(brands);
        }
        // Brands are flattened into series and then grouped by level; either step returning empty
        // ends in the empty state below.
        final List<SerialListBean> serialList = ((SerialListPresenter) presenter).toSerialList(brands);
        serialGroups = ((SerialListPresenter) presenter).groupByLevel(serialList);
        if (serialList == null ||
                serialList.size() == 0 || serialGroups == null
                || serialGroups.size() == 0) {
            loading.setStatus(Loading.Status.EMPTY, "暂无车型信息", "");
            return;
        }
        // Receives whatever hot brands the bean holds, which may be unset for database results.
        mHotSerialView.setDataToView(dataBean.getHotBrands());
        if (viewType == 1) {
            mSerialLevelView.setVisibility(View.GONE);
        } else {
            mSerialLevelView.setDataToView(serialGroups);
            // Tapping a level tab replaces the list with that level's series from serialGroups and
            // reports a "jibie" click event.
            mSerialLevelView.setListener(groupKey -> {
                if (adapter != null && serialGroups != null) {
                    adapter.setItems(serialGroups.get(groupKey));
                    adapter.notifyDataSetChanged();
                }
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setCtitle("jibie")
                        .build()
                        .report();
            });
        }
        // The adapter and its click listener are made once; later results only replace its items,
        // so the listener reads viewType at click time.
        if (adapter == null) {
            adapter = new SerialListAdapter(activity, serialList);

            // The click is reported with the series id as a string, and the intro screen is opened
            // with the series' price, tag, dealer and table fields.
            adapter.setOnItemClickListener(serial -> {
                if (viewType == 1) {
                    EventReporter.trackCarTitleClick("tingshou", serial.getSerialId() + "", "car_model");
                } else {
                    EventReporter.trackCarDtypeClick(serial.getSerialId() + "", "car_model");
                }

                startActivity(CarModelIntroduceActivity
                        .createIntentWithTable(activity,
                                serial.getSerialId() + "",
                                serial.getSerialName(), serial.localPriceRange,
                                serial.carOwnerPrice, serial.summaryModelTagsDynamic,
                                serial.dealerCountUnit, serial.getSubsidizedReferPrice(),
                                serial.getTable()));
            });
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(serialList);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void reload(Loading.Status status) {
        // Only the error state triggers a retry; the overlay is reset to START so the loading
        // indicator shows while the new request runs.
        if (status == Loading.Status.ERROR) {
            requestBrandData();
            if (loading != null) {
                loading.setStatus(Loading.Status.START);
            }
        }
    }
}
