/*
 * Shows new cars grouped by launch month, as tabs over a ViewPager of MarKetNewCarFragment pages.
 * initViews adds the status view and the loading view, then asks the presenter for the month list.
 * Replies come back through onRequestSuccess as a CacheResult from disk or remote. The first
 * non-empty month list that is accepted builds one page per month, plus a leading all-cars page
 * with year and month "0", and then labels every tab. remoteData and diskData record which source
 * has been accepted, and they decide whether later replies or failures may still change the
 * screen.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.MarketNewCarPresenter;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.MarketNewCarPagerAdapter;
import com.ralvadex.carmodel.bean.MarketNewCarMonthBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

public class MarketCarIndexFragment extends BaseWrapperFragment implements TabLayout.OnTabSelectedListener, Loading.OnReloadListener {
    private static final String monthTag = "S_TAG_MARKET_NEW_CAR_MONTH";
    @BindView(R2.id.carmodel_tl_market_newcar_indicator)
    TabLayout mIndicator;
    @BindView(R2.id.carmodel_vp_market_newcar_content)
    ViewPager mNewcarContent;
    @BindView(R2.id.carmodel_ll_market_newcar_content)
    LinearLayout mLlContent;

    private List<MarketNewCarMonthBean> monthBeans = new ArrayList<>();
    private List<BaseCarModelFragment> fragments = new ArrayList<>();
    private View statusView;
    private MarketNewCarPagerAdapter pagerAdapter;
    /**
     * Year of the previous tab while the tabs are labelled, so that a year label appears only on
     * the first tab of each year.
     */
    private int lastYear;
    /**
     * Month lists kept from each source. Once either is set, failures and bad replies no longer
     * change the loading view.
     */
    private Object remoteData;
    private Object diskData;
    private Loading loading;
    private Unbinder unbinder;

    /**
     * Given to the leading all-cars page; both being "0" puts that page's adapter in presale mode.
     */
    private String year = "0";
    private String month = "0";

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public static MarketCarIndexFragment newInstance() {
        return new MarketCarIndexFragment();
    }

    public MarketNewCarPresenter newPresenter() {
        return new MarketNewCarPresenter(this);
    }

    @Override
    public void onRequestStart(String TAG) {

    }

    @Override
    public void onRequestSuccess(String Tag, Object datas) {
        switch (Tag) {
            case monthTag: {
                handleResult(datas);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String Tag, Throwable t) {
        // Shows the error state only when neither source has delivered a month list yet.
        if (monthTag.equals(Tag) && remoteData == null && diskData == null) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_activity_market_new_car;
    }

    @Override
    protected void initViews() {
        // If the parent activity is not a BPBaseActivity, the cast below throws and the empty
        // catch absorbs it, so no status view is added. Loading setup and the month request still
        // run.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Replaces mLlContent's default inset handling with a listener that consumes the
                // system window insets.
                ViewCompat.setOnApplyWindowInsetsListener(mLlContent, (view, insets) -> insets.consumeSystemWindowInsets());
            }
            statusView = ((BPBaseActivity) getParentActivity()).getStatusView();
            if (getParentActivity() instanceof BPBaseActivity) {
                if (mLlContent != null && statusView != null) {
                    mLlContent.addView(statusView, 0);
                }
            }
        } catch (Exception e) {

        }
        // Must come before the request, because the reply and failure callbacks use the loading
        // object that initLoading creates.
        initLoading();
        ((MarketNewCarPresenter) presenter).loadMonth(monthTag);
    }

    private void initLoading() {
        loading = Loading.create(getParentActivity(), mLlContent);
        loading.setOnReloadListener(this);
        loading.setStatus(Loading.Status.START);
    }

    private void handleResult(Object mData) {
        CacheResult cacheResult = (CacheResult) mData;
        ResultFrom resultFrom = cacheResult.getFrom();
        Object object = cacheResult.getData();
        // A missing or non-HttpResult payload sets EMPTY even when months are already shown,
        // unlike the checks below.
        if (object == null || !(object instanceof HttpResult)) {
            loading.setStatus(Loading.Status.EMPTY);
            return;
        }
        HttpResult httpResult = (HttpResult) object;
        // A status other than 1, or data that is not a List, sets EMPTY while no month data has
        // been delivered yet.
        if (1 != httpResult.status) {
            if (diskData == null && remoteData == null) {
                loading.setStatus(Loading.Status.EMPTY);
            }
            return;
        }
        Object data = httpResult.data;
        if (data == null || !(data instanceof List)) {
            if (diskData == null && remoteData == null) {
                loading.setStatus(Loading.Status.EMPTY);
            }
            return;
        }

        // Remote data is shown only if no disk data was kept, and disk data is shown only if no
        // remote data was recorded. Example: disk returns three months and then remote returns
        // four; diskData is set, so the remote list is dropped. An empty disk list is not kept and
        // does not block a later remote one, but an empty remote list is recorded and does block a
        // later disk list.
        switch (resultFrom) {
            case Remote:
                if (diskData == null) {
                    remoteData = data;
                    showList(data);
                }
                break;
            case Disk:
                if (!((List) data).isEmpty()) {
                    diskData = data;
                }
                if (remoteData == null) {
                    showList(data);
                }
                break;
        }
    }

    /**
     * Null or empty lists leave the loading view as it is. Otherwise the months are appended to
     * monthBeans, not swapped in, and the pages are built.
     */
    private void showList(Object data) {
        if (data == null) return;
        List list = (List) data;
        if (list.size() == 0) return;
        loading.setStatus(Loading.Status.SUCCESS);
        monthBeans.addAll(list);
        setupPager();
    }

    /**
     * Creates one page per non-null month bean, each given its year and month before it is shown,
     * as the page requires. It then inserts the all-cars page at index 0, so the pages run
     * all-cars, first month, second month, and so on.
     */
    private void setupPager() {
        for (MarketNewCarMonthBean bean : monthBeans) {
            if (bean == null) continue;
            MarKetNewCarFragment fragment = new MarKetNewCarFragment();
            fragment.setYearMonth(bean.getYear() + "", bean.getMonth() + "");
            fragments.add(fragment);
        }
        MarKetNewCarFragment fragment = new MarKetNewCarFragment();
        fragment.setYearMonth(year, month);
        fragment.setAllCarsMode(true);
        fragments.add(0, fragment);
        if (pagerAdapter == null) {
            pagerAdapter = new MarketNewCarPagerAdapter(getChildFragmentManager(), fragments);
            mNewcarContent.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setFragments(fragments);
            pagerAdapter.notifyDataSetChanged();
        }
        mNewcarContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only page 0, the all-cars page, reports a click event when it is selected.
                if (i == 0) {
                    EventReporter.trackClick("jijiangshangshi");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Tabs are created from the pager's pages. setupTabs expects tab 0 to be the all-cars page
        // and tab i + 1 to be monthBeans entry i.
        mIndicator.setupWithViewPager(mNewcarContent);
        setupTabs();
        // Keeps up to six pages on each side of the current one alive, so their lists are not
        // reloaded when the user swipes back.
        mNewcarContent.setOffscreenPageLimit(6);
    }

    /**
     * monthBeans is non-empty here, because showList returns early on an empty list. The loop runs
     * one step past the last month, and that extra step labels tab 0 with the first month's year
     * and the "coming soon" text, styled bold and dark. lastYear starts at the first month's year,
     * so the first month tab hides its year behind tab 0's label. Example: for months in year Y,
     * Y, then Y + 1, only tab 0 and the Y + 1 tab show a year.
     */
    private void setupTabs() {
        int year = monthBeans.get(0).getYear();
        lastYear = year;
        for (int i = 0; i <= monthBeans.size(); i++) {
            if (i == monthBeans.size()) {
                // the leading "coming soon" tab
                TabLayout.Tab tab = mIndicator.getTabAt(0).setCustomView(R.layout.carmodel_item_market_new_car_tab);
                TextView yearTv = tab.getCustomView().findViewById(R.id.carmodel_tab_year);
                TextView monthTv = tab.getCustomView().findViewById(R.id.carmodel_tab_month);
                yearTv.setText(String.format("%s年", String.valueOf(year)));
                monthTv.setText("即将上市");
                lastYear = year;
                yearTv.setVisibility(View.VISIBLE);
                monthTv.getPaint().setFakeBoldText(true);
                monthTv.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
            } else {
                MarketNewCarMonthBean itemBean = monthBeans.get(i);
                TabLayout.Tab tab = mIndicator.getTabAt(i + 1).setCustomView(R.layout.carmodel_item_market_new_car_tab);
                TextView yearTv = tab.getCustomView().findViewById(R.id.carmodel_tab_year);
                TextView monthTv = tab.getCustomView().findViewById(R.id.carmodel_tab_month);
                yearTv.setText(String.format("%s年", String.valueOf(itemBean.getYear())));
                monthTv.setText(String.format("%s月", String.valueOf(itemBean.getMonth())));
                // show the year label only where the year changes
                if (lastYear != itemBean.getYear()) {
                    lastYear = itemBean.getYear();
                    yearTv.setVisibility(View.VISIBLE);
                } else {
                    yearTv.setVisibility(View.INVISIBLE);
                }
            }
        }
        mIndicator.addOnTabSelectedListener(this);
        // Opens on the first month, not the all-cars page. Because the listener is added first,
        // onTabSelected styles tab 1 and onTabUnselected turns tab 0's dark text grey.
        mIndicator.getTabAt(1).select();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Relies on every tab having the custom view set in setupTabs; a selected tab gets bold,
        // dark month text.
        TextView monthTv = tab.getCustomView().findViewById(R.id.carmodel_tab_month);
        monthTv.getPaint().setFakeBoldText(true);
        monthTv.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // An unselected tab gets plain grey month text, the reverse of onTabSelected.
        TextView monthTv = tab.getCustomView().findViewById(R.id.carmodel_tab_month);
        monthTv.getPaint().setFakeBoldText(false);
        monthTv.setTextColor(getResources().getColor(R.color.carmodel_c_A7A7A7));
    }

    @Override
    public void reload(Loading.Status status) {
        ((MarketNewCarPresenter) presenter).loadMonth(monthTag);
    }
}
