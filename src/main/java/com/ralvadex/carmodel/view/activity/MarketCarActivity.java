/*
 * Shows newly launched cars as one pager page per month, behind a row of tabs. onCreate binds the
 * views, puts a loading overlay in START state and asks the MarketCarPresenter for the month list
 * under MONTH_TAG. Each reply is a CacheResult that came from disk or from the network.
 * handleMonthData takes the first usable list and ignores a later one from the other source.
 * addMonthData then builds one fragment per month plus a leading all-cars page, and styles every
 * tab. Failed or empty replies switch the overlay to ERROR or EMPTY, and the overlay's reload asks
 * for the months again.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.MarketCarPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.MarketNewCarPagerAdapter;
import com.ralvadex.carmodel.bean.MarketNewCarMonthBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.fragment.MarKetNewCarFragment;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(path = "xuanche.newcaronmarket", desc = "上市新车")
public class MarketCarActivity extends BaseCarModelActivity implements TabLayout.OnTabSelectedListener, Loading.OnReloadListener {


    @BindView(R2.id.carmodel_tl_market_newcar_indicator)
    TabLayout mIndicator;
    @BindView(R2.id.carmodel_vp_market_newcar_content)
    ViewPager mNewcarContent;
    @BindView(R2.id.carmodel_ll_market_newcar_content)
    LinearLayout mLlContent;

    private Unbinder unbinder;
    private MarketNewCarPagerAdapter pagerAdapter;
    /**
     * Passed to the all-cars page at index 0. They are not reassigned anywhere in this class.
     */
    private String selectedYear = "0";
    private String selectedMonth = "0";

    /**
     * Month beans appended by addMonthData. buildFragments and buildTabs both read it, and entry i
     * belongs to tab i+1.
     */
    private List<MarketNewCarMonthBean> monthBeans = new ArrayList<>();
    private List<BaseCarModelFragment> fragments = new ArrayList<>();

    private Loading loadingView;

    /**
     * Year of the last tab that showed its year label. buildTabs uses it so that a year is printed
     * only where it changes.
     */
    private int currentYear;
    private static final String MONTH_TAG = "S_TAG_MARKET_NEW_CAR_MONTH";

    /**
     * Record which source's month list was taken. diskData holds the last non-empty disk list, and
     * remoteData holds the network list that was shown. Both start null and are never reset, so
     * they also steer later replies and reloads.
     */
    private Object diskData, remoteData;


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public MarketCarPresenter newPresenter() {
        return new MarketCarPresenter(this);
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_market_new_car);
        unbinder = ButterKnife.bind(this);
        // ButterKnife.bind must come first, because the overlay is created on mLlContent. The
        // month request is sent only once the overlay is in START state.
        setupLoading();
        setupTitle();
        ((MarketCarPresenter) presenter).loadMonth(MONTH_TAG);

    }

    private void setupLoading() {
        loadingView = Loading.create(this, mLlContent);
        loadingView.setOnReloadListener(this);
        loadingView.setStatus(Loading.Status.START);
    }

    private void setupTitle() {
        titleStyle().defaultStyle().setTitle("上市新车");
    }

    @Override
    public void onRequestStart(String tag) {

    }


    /**
     * tag must be non-null, because a switch on a String throws NullPointerException for null.
     * Other tags are ignored.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case MONTH_TAG:
                handleMonthData(data);
                break;
        }
    }

    /**
     * Assumes the presenter delivers a CacheResult. A non-empty disk list that arrives first is
     * stored and shown, and a network list that arrives later is dropped because diskData is set.
     * A network list that arrives first is shown and stored, and a later disk list is only stored
     * because remoteData is set. An empty disk list leaves both fields null, so the network list
     * is still shown.
     */
    private void handleMonthData(Object data) {
        CacheResult cacheResult = (CacheResult) data;
        ResultFrom resultFrom = cacheResult.getFrom();
        Object o = cacheResult.getData();
        // A null or non-HttpResult payload sets EMPTY. A status other than 1, or data that is
        // not a List, sets EMPTY while no month data has been delivered yet.
        if (o != null && o instanceof HttpResult) {
            HttpResult response = (HttpResult) o;
            if (1 == response.status) {
                Object responseData = response.data;
                if (responseData != null && responseData instanceof List) {

                    switch (resultFrom) {
                        case Disk:
                            if (!((List) responseData).isEmpty()) {
                                diskData = responseData;
                            }
                            if (remoteData == null) {
                                addMonthData(responseData);
                            }
                            break;
                        case Remote:
                            if (diskData == null) {
                                remoteData = responseData;
                                addMonthData(responseData);
                            }
                            break;
                    }

                } else if (diskData == null && remoteData == null) {
                    loadingView.setStatus(Loading.Status.EMPTY);
                }
            } else if (diskData == null && remoteData == null) {
                loadingView.setStatus(Loading.Status.EMPTY);
            }
        } else {
            loadingView.setStatus(Loading.Status.EMPTY);
        }
    }

    /**
     * An empty list changes nothing, so the overlay keeps whatever status it had. A non-empty list
     * switches it to SUCCESS and is appended to monthBeans before the pages are rebuilt.
     */
    private void addMonthData(Object responseData) {
        if (responseData != null) {
            List<MarketNewCarMonthBean> messages = (List<MarketNewCarMonthBean>) responseData;
            if (messages != null && messages.size() != 0) {
                loadingView.setStatus(Loading.Status.SUCCESS);
                monthBeans.addAll(messages);
                buildFragments();
            }
        }
    }

    /**
     * Only diskData is checked, so a failure after a disk list was kept leaves that content on
     * screen.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case MONTH_TAG:
                if (diskData == null) {
                    loadingView.setStatus(Loading.Status.ERROR);
                }
                break;
        }
    }

    /**
     * Adds one page per non-null month bean, then inserts the all-cars page at index 0, so month
     * entry i sits at pager position i+1. The adapter is created on the first call and is handed
     * the list again on later calls.
     */
    private void buildFragments() {
        for (MarketNewCarMonthBean monthBean : monthBeans) {
            if (monthBean == null) {
                continue;
            }
            MarKetNewCarFragment fragment = new MarKetNewCarFragment();
            fragment.setYearMonth(monthBean.getYear() + "", monthBean.getMonth() + "");
            fragments.add(fragment);
        }
        MarKetNewCarFragment fragment = new MarKetNewCarFragment();
        fragment.setYearMonth(selectedYear, selectedMonth);
        fragment.setAllCarsMode(true);
        fragments.add(0, fragment);

        if (pagerAdapter == null) {
            pagerAdapter = new MarketNewCarPagerAdapter(getSupportFragmentManager(), fragments);
            mNewcarContent.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setFragments(fragments);
            pagerAdapter.notifyDataSetChanged();
        }

        mNewcarContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    EventReporter.trackClick("jijiangshangshi");
                }
            }
        });
        // Linking the pager creates one tab per adapter page, and buildTabs then customises each
        // tab by index.
        mIndicator.setupWithViewPager(mNewcarContent);
        buildTabs();
        mNewcarContent.setOffscreenPageLimit(6);
    }

    /**
     * Needs at least one month bean, which addMonthData ensures before calling. The loop runs size
     * plus one times: the entries fill tabs 1 to size, and the last pass styles tab 0. With years
     * A, A, B, tab 1 hides its year because currentYear starts at A. Tab 2 also hides it, tab 3
     * shows B, and tab 0 shows A with 即将上市.
     */
    private void buildTabs() {
        int firstYear = monthBeans.get(0).getYear();
        currentYear = firstYear;
        for (int i = 0; i <= monthBeans.size(); i++) {
            if (i == monthBeans.size()) {
                //未上市
                TabLayout.Tab tab = mIndicator.getTabAt(0).setCustomView(R.layout.carmodel_item_market_new_car_tab);
                TextView year = (TextView) tab.getCustomView().findViewById(R.id.carmodel_tab_year);
                TextView month = (TextView) tab.getCustomView().findViewById(R.id.carmodel_tab_month);
                year.setText(String.format("%s年", String.valueOf(firstYear)));
                month.setText("即将上市");
                currentYear = firstYear;
                year.setVisibility(View.VISIBLE);
                month.getPaint().setFakeBoldText(true);
                month.setTextColor(getResources().getColor(R.color.carmodel_c_222222));

            } else {
                MarketNewCarMonthBean bean = monthBeans.get(i);
                TabLayout.Tab tab = mIndicator.getTabAt(i + 1).setCustomView(R.layout.carmodel_item_market_new_car_tab);
                TextView year = (TextView) tab.getCustomView().findViewById(R.id.carmodel_tab_year);
                TextView month = (TextView) tab.getCustomView().findViewById(R.id.carmodel_tab_month);
                year.setText(String.format("%s年", String.valueOf(bean.getYear())));
                month.setText(String.format("%s月", String.valueOf(bean.getMonth())));
                if (currentYear != bean.getYear()) {
                    currentYear = bean.getYear();
                    year.setVisibility(View.VISIBLE);
                } else {
                    year.setVisibility(View.INVISIBLE);
                }
            }

        }
        // The listener is attached only after styling. Tab 1 is then selected, so the screen opens
        // on the first month and onTabSelected bolds that tab.
        mIndicator.addOnTabSelectedListener(this);
        mIndicator.getTabAt(1).select();
    }

    /**
     * Relies on buildTabs having given every tab the custom layout. A tab without a custom view
     * would throw a NullPointerException here.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView month = (TextView) tab.getCustomView().findViewById(R.id.carmodel_tab_month);
        month.getPaint().setFakeBoldText(true);
        month.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView month = (TextView) tab.getCustomView().findViewById(R.id.carmodel_tab_month);
        month.getPaint().setFakeBoldText(false);
        month.setTextColor(getResources().getColor(R.color.carmodel_c_A7A7A7));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Sends the same month request again. diskData and remoteData keep their values, so the source
     * choice made earlier carries over.
     */
    @Override
    public void reload(Loading.Status status) {
        ((MarketCarPresenter) presenter).loadMonth(MONTH_TAG);
    }
}
