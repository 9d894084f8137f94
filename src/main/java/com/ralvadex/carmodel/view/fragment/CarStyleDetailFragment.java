/*
 * Shows a car style detail page: it reads a car id, a city id and a starting tab from the
 * arguments, builds a three-tab pager under a scrolling header, and asks the header presenter to
 * load dealer data under one request tag. The request callbacks for that tag drive a loading
 * overlay. On success they hand the data to the presenter to render into the head view, then bind
 * the scroll listener and the city label. Header item clicks come back through the item click
 * listener given to each new presenter and go to other screens by type code. Tab changes switch
 * the pager page and the header's scroll target, and a city change reloads the data with the new
 * city id.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarStyleHeaderPresenter;
import presenter2.CityCache;
import presenter2.LocationCallback;
import presenter2.LocationHelper;
import presenter2.ShareGalleryHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.BaseCarModelFragmentPagerAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleHeaderBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.LocationPermissionChecker;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.view.activity.CarParamActivity;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.carmodel.widget.TabHelper;
import com.ralvadex.carmodel.widget.dialog.AskSellerDialogActivity;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderContainer;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderViewPager;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libshare.model.StaticsInfo;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 车型详情-整个页面
 */

public class CarStyleDetailFragment extends BaseWrapperFragment implements TabLayout.OnTabSelectedListener,
        View.OnClickListener, Loading.OnReloadListener {
    /**
     * Passed to the city chooser intent in onClick.
     */
    public static final String CAR_STYLE_PARAMS_KEY = "S_CAR_STYLE_PARAMS_KEY";
    /**
     * The chooser is started from the host activity, so its result goes to the activity rather
     * than to this fragment's onActivityResult.
     */
    public static final int CITY_REQUEST_CODE = 11;
    /**
     * Child pages indexed by tab position; refreshCurrentFragment, onPageSelected and setupViews
     * all look pages up by that position, so the order must match tabTitles.
     */
    private List<BaseCarModelFragment> fragments;
    /**
     * Tab order matters: position 2 is the one that needs location permission in onTabSelected.
     */
    private String[] tabTitles = new String[]{"推荐", "降价最多", "距离最近"};
    public String cityId;
    public String carId;
    /**
     * Position of the tab most recently unselected, set in onTabUnselected; onTabSelected falls
     * back to it when location permission is missing.
     */
    private int selectedTabIndex;
    private Loading loading;
    /**
     * Tab from the arguments that initTabs marks as selected through TabHelper.
     */
    private int tabIndex;
    private View headView;
    private float scrollOffset;
    /**
     * Tag shared by the request and all three request callbacks; it is final and set from a
     * literal, so it is a constant and can serve as a switch case label.
     */
    public final String getAllDataTag = "S_TAG_GET_ALL_DATA";
    private TextView provinceView;
    Unbinder binding;
    /**
     * These fields are assigned by CarStyleDetailFragment_ViewBinding, so they cannot be private.
     */
    @BindView(R.id.carmodel_header_viewpager)
    HeaderViewPager mHeaderViewPager;
    @BindView(R.id.carmodel_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.carmodel_viewpager)
    CarModelNotDragViewPager mViewpager;
    @BindView(R.id.carmodel_container)
    ConstraintLayout mContainer;
    @BindView(R.id.carmodel_top_share_container)
    RelativeLayout mTopShareContainer;
    @BindView(R.id.carmodel_loading_container)
    FrameLayout mLoadingContainer;
    @BindView(R.id.carmodel_top_share_bg)
    View mCarmodelTopShareBg;
    @BindView(R.id.carmodel_top_container)
    LinearLayout mTopContainer;

    /**
     * Both presenter factories build a new CarStyleHeaderPresenter on every call, so two calls
     * return two separate instances.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The bundle keys here must match the ones initViews reads back.
     */
    public static CarStyleDetailFragment newInstance(String carId, String cityId, int
            tabIndex) {
        CarStyleDetailFragment fragment = new CarStyleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putString("cityId", cityId);
        bundle.putInt("tabIndex", tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_style_detail;
    }

    /**
     * Arguments are read before setupViews because initTabs needs tabIndex; the refresh comes last
     * because it reads the selected tab and the fragments list.
     */
    @Override
    protected void initViews() {
        carId = getStringArg("carId");
        cityId = getStringArg("cityId");
        tabIndex = getIntArg("tabIndex");
        setupViews();
        refreshCurrentFragment();
    }

    /**
     * Reloads the header data, then calls onHiddenChanged(false) on the selected tab's page so
     * that its list reloads too.
     */
    private void refreshCurrentFragment() {
        // loading和切换城市时头部数据刷新
        requestAllData();
        // 更新tab对应的列表页数据
        int selectedTabPosition = mTablayout.getSelectedTabPosition();
        BaseCarModelFragment baseCarModelFragment = fragments.get(selectedTabPosition);
        baseCarModelFragment.onHiddenChanged(false);
    }

    private void requestAllData() {
        // The cast holds because newPresenter always supplies a CarStyleHeaderPresenter.
        CarStyleHeaderPresenter headerPresenter = (CarStyleHeaderPresenter) this.presenter;
        headerPresenter.loadDealerData(getAllDataTag, carId, cityId);
    }

    /**
     * Tabs are added before the pager is set up, and the header starts by scrolling along with the
     * first page.
     */
    private void setupViews() {
        headView = mRootView.findViewById(R.id.carmodel_style_head_view);
        initTabs();
        initViewPager();
        mHeaderViewPager.setCurrentScrollableContainer((HeaderContainer.ScrollableContainer)
                fragments.get(0));
        // Keeps the header's scroll target on the page now shown and tells that page it is
        // visible.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mHeaderViewPager.setCurrentScrollableContainer((HeaderContainer.ScrollableContainer)
                        fragments.get(position));
                BaseCarModelFragment baseCarModelFragment = fragments.get(position);
                baseCarModelFragment.onHiddenChanged(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The loading view is placed in the content container, and its reload button calls back
        // into reload here.
        loading = Loading.create(mContext, (ViewGroup) mRootView.findViewById(R.id
                .carmodel_loading_content));
        loading.setOnReloadListener(this);
        mRootView.findViewById(R.id.carmodel_back).setOnClickListener(this);
        mRootView.findViewById(R.id.carmodel_share).setOnClickListener(this);
        provinceView = (TextView) mRootView.findViewById(R.id.carmodel_province);
        provinceView.setOnClickListener(this);
        mRootView.findViewById(R.id.carmodel_contact_seller).setOnClickListener(this);
        mRootView.findViewById(R.id.carmodel_reduce_price_remind).setOnClickListener(this);
        mRootView.findViewById(R.id.carmodel_ask_reserve_price).setOnClickListener(this);
        mRootView.findViewById(R.id.carmodel_loading_back).setOnClickListener(this);
    }

    public CarStyleHeaderPresenter newPresenter() {
        return new CarStyleHeaderPresenter(this, adapter);
    }

    /**
     * Click listener handed to the presenter; it dispatches on the item type code, and any code
     * not listed is ignored.
     */
    OnItemClickListener adapter = new OnItemClickListener() {
        @Override
        public void onItemClick(int type, Object object, View view, int pos) {
            switch (type) {
                // Type 925 opens the invoice price list, using the serial fields of the clicked
                // bean itself; other objects are ignored.
                case 925:
                    if (object instanceof MultiTypeCarStyleHeaderBean) {
                        MultiTypeCarStyleHeaderBean model = (MultiTypeCarStyleHeaderBean) object;
                        String cardName = model.getCarName();
                        String serialId = model.getSerialId();
                        String serialName = model.getSerialName();
                        Intent intent = InvoicePriceListActivity.createIntent(mContext, serialId,
                                serialName, carId, cardName);
                        startActivity(intent);
                    }
                    break;
                // Type 33 gets its intent from a router service call, with an empty serial id and
                // the carId run through StringUtils.nullToEmpty.
                case 33:
                    EventReporter.trackClick("daikuan");
                    Intent intent = (Intent) Router.callMethod()
                            .setServicePath("ralvadex://draronoApp/clues.core")
                            .setMethodValue("openPriceLoanActivity3Param")
                            .addMethodParams("key_activity", mContext)
                            .addMethodParams("key_serialId", StringUtils.nullToEmpty(""))
                            .addMethodParams("key_carId", StringUtils.nullToEmpty(carId)).execute
                                    ();
                    startActivity(intent);
                    break;
                // Type 32 uses the presenter's loaded header bean rather than the clicked object:
                // it returns silently if nothing has loaded yet and shows a toast if the serial id
                // is empty.
                case 32:
                    MultiTypeCarStyleHeaderBean clickedBean = (MultiTypeCarStyleHeaderBean) object;
                    MultiTypeCarStyleHeaderBean carModel = ((CarStyleHeaderPresenter)
                            presenter).getHeaderBean();
                    if (null == carModel) {
                        return;
                    }
                    String serialId = carModel.getSerialId();
                    String serialName = carModel.getSerialName();
                    if (TextUtils.isEmpty(serialId)) {
                        ToastUtils.showToast("SerialId为空");
                        return;
                    }
                    EventReporter.trackClick("canshupeizhi");
                    startActivity(CarParamActivity.createIntent(mContext, serialId,
                            serialName, carId, 1));
                    break;
                case 34:
                    if (object instanceof MultiTypeCarStyleHeaderBean.VideoBean) {
                        EventReporter.trackClick("ship");
                        MultiTypeCarStyleHeaderBean.VideoBean bean =
                                (MultiTypeCarStyleHeaderBean.VideoBean) object;
                        // The video id must be numeric text, because Integer.valueOf parses it and
                        // throws on anything else.
                        ModuleRouter.openVideoDetail(mContext, 0, bean.getType(), 1, Integer
                                .valueOf(bean.getVideoId()), 0, 1);
                    } else if (object instanceof MultiTypeCarStyleHeaderBean.ImagesBean) {
                        //进入图片tab
                        EventReporter.trackClick("tupian");
                        MultiTypeCarStyleHeaderBean carStyleHeaderModel =
                                ((CarStyleHeaderPresenter)
                                        presenter).getHeaderBean();
                        // Shows the toast when there is no header bean, when the serial id is
                        // empty, or when it parses to 0; a serial id that is not numeric makes
                        // Integer.valueOf throw.
                        if (null == carStyleHeaderModel || TextUtils.isEmpty(carStyleHeaderModel
                                .getSerialId()) || Integer.valueOf(carStyleHeaderModel.getSerialId
                                ()) == 0) {
                            ToastUtils.showToast("未获取到车型信息");
                            return;
                        }
                        startActivity(CarImageVideoVrActivity.createIntentWithTab(mContext,
                                carStyleHeaderModel.getSerialId(), carId,
                                "" + ((MultiTypeCarStyleHeaderBean.ImagesBean) object)
                                        .getGroupId()));
                    } else if (object instanceof MultiTypeCarStyleHeaderBean.VrInfoBean) {
                        //vr 进入h5
                        EventReporter.trackClick("vr");
                        MultiTypeCarStyleHeaderBean.VrInfoBean vrInfoBean = (MultiTypeCarStyleHeaderBean
                                .VrInfoBean) object;
                        WebViewLauncher.open((Activity) mContext, vrInfoBean.getPath());
                    }
                    break;
            }
        }
    };

    /**
     * Only the all-data request shows the overlay; any other tag is ignored.
     */
    @Override
    public void onRequestStart(String tag) {
        switch (tag) {
            case getAllDataTag:
                mLoadingContainer.setVisibility(View.VISIBLE);
                loading.setStatus(Loading.Status.START);
                break;
            default:
                break;
        }
    }

    /**
     * The overlay is hidden before the presenter renders into headView, and bindHeaderInfo then
     * sets the scroll behaviour and the city label.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case getAllDataTag:
                loading.setStatus(Loading.Status.SUCCESS);
                mLoadingContainer.setVisibility(View.GONE);
                ((CarStyleHeaderPresenter) presenter).showDealerData(cityId, loading, data,
                        headView, mContext);
                bindHeaderInfo();
                break;
            default:
                break;
        }
    }

    /**
     * On error the overlay stays visible with the error status, so the user can retry through
     * reload.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case getAllDataTag:
                loading.setStatus(Loading.Status.ERROR);
                break;
            default:
                break;
        }
    }

    /**
     * A limit of 5, above the three tabs, keeps every page alive, and pages change only through
     * setCurrentItem in onTabSelected.
     */
    private void initViewPager() {
        mViewpager.setOffscreenPageLimit(5);
        mViewpager.setNoScroll(true);
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
        }
        BaseCarModelFragmentPagerAdapter adapter = new BaseCarModelFragmentPagerAdapter
                (getChildFragmentManager(), fragments);
        mViewpager.setAdapter(adapter);
    }

    /**
     * If mTablayout is null it shows an error and returns, so the remaining tabs and the selection
     * listener are never added.
     */
    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            String tabTitle = tabTitles[i];
            if (mTablayout == null) {
                ToastUtils.showError("mTabLayout为null");
                return;
            }
            TabLayout.Tab tab = mTablayout.newTab();
            TabHelper.setTabText(tab, tabTitle);
            if (i == tabIndex) {
                TabHelper.selectTab(tab);
            } else {
                TabHelper.deselectTab(tab);
            }
            mTablayout.addTab(tab);
        }
        // The listener is attached after all tabs are added, so the automatic selection of the
        // first added tab does not fire tracking or page changes.
        mTablayout.addOnTabSelectedListener(this);
    }

    /**
     * TabLayout calls onTabUnselected for the old tab first, so selectedTabIndex already holds the
     * previous position here.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position == 0) {
            EventReporter.trackClick("tabtuijian");
        } else if (position == 1) {
            EventReporter.trackClick("tabjiage");
        } else if (position == 2) {
            EventReporter.trackClick("tabjuli");
            // Clears any pending location callback before the permission check.
            LocationHelper.getInstance().setCallback((LocationCallback) null);
            if (!LocationPermissionChecker.hasPermission()) {
                LocationPermissionChecker.requestPermission(mContext);
                // 无定位权限时回到上一个tab
                mTablayout.getTabAt(selectedTabIndex).select();
                return;
            }
        }
        TabHelper.selectTab(tab);
        mViewpager.setCurrentItem(position, true);
    }

    /**
     * Records the position that is losing selection, which is the fallback target for the
     * permission check.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        selectedTabIndex = tab.getPosition();
        TabHelper.deselectTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * EMPTY closes the host activity; ERROR retries only the header request, not the child page's
     * list.
     */
    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.EMPTY) {
            ((Activity) mContext).finish();
        } else if (status == Loading.Status.ERROR) {
            requestAllData();
        }
    }

    /**
     * cityId is updated before the refresh so that the new request and bindHeaderInfo use the new
     * city.
     */
    public void onCityChanged(CommonCityBean changedCityBean) {
        cityId = changedCityBean.getCityId();
        for (int i = 0; i < fragments.size(); i++) {
            CarStyleItemListFragment fragment = (CarStyleItemListFragment) fragments.get(i);
        }
        refreshCurrentFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onVisible() {
    }

    /**
     * Each button registered in setupViews goes to one branch here; the click on
     * carmodel_map_cover is only tracked.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.carmodel_back || id == R.id.carmodel_loading_back) {
            ((Activity) mContext).finish();
        } else if (id == R.id.carmodel_share) {
            // Sharing goes ahead only once the presenter has a header bean that carries share
            // data; otherwise the click does nothing.
            if (null != presenter && null != ((CarStyleHeaderPresenter) presenter)
                    .getHeaderBean() && null != ((CarStyleHeaderPresenter) presenter)
                    .getHeaderBean().getShareData()) {
                MultiTypeCarStyleHeaderBean.ShareDataBean shareDataBean =
                        ((CarStyleHeaderPresenter) presenter).getHeaderBean().getShareData();
                if (shareDataBean != null) {
                    EventReporter.trackClick("fenxiang");
                    ShareGalleryHelper.createDialogShare()
                            .title(StringUtils.nullToEmpty(shareDataBean.getShareH5Title()))
                            .content(StringUtils.nullToEmpty(shareDataBean.getShareH5Content()))
                            .link(StringUtils.nullToEmpty(shareDataBean.getShareH5Link()))
                            .staticsInfo(new StaticsInfo(carId, "car_style")).excute((Activity) mContext);

                }
            }
        } else if (id == R.id.carmodel_province) {//切换城市
            // The chooser result is delivered to the host activity under CITY_REQUEST_CODE.
            EventReporter.trackClick("chengshiqiehuan");
            ((Activity) mContext).startActivityForResult(CityChooseNavigator
                    .createCityChooseIntent(mContext, "", CAR_STYLE_PARAMS_KEY, 0),
                    CITY_REQUEST_CODE);
        } else if (id == R.id.carmodel_contact_seller) {
            // The serial id stays empty when the header has not loaded yet, so the dialog still
            // opens.
            EventReporter.trackClick("lianxixiaoshou");
            String sid = "";
            if (null != ((CarStyleHeaderPresenter) presenter).getHeaderBean()) {
                sid = ((CarStyleHeaderPresenter) presenter).getHeaderBean().getSerialId();
            }
            startActivity(AskSellerDialogActivity.createIntent(mContext, carId, cityId, 2, sid));
        } else if (id == R.id.carmodel_reduce_price_remind) {
            EventReporter.trackClick("jiangjiatixing");
        } else if (id == R.id.carmodel_ask_reserve_price) {
            EventReporter.trackClick("xundijia");
            // Launches the city chooser for the lowest-price inquiry, passing carId along with
            // fixed source strings.
            CityChooseNavigator.launchCityChoose(mContext, "",
                    carId, "xundijia", "chekuanye", "difu");
        } else if (id == R.id.carmodel_map_cover) {
            EventReporter.trackClick("jiangxiaoshangzuobiao");
        }
    }

    /**
     * Runs after each successful load and replaces the previous scroll listener; the city label
     * changes only when the cached city bean exists and is complete, otherwise it keeps its
     * earlier text.
     */
    public void bindHeaderInfo() {
        // 头部粘滞设置
        mHeaderViewPager.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // 设置各view的透明状态
                mCarmodelTopShareBg.setAlpha(0.0F);
                provinceView.setTextColor(Color.WHITE);
                provinceView.setBackgroundResource(R.drawable.carmodel_shape_c_99222222_round_14);
            }
        });
        CommonCityBean mLocationBean = CityCache.getInstance().getCityBean(cityId);
        if (null != mLocationBean) {
            if (mLocationBean.isInfoComplete()) {
                provinceView.setText(mLocationBean.getShortName());
            }
        }
    }

}
