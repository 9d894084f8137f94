/*
 * Shows transaction prices for car series in two tabs, each backed by a different API path, with
 * paged loading into a RecyclerView. onCreate binds views, builds the tabs and refresh layout,
 * then fires the first request through the presenter; tab switches, load-more and the reload
 * button all funnel into requestPriceList using the shared currentRequestApi, currentPage and
 * isLoadMore state. The presenter callbacks update the loading view and either replace or extend
 * dataList. Tapping a row that has prices, or picking a car in CarSelectorActivity, opens
 * TransactionPriceTicketActivity for that series.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.TransactionPricePresenter;
import presenter2.ItemClickListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.TransactionPriceAdapter;
import com.ralvadex.carmodel.bean.TransactionPriceHomeBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelSerialBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.library.ylog.LogUtils;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(path = "xuanche.transactionprice", name = "车主成交价")
public class TransactionPriceActivity extends BaseCarModelActivity implements OnRefreshLoadmoreListener {
    private static final String PRICE_LIST_TAG = "priceList";
    private static final String HOT_PATH = "drarono.app.carprice.car.hot";
    private static final String SALES_LIST_PATH = "drarono.app.carprice.car.saleslist";
    /**
     * Tab titles in display order; the tab listener maps index 0 to HOT_PATH and any other index
     * to SALES_LIST_PATH.
     */
    private static final int[] TAB_TITLE_RES_IDS = {R.string.carmodel_s_tp_hot, R.string.carmodel_s_tp_must};

    public static final String SELECT_CAR_PAR_KEY = "selectCarPar";
    public static final int REQUEST_CODE_CHOOSE_CAR = 1000;

    @BindView(R2.id.carmodel_tv_tp_choice_car)
    TextView mChoiceCarTv;
    @BindView(R2.id.carmodel_cl_tp_loading)
    ViewGroup mLoadingContainer;
    @BindView(R2.id.carmodel_tl_tp)
    TabLayout mTabTl;
    @BindView(R2.id.carmodel_rv_tp)
    RecyclerView mTpListRv;
    @BindView(R2.id.carmodel_tv_tp_click)
    View mClick;
    @BindView(R2.id.carmodel_tp_bl_refresh)
    BPRefreshLayout mRefreshView;
    private Loading loadingView;

    private Unbinder unbinder;
    private TransactionPriceAdapter adapter;
    //当前页，默认1
    private int currentPage = 1;
    /**
     * A page shorter than this means there is no more data; see updateLoadMoreState.
     */
    private static final int PAGE_SIZE = 20;
    private List<TransactionPriceHomeBean> dataList = new ArrayList<>();
    //当前请求的Api地址
    private String currentRequestApi = HOT_PATH;
    /**
     * Set by onLoadmore and cleared by tab switches and reloads; it decides whether a start or
     * failure uses the full-screen loading view or only the refresh footer.
     */
    private boolean isLoadMore = false;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_transaction_price);
        setTitleBack(getResources().getColor(R.color.carmodel_c_3377FF), false);
        //ButterKnife Init
        unbinder = ButterKnife.bind(this);
        // initViews must run after bind, which fills the @BindView fields it uses, and before
        // initTabs, because adding the first tab selects it before any listener exists.
        initViews();
        initTabs();
        // That initial selection fires no listener, so the first page of the hot list is requested
        // explicitly here.
        requestPriceList();
    }


    /**
     * Every load goes through here with the current path and page; the presenter answers through
     * the onRequest callbacks under PRICE_LIST_TAG.
     */
    private void requestPriceList() {
        ((TransactionPricePresenter) presenter).loadTransactionPrices(PRICE_LIST_TAG, currentRequestApi, currentPage);
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * init Tabs
     */
    private void initTabs() {
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTextStyle(tab, true, 24);
                // Selecting a tab restarts paging at page 1 of that tab's path and shows the full
                // loading view rather than the footer.
                isLoadMore = false;
                currentRequestApi = tab.getPosition() == 0 ? HOT_PATH : SALES_LIST_PATH;
                currentPage = 1;
                requestPriceList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextStyle(tab, false, 16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        mTabTl.addOnTabSelectedListener(tabSelectedListener);
    }

    private void setTabTextStyle(TabLayout.Tab tab, boolean selected, int size) {
        // getTabAt can return null; styling applies only when the tab's custom view itself is a
        // TextView, otherwise nothing changes.
        if (tab == null) {
            return;
        }
        View view = tab.getCustomView();
        if (view != null && view instanceof TextView) {
            TextView tabItem = (TextView) view;
            tabItem.getPaint().setFakeBoldText(selected);
            tabItem.setTextSize(size);
        }
    }

    /**
     * init All views
     */
    private void initViews() {
        for (int i = 0; i < TAB_TITLE_RES_IDS.length; i++) {
            mTabTl.addTab(mTabTl.newTab().setCustomView(createTabView(i)));
        }

        // The first tab is styled as selected by hand, since the listener is not attached yet.
        setTabTextStyle(mTabTl.getTabAt(0), true, 24);

        mTpListRv.setLayoutManager(new LinearLayoutManager(this));
        mRefreshView.init();
        mRefreshView.setEnableLoadmore(true);
        // Pull-to-refresh is off; only the load-more footer is used, and it drives onLoadmore.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setOnRefreshLoadmoreListener(this);

        // The reload handler retries the current path and page as a fresh, non-load-more request.
        if (loadingView == null) {
            loadingView = Loading.create(this, mLoadingContainer);
            loadingView.setOnReloadListener(new Loading.OnReloadListener() {
                @Override
                public void reload(Loading.Status status) {
                    isLoadMore = false;
                    requestPriceList();
                }
            });
        }
    }

    private View createTabView(int position) {
        // Inflated with the tab layout as parent but not attached, so layout params come from it
        // while TabLayout adds the view itself.
        View view = LayoutInflater.from(this).inflate(R.layout.carmodel_item_home_tab, mTabTl, false);
        TextView tabItem = view.findViewById(R.id.carmodel_tv_tab_item);
        tabItem.setText(TAB_TITLE_RES_IDS[position]);
        return view;
    }

    public TransactionPricePresenter newPresenter() {
        return new TransactionPricePresenter(this);
    }

    public static Intent newIntent(Context context){
        return new Intent(context,TransactionPriceActivity.class);
    }

    @Override
    public void onRequestStart(String tag) {
        // mClick is shown for every request and hidden again in both the success and failure
        // callbacks.
        mClick.setVisibility(View.VISIBLE);
        if (PRICE_LIST_TAG.equals(tag) && !isLoadMore) {
            loadingView.setStatus(Loading.Status.START);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object body) {
        // Success is applied for any tag; for the price list, showPriceList may then switch it to
        // EMPTY.
        loadingView.setStatus(Loading.Status.SUCCESS);
        mClick.setVisibility(View.GONE);
        if (PRICE_LIST_TAG.equals(tag)) {
            mRefreshView.finishLoadmore();
            showPriceList((ArrayList<TransactionPriceHomeBean>) body);
        }
    }

    private void showPriceList(List<TransactionPriceHomeBean> dataList) {
        // Page 1 replaces the list; later pages append to it, skipping a null page.
        if (currentPage == 1) {
            this.dataList = dataList;
        } else {
            if (dataList != null) {
                this.dataList.addAll(dataList);
            }
        }

        // Paging state is updated from the page just received, not from the accumulated list.
        updateLoadMoreState(dataList);

        if (this.dataList == null || this.dataList.size() < 1) {
            loadingView.setStatus(Loading.Status.EMPTY);
        } else {

            // The adapter is created once and then fed new data; the click listener is set again
            // on each update.
            if (adapter == null) {
                adapter = new TransactionPriceAdapter(this, this.dataList);
                mTpListRv.setAdapter(adapter);
            } else {
                adapter.setData(this.dataList);
            }
            adapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Rows with no prices only show a toast; the others open the ticket screen
                    // with the series id as a string and its display name.
                    if (TransactionPriceActivity.this.dataList.get(position).carPriceCount <= 0) {
                        ToastUtils.show(getString(R.string.carmodel_tp_no_price));
                    } else {
                        int serialId = TransactionPriceActivity.this.dataList.get(position).serialId;
                        String serialName = TransactionPriceActivity.this.dataList.get(position).showName;
                        startTicketActivity(String.valueOf(serialId), serialName);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, int position) {
                    return false;
                }
            });

        }
    }

    /**
     * Advances currentPage for the next request and closes load-more on a short page. Example:
     * page 1 returns 20 rows, so currentPage becomes 2 and load-more stays open; page 2 returns 13
     * rows, which are appended, currentPage becomes 3 and load-more is marked finished.
     */
    private void updateLoadMoreState(List<TransactionPriceHomeBean> dataList) {
        currentPage++;
        if (dataList == null || dataList.size() < PAGE_SIZE) {
            mRefreshView.setLoadmoreFinished(true);
        } else {
            mRefreshView.setLoadmoreFinished(false);
        }

    }

    @Override
    public void onRequestFail(String tag, Throwable err) {
        LogUtils.e("sss fail ", tag);
        // A failed load-more only closes the footer and keeps the shown rows; any other failure
        // shows the full failure state with its reload option.
        if (PRICE_LIST_TAG.equals(tag) && isLoadMore) {
            mRefreshView.finishLoadmore(false);
        } else {
            loadingView.setStatus(Loading.Status.FAILURE);
            mRefreshView.finishLoadmore(true);
        }
        mClick.setVisibility(View.GONE);

    }

    @OnClick({
            R2.id.carmodel_iv_tp_back,
            R2.id.carmodel_tv_tp_choice_car,
            R2.id.carmodel_iv_tp_add
    })
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.carmodel_iv_tp_back) {
            finish();
        } else if (id == R.id.carmodel_tv_tp_choice_car) {
            // Opens the car selector for a result; the chosen series comes back as JSON under
            // SELECT_CAR_PAR_KEY.
            startActivityForResult(CarSelectorActivity.createIntent(TransactionPriceActivity.this, "", SELECT_CAR_PAR_KEY, 2, 1, 1), REQUEST_CODE_CHOOSE_CAR);
        } else if (id == R.id.carmodel_iv_tp_add) {
            ToastUtils.show("该功能暂未开放");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the car selector with data is handled; the series is
        // parsed from JSON and opened on the ticket screen.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_CAR && data != null) {
            String selectParJson = data.getStringExtra(SELECT_CAR_PAR_KEY);
            ThreeLevelSerialBean serialBean = GsonUtils.getGson().fromJson(selectParJson, ThreeLevelSerialBean.class);
            startTicketActivity(serialBean.getSerialId() + "", serialBean.getSerialName());
        }
    }

    private void startTicketActivity(String serialId, String serialName) {
        startActivity(TransactionPriceTicketActivity.newIntent(TransactionPriceActivity.this, serialId, serialName, "", ""));
    }

    @Override
    protected void onDestroy() {
        // The tab listener is removed before unbind, which sets mTabTl to null.
        if (tabSelectedListener != null && mTabTl != null) {
            mTabTl.removeOnTabSelectedListener(tabSelectedListener);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Left empty because pull-to-refresh is disabled in initViews.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Marks the request as load-more, so its start keeps the current list on screen instead of
        // showing the full loading view.
        isLoadMore = true;
        requestPriceList();
    }

}
