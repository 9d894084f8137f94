/*
 * Shows a paged list of used cars for the serialId in the launching intent, filtered by city,
 * car-age range and mileage range. onCreate binds the views, sets up the refresh layout and result
 * list, fills the two option lists and starts the first-page request through UsedCarListPresenter.
 * Results come back through onRequestSuccess and onRequestFail, keyed by a refresh tag or a
 * load-more tag. Every request reads the shared filter bounds, city id and current page, so
 * changing a filter or the city starts again at page one. The year and mileage options share one
 * popup, built on first use, and one adapter, switched by a type of 1 or 2.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.UsedCarListPresenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.UsedCarConfigAdapter;
import com.ralvadex.carmodel.adapter.UsedCarListAdapter;
import com.ralvadex.carmodel.bean.UsedCarConfigBean;
import com.ralvadex.carmodel.bean.UserCarListBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ActivityRouter(
        path = "xuanche.usedcar",
        description = "二手车"
)
public class UsedCarListActivity extends BaseCarModelActivity implements PopupWindow.OnDismissListener,
        UsedCarConfigAdapter.OnConfigSelectListener, Loading.OnReloadListener, OnRefreshLoadmoreListener {

    /**
     * These views are bound by ButterKnife in onCreate and set back to null by unbind in
     * onDestroy, so they must not be touched after that.
     */
    @BindView(R2.id.carmodel_textview_city)
    TextView mTextviewCity;
    @BindView(R2.id.carmodel_cb_year)
    CheckBox mCbYear;
    @BindView(R2.id.carmodel_cb_mileage)
    CheckBox mCbMileage;
    @BindView(R2.id.carmodel_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.carmodel_refresh_layout)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.carmodel_rank_list_shade)
    View mViewShade;
    @BindView(R2.id.carmodel_fl_loading)
    FrameLayout mFlLoading;

    private static final int ANIMATION_DURATION = 200;
    private static final String ALPHA_PROPERTY = "alpha";
    /**
     * The city picker is given this key in openCity, and onActivityResult reads the picked city's
     * JSON from the extra with the same key.
     */
    private final String cityKey = "KEY_CITY";
    /**
     * Paging uses 20 items per page. A response with exactly pageSize items may be followed by
     * more, so load-more is enabled only in that case.
     */
    private final int firstPage = 1;
    private final int pageSize = 20;
    /**
     * Each request carries one of these tags, and the callbacks switch on it to tell a first-page
     * load from an appended page.
     */
    private final String refreshTag = "TAG_REFRESH";
    private final String loadMoreTag = "TAG_LOAD_MORE";

    @IntentParam("serialId")
    String serialId;
    /**
     * Set from AppInfoUtils.getPrimaryConfig() in initConfigData and replaced when the city picker
     * returns a different id. It is sent with every request.
     */
    String cityId;
    private Unbinder unbinder;
    private Loading loadingView;
    private PopupWindow popupWindow;
    private RecyclerView popupRecyclerView;
    private UsedCarConfigAdapter configAdapter;
    private UsedCarListAdapter carListAdapter;

    /**
     * The last page that was shown. requestFirstPage resets it to 1, and it moves forward only
     * after a non-empty load-more result.
     */
    private int currentPage = 1;
    /**
     * The defaults 0 and 9999 equal the bounds of the first, pre-selected option in each list, so
     * choosing that option at start sends no request.
     */
    private int minYear = 0;
    private int maxYear = 9999;
    private int minMileage = 0;
    private int maxMileage = 9999;
    private List<UsedCarConfigBean> yearConfigs = new ArrayList<>();
    private List<UsedCarConfigBean> mileageConfigs = new ArrayList<>();
    /**
     * Backing list for the result adapter. Refresh results clear it first; load-more results are
     * appended to it.
     */
    private List<UserCarListBean.CarListDataBean> carList = new ArrayList<>();

        /**
         * Each call builds a new presenter instead of returning an existing one.
         */
        public BasePresenter createBasePresenter() {
        return createPresenter();
    }

    /**
     * Also returns a new UsedCarListPresenter. The presenter field that the request methods cast
     * is inherited from the base class.
     */
    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    /**
     * The "serialId" extra key must match the key the param injector reads.
     */
    public static Intent createIntent(Activity activity, String serialId) {
        Intent intent = new Intent(activity, UsedCarListActivity.class);
        intent.putExtra("serialId", serialId);
        return intent;
    }

    public UsedCarListPresenter createPresenter() {
        return new UsedCarListPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_used_car_list);
        unbinder = ButterKnife.bind(this);
        // initViews must run before initConfigData, because initConfigData uses loadingView, which
        // initViews creates, to set the status and then starts the first request.
        initViews();
        initConfigData();
        HashMap<String, Object> pageParams = new HashMap<>();
        // The serialId is passed to Eventor.cachePageParams under the key "refid".
        pageParams.put("refid", serialId);
        Eventor.cachePageParams(pageParams);
    }

    /**
     * 初始化控件
     */
    private void initViews() {

        mRefreshLayout.init();
        // The activity itself receives both the pull-to-refresh and the load-more callbacks.
        mRefreshLayout.setOnRefreshLoadmoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        carListAdapter = new UsedCarListAdapter(this, carList);
        carListAdapter.setOnItemClickListener(new UsedCarListAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                // Rows with no bean or no detail link are ignored; otherwise the link opens in the
                // web view.
                UserCarListBean.CarListDataBean bean = carList.get(position);
                if (bean == null) {
                    return;
                }
                String link = bean.getCarDetailUrl();
                if (link == null) {
                    return;
                }

                WebViewLauncher.open(UsedCarListActivity.this, link);
            }
        });
        mRecyclerView.setAdapter(carListAdapter);

        // The loading overlay sits inside mFlLoading, and its retry action calls back into
        // reload().
        loadingView = Loading.create(this, mFlLoading);
        loadingView.setOnReloadListener(this);
    }

    /**
     * 初始化筛选项PopupWindow
     */
    private void initPopupWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.carmodel_layout_rank_list_popupwndow, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);
        ColorDrawable dw = new ColorDrawable(getResources()
                .getColor(R.color.carmodel_c_00_000000));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // onDismiss resets the shade and both filter tabs whenever the popup closes.
        popupWindow.setOnDismissListener(this);
        popupRecyclerView = (RecyclerView) popupWindow.getContentView().findViewById(R.id.carmodel_rank_list_popup_recycler);
        // Options are laid out two per row.
        popupRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * 初始化筛选列表数据
     */
    private void initConfigData() {
        // 默认不限
        yearConfigs.add(new UsedCarConfigBean("不限", 0, 9999, true));
        // Each option holds a label, a low bound, a high bound and a selected flag. The first
        // entry in each list is the unrestricted default, 0 to 9999, and starts selected.
        yearConfigs.add(new UsedCarConfigBean("1年以内", 0, 1, false));
        yearConfigs.add(new UsedCarConfigBean("2年以内", 0, 2, false));
        yearConfigs.add(new UsedCarConfigBean("3年以内", 0, 3, false));
        yearConfigs.add(new UsedCarConfigBean("3-5年", 3, 5, false));
        yearConfigs.add(new UsedCarConfigBean("5-8年", 5, 8, false));
        yearConfigs.add(new UsedCarConfigBean("8年以上", 8, 9999, false));
        // 默认不限
        mileageConfigs.add(new UsedCarConfigBean("不限", 0, 9999, true));
        mileageConfigs.add(new UsedCarConfigBean("1万公里以内", 0, 1, false));
        mileageConfigs.add(new UsedCarConfigBean("3万公里以内", 0, 3, false));
        mileageConfigs.add(new UsedCarConfigBean("5万公里以内", 0, 5, false));
        mileageConfigs.add(new UsedCarConfigBean("10万公里以内", 0, 10, false));
        // 初始化第一页数据
        cityId = AppInfoUtils.getPrimaryConfig();
        mTextviewCity.setText(AppInfoUtils.getTertiaryConfig());
        // The START status shows loading until a success or failure callback replaces it.
        loadingView.setStatus(Loading.Status.START);
        requestFirstPage();
    }

    private void requestFirstPage() {
        // Resets paging and asks for page 1 under refreshTag with the current filters. The final
        // true flag is passed only for first-page loads; load-more passes false.
        currentPage = firstPage;
        ((UsedCarListPresenter) presenter).loadCarList(refreshTag, serialId, cityId, minYear,
                maxYear, minMileage, maxMileage, currentPage, pageSize, true);
    }

    /**
     * Requests currentPage + 1 without changing currentPage. The counter advances only when
     * onRequestSuccess gets a non-empty page, so a failed or empty load-more asks for the same
     * page next time. For example, after a full first page of 20 items this asks for page 2; if 20
     * items come back, currentPage becomes 2 and load-more stays on.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        ((UsedCarListPresenter) presenter).loadCarList(loadMoreTag, serialId, cityId, minYear,
                maxYear, minMileage, maxMileage, currentPage + 1, pageSize, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestFirstPage();
    }

    /**
     * Nothing happens at request start, because callers set the loading status before each
     * request.
     */
    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * For refreshTag the object is expected to be a CacheResult wrapping an HttpResult: a Disk
     * result is shown first and a later Remote result replaces it. For loadMoreTag the object is
     * cast directly to the list bean.
     */
    @Override
    public void onRequestSuccess(String tag, Object object) {
        switch (tag) {
            case refreshTag: {
                mRefreshLayout.finishRefresh();
                if (object instanceof CacheResult
                        && ((CacheResult) object).getFrom() == ResultFrom.Disk) {
                    HttpResult<UserCarListBean> result = ((CacheResult<HttpResult<UserCarListBean>>) object).getData();
                    if (result != null && result.data != null && result.data instanceof UserCarListBean) {
                        // 缓存数据已展示
                        ((UsedCarListPresenter) presenter).setLoading(true);
                        UserCarListBean data = result.data;
                        // For example, 20 items enable load-more, while 7 items disable it because
                        // a short page is the last one.
                        if (data != null && data.getCarListData() != null
                                && data.getCarListData().size() == pageSize) {
                            mRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRefreshLayout.setEnableLoadmore(false);
                        }

                        // The list is cleared before showCarList, which appends, so a refresh
                        // replaces the rows instead of duplicating them.
                        carList.clear();
                        loadingView.setStatus(Loading.Status.SUCCESS);
                        showCarList(data);
                        // Returning here skips the Remote branch below for this callback.
                        return;
                    }
                }
                // A Remote result clears the list again, replacing any cached rows shown earlier.
                if (object instanceof CacheResult
                        && ((CacheResult) object).getFrom() == ResultFrom.Remote) {
                    HttpResult<UserCarListBean> result = ((CacheResult<HttpResult<UserCarListBean>>) object).getData();
                    if (result != null && result.data != null && result.data instanceof UserCarListBean) {
                        UserCarListBean data = result.data;
                        if (data != null && data.getCarListData() != null
                                && data.getCarListData().size() == pageSize) {
                            mRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRefreshLayout.setEnableLoadmore(false);
                        }

                        carList.clear();
                        loadingView.setStatus(Loading.Status.SUCCESS);
                        showCarList(data);
                    }
                }
                // If the object is neither kind of CacheResult or holds no data, only the refresh
                // indicator is stopped.
                break;
            }
            case loadMoreTag: {
                mRefreshLayout.finishLoadmore();
                UserCarListBean data = (UserCarListBean) object;
                // A missing or empty page leaves currentPage and the load-more switch unchanged.
                if (data == null || data.getCarListData() == null || data.getCarListData().size() == 0) {
                    return;
                }

                currentPage++;

                if (data.getCarListData().size() == pageSize) {
                    mRefreshLayout.setEnableLoadmore(true);
                } else {
                    mRefreshLayout.setEnableLoadmore(false);
                }

                showCarList(data);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Appends the page and hands the full list to the adapter. The EMPTY status appears when the
     * page is missing or empty. Load-more filters out empty pages before calling this, so only
     * refresh can reach that status.
     */
    private void showCarList(UserCarListBean data) {
        if (data != null && data.getCarListData() != null) {
            carList.addAll(data.getCarListData());
            carListAdapter.setCarList(carList);
            if (data.getCarListData().size() == 0) {
                loadingView.showStatus(Loading.Status.EMPTY, "暂无数据", "");
            }
        } else {
            loadingView.showStatus(Loading.Status.EMPTY, "暂无数据", "");
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case refreshTag:
                // The error view is shown and load-more disabled only when isLoading() (a cached
                // list is on screen) is false; otherwise the list already on screen stays.
                if (!((UsedCarListPresenter) presenter).isLoading()) {
                    loadingView.showStatus(Loading.Status.ERROR, "网络错误", "");
                    mRefreshLayout.setEnableLoadmore(false);
                }
                mRefreshLayout.finishRefresh();
                break;
            // A failed page load only stops the indicator; the list and currentPage are kept.
            case loadMoreTag:
                mRefreshLayout.finishLoadmore();
                break;
            default:
                break;
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Called from the loading view's retry, this restarts at page one with the current filters
        // and city.
        loadingView.setStatus(Loading.Status.START);
        requestFirstPage();
    }

    @OnClick(R2.id.carmodel_imageview_back)
    public void back() {
        finish();
    }

    // 打开城市列表
    @OnClick(R2.id.carmodel_textview_city)
    public void openCity() {
        // Request code 1 is the one onActivityResult handles.
        startActivityForResult(CityChooseNavigator.createCityChooseIntent(this, "二手车列表", cityKey, 0), 1);
    }

    @OnClick(R2.id.carmodel_cb_year)
    public void selectYear() {
        // The popup must exist before showConfigList runs, because showConfigList sets the adapter
        // on the popup's RecyclerView.
        if (popupWindow == null) {
            initPopupWindow();
        }
        mCbYear.getPaint().setFakeBoldText(true);
        // Type 1 marks year options; onConfigSelected uses the type to decide which bounds to
        // update.
        showConfigList(yearConfigs, 1);
        popupWindow.showAsDropDown(mCbYear);
        showShadeAnimation();
    }

    @OnClick(R2.id.carmodel_cb_mileage)
    public void selectMileage() {
        if (popupWindow == null) {
            initPopupWindow();
        }
        mCbMileage.getPaint().setFakeBoldText(true);
        // Type 2 marks mileage options; onConfigSelected treats any type other than 1 as mileage.
        showConfigList(mileageConfigs, 2);
        popupWindow.showAsDropDown(mCbMileage);
        showShadeAnimation();
    }

    /**
     * 显示蒙层
     */
    private void showShadeAnimation() {
        // The shade becomes visible when the animation starts, so it fades in from alpha 0 to 1
        // over 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewShade, ALPHA_PROPERTY, 0f, 1f).setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mViewShade.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * 隐藏蒙层
     */
    private void hideShadeAnimation() {
        // The shade stays visible while it fades out and is set to GONE when the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewShade, ALPHA_PROPERTY, 1f, 0f).setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                mViewShade.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    private void showConfigList(List<UsedCarConfigBean> configs, int type) {
        // One adapter serves both filters. The first call creates it and attaches it to the popup
        // list; later calls swap in the other list and type and redraw.
        if (configAdapter == null) {
            configAdapter = new UsedCarConfigAdapter(this, configs, type);
            configAdapter.setOnConfigSelectListener(this);
            popupRecyclerView.setAdapter(configAdapter);
        } else {
            configAdapter.setConfigs(configs, type);
            configAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfigSelected(UsedCarConfigBean config, int configIndex, int type) {
        List<UsedCarConfigBean> configList;

        if (type == 1) {
            configList = yearConfigs;
            if (configIndex == 0) {
                mCbYear.setText("车龄");
            } else {
                mCbYear.setText(config.key);
            }
            if (config.lValue != minYear || config.hValue != maxYear) {
                minYear = config.lValue;
                maxYear = config.hValue;
                loadingView.setStatus(Loading.Status.START);
                requestFirstPage();
            }

        } else {
            configList = mileageConfigs;
            if (configIndex == 0) {
                mCbMileage.setText("里程");
            } else {
                mCbMileage.setText(config.key);
            }
            if (config.lValue != minMileage || config.hValue != maxMileage) {
                minMileage = config.lValue;
                maxMileage = config.hValue;
                loadingView.setStatus(Loading.Status.START);
                requestFirstPage();
            }
        }

        // Updates the check boxes of the rows now on screen by child position, so the change is
        // visible before the popup closes.
        for (int i = 0; i < popupRecyclerView.getChildCount(); i++) {
            CheckBox cb = (CheckBox) popupRecyclerView.getChildAt(i).findViewById(R.id.carmodel_rank_list_popup_text);
            cb.setChecked(configIndex == i);
        }

        // The selection is also stored in the option beans so the adapter draws it the next time
        // this list is shown.
        for (int i = 0; i < configList.size(); i++) {
            configList.get(i).isSelect = i == configIndex;
        }

        // Dismissing the popup triggers onDismiss, which hides the shade and resets the tabs.
        popupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        hideShadeAnimation();
        mCbYear.setChecked(false);
        mCbMileage.setChecked(false);
        mCbYear.getPaint().setFakeBoldText(false);
        mCbMileage.getPaint().setFakeBoldText(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate; the bound view fields are null
        // afterwards.
        unbinder.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only results for request code 1 from openCity are handled, and a result other
                // than RESULT_OK is ignored.
                if (resultCode != RESULT_OK) {
                    return;
                }
                String cityStr = data.getStringExtra(cityKey);
                // The picked city arrives as JSON under cityKey and is parsed with the shared
                // Gson; if parsing gives null, the method stops here.
                CommonCityBean bean = GsonUtils.getGson().fromJson(cityStr, CommonCityBean.class);
                if (bean == null) {
                    return;
                }
                // A missing short name or id becomes an empty string, so setText and the equals
                // check below receive non-null values.
                if (bean.shortName == null) {
                    bean.shortName = "";
                }
                mTextviewCity.setText(bean.shortName);
                if (bean.cityId == null) {
                    bean.cityId = "";
                }
                // Reloads only when the id differs from the current cityId. Picking the same city
                // again updates the label but sends no request.
                if (!cityId.equals(bean.cityId)) {
                    cityId = bean.cityId;
                    loadingView.setStatus(Loading.Status.START);
                    requestFirstPage();
                }
                break;
        }
    }
}
