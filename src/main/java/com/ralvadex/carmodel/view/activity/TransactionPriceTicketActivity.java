/*
 * Shows a paged list of transaction price tickets for one car serial, filtered by city, sort order
 * and car, plus a bottom price bar. Every request goes through the presenter with a tag string,
 * and the onRequestStart, onRequestSuccess and onRequestFail callbacks dispatch on that tag. The
 * shared pageIndex picks the path: loadTickets sends page 1 under REFRESH_TAG, which replaces the
 * list, and onLoadmore sends later pages under LOAD_MORE_TAG, which appends. Picking a city, an
 * order or a car resets pageIndex to 1 before calling loadTickets, and the city popup requests its
 * city list each time it opens.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.TransactionPricePresenter2;
import presenter2.ItemClickListener;
import presenter2.ResultObserver;
import presenter2.ShareGalleryHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CommonRecycleViewAdapter;
import com.ralvadex.carmodel.adapter.CommonRecyclerViewHolder;
import com.ralvadex.carmodel.adapter.TransactionPriceTicketAdapter;
import com.ralvadex.carmodel.bean.BottomPriceBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketCityBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketCityResponseBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketDetailBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketResponseBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.IntentParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 车系车型成交价格票
 */
public class TransactionPriceTicketActivity extends BaseCarModelActivity<TransactionPricePresenter2>
        implements TransactionPriceTicketAdapter.TicketListener, OnRefreshLoadmoreListener {
    /**
     * Tag for the serial price request; unlike the other tags it is matched case-insensitively in
     * onRequestSuccess.
     */
    private final String bottomPriceTag = "BOTTOM_PRICE";
    /**
     * Tag used for page 1; its success replaces the list, and only this tag drives the full-screen
     * loading view in onRequestStart.
     */
    private static final String REFRESH_TAG = "TAG_TICKET_LIST_REFRESH";
    /**
     * Tag used for pages after the first; results are appended and failures roll pageIndex back by
     * one.
     */
    private static final String LOAD_MORE_TAG = "TAG_TICKET_LIST_LOAD_MORE";
    private static final String CITY_LIST_TAG = "cityList";
    private static final String TICKET_DETAIL_TAG = "ticketDetail";
    private static final String CITY_LIST_API = "drarono.app.carprice.citylist";
    private static final String TICKET_LIST_API = "drarono.app.carprice.ticket.list";
    /**
     * Passed to requestTicketDetail together with TICKET_DETAIL_TAG when a ticket is opened.
     */
    private static final String TICKET_DETAIL_API = "drarono.app.carprice.ticket.get";
    /**
     * A page returning fewer items than this turns load-more off in updateLoadMoreState.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * onActivityResult acts only on results carrying this request code.
     */
    private static final int REQUEST_CODE_CAR_SELECT = 1000;
    /**
     * Overlay inflated in initViews; added to mLoadingFl while the order popup is open and removed
     * by its dismiss listener.
     */
    View shadowView;
    @BindView(R2.id.carmodel_rv_tp_model)
    RecyclerView mTpModelRv;
    @BindView(R2.id.carmodel_refreshview)
    BPRefreshLayout mRefreshView;
    @BindView(R2.id.carmodel_tv_area)
    TextView mAreaTv;
    @BindView(R2.id.carmodel_cb_order)
    CheckBox mCbOrder;
    @BindView(R2.id.carmodel_cl_order)
    ViewGroup mOrderCl;
    @BindView(R2.id.carmodel_tv_car_model)
    TextView mCarModelTv;
    @BindView(R2.id.carmodel_fl_loading)
    ViewGroup mLoadingFl;
    @BindView(R2.id.carmodel_tv_bottom_desc)
    TextView mTvBottomDesc;
    @BindView(R2.id.carmodel_tv_bottom_price)
    TextView mTvBottomPrice;
    @BindView(R2.id.carmodel_ll_xuendijia)
    LinearLayout mLlXundijia;
    /**
     * This and the next three fields are filled from intent extras by the param injector; serialId
     * keys every request and the tracking params.
     */
    @IntentParam(value = "serial_name")
    String serialName;
    @IntentParam(value = "serialid")
    String serialId;
    @IntentParam(value = "carId")
    String carId;
    @IntentParam(value = "targetName")
    String targetName;
    private PopupWindow orderPopup;
    private PopupWindow cityPopup;
    /**
     * Index into orderOptions: 0 for the default order, 1 for date order; sent with every ticket
     * list request.
     */
    private int orderIndex;
    private Unbinder unbinder;
    /**
     * Starts from the bundle value or 201, then changes on each city pick; the prepended
     * all-cities entry sets it to "0".
     */
    private String cityId;
    private String cityName;
    /**
     * Row positions in the order popup equal the orderIndex values they select.
     */
    private Integer[] orderOptions = new Integer[]{
            R.string.carmodel_s_tp_default_order,
            R.string.carmodel_s_tp_date_order
    };
    /**
     * Page 1 replaces this reference with the response list, possibly null; later pages append to
     * it.
     */
    private List<TransactionPriceTicketBean> ticketList = new ArrayList<>();
    private TransactionPriceTicketAdapter ticketAdapter;
    /**
     * Rebound to the list inside each newly inflated city popup; showCityList sets its adapter, so
     * the popup must have been shown first.
     */
    private RecyclerView cityRecyclerView;
    /**
     * 1-based page number; 1 selects the refresh path in loadTickets and showTickets.
     */
    private int pageIndex = 1;
    private Loading ticketLoading;
    private Loading cityLoading;
    /**
     * True only when the last serial price had priceType 1; toggleXundijiaBar does nothing while
     * it is false.
     */
    private boolean bottomPriceShown;

    public static Intent newIntent(Context context, String sid, String sName, String carId, String carName) {
        Intent pkIntent = new Intent(context, InvoicePriceListActivity.class);
        pkIntent.putExtra("serialID", sid);
        pkIntent.putExtra("serialName", sName);
        pkIntent.putExtra("carID", carId);
        pkIntent.putExtra("carName", carName);
        return pkIntent;
    }

    @Override
    public TransactionPricePresenter2 createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * Views are bound before initViews reads them, and the city is read before loadTickets because
     * both ticket requests use cityId. The page tracking params use serialId as both refid and
     * pid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_transaction_price_car_model);
        unbinder = ButterKnife.bind(this);
        initViews();
        // 201 and 北京 are the defaults passed for when the shared bundle holds no city.
        cityId = BundleBuilder.getInstance().getString("cityid", "201");
        cityName = BundleBuilder.getInstance().getString("cityname", "北京");
        mAreaTv.setText(cityName);
        // pageIndex is still 1 here, so this first load goes out under REFRESH_TAG.
        loadTickets();
        HashMap<String, Object> pageParams = new HashMap<>();
        pageParams.put("refid", serialId);
        pageParams.put("dtype", "car_price");
        pageParams.put("pid", serialId);
        Eventor.cachePageParams(pageParams);
    }
    
    /**
     * Each call constructs a new presenter bound to this activity; createPresenter and
     * getPresenter both delegate here.
     */
    public TransactionPricePresenter2 newPresenter() {
        return new TransactionPricePresenter2(this);
    }

    /**
     * Chooses the tag and the final flag from pageIndex: page 1 sends REFRESH_TAG with true, page
     * 3 would send LOAD_MORE_TAG with false. It also re-requests the serial price on every call,
     * so the bottom bar refreshes whenever the city, order or car changes.
     */
    private void loadTickets() {
        if (pageIndex == 1) {
            presenter.requestTicketList(REFRESH_TAG, pageIndex, serialId, carId, cityId, orderIndex, true);
        } else {
            presenter.requestTicketList(LOAD_MORE_TAG, pageIndex, serialId, carId, cityId, orderIndex, false);
        }
        presenter.requestSerialPrices(bottomPriceTag, serialId);
    }

    /**
     * Only the checked transition opens the popup; the popup's dismiss listener unchecks the box
     * so the next tap checks it again.
     */
    @OnCheckedChanged(R2.id.carmodel_cb_order)
    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        if (cb.getId() == R.id.carmodel_cb_order && isChecked) {
            showOrderPopup();
        }
    }

    private void initViews() {
        titleStyle().defaultStyle().setTitle(serialName);
        // Pull-down refresh is off and load-more on; page 1 loads come only from loadTickets, so
        // onRefresh is left empty.
        mRefreshView.init();
        mRefreshView.setEnableLoadmore(true);
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setOnRefreshLoadmoreListener(this);
        // Created once. Its reload callback retries loadTickets on ERROR with the current
        // pageIndex; on EMPTY it keeps the empty message and opens the city picker so another city
        // can be chosen.
        if (ticketLoading == null) {
            ticketLoading = Loading.create(this, mLoadingFl);
            ticketLoading.setOnReloadListener(new Loading.OnReloadListener() {
                @Override
                public void reload(Loading.Status status) {
                    if (status == Loading.Status.ERROR) {
                        loadTickets();
                    } else if (status == Loading.Status.EMPTY) {
                        ticketLoading.setStatus(Loading.Status.EMPTY,
                                getString(R.string.carmodel_tp_no_ticket_prices, cityName),
                                getString(R.string.carmodel_tp_change_city));
                        showCityPopup();
                    }
                }
            });
        }
        mTpModelRv.setLayoutManager(new LinearLayoutManager(this));
        // Scroll deltas within the touch slop are ignored: with a slop of 16, dy 20 hides the bar,
        // dy -20 shows it, and dy 10 changes nothing.
        int touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        mTpModelRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < -touchSlop) {
                    toggleXundijiaBar(false);
                } else if (dy > touchSlop) {
                    toggleXundijiaBar(true);
                }
            }
        });
        // attachToRoot is false so the overlay appears only when showOrderPopup adds it.
        shadowView = LayoutInflater.from(this).inflate(R.layout.carmodel_tp_ticket_shadow, mLoadingFl, false);
        // The car label keeps its layout text unless a target name was passed in.
        if (!StringUtils.isEmpty(targetName)) {
            mCarModelTv.setText(targetName);
        }
    }

    /**
     * isHide true hides the bar. The visibility checks keep an animation from replaying when the
     * bar is already in the requested state, and bottomPriceShown blocks toggling in the
     * guide-price and hidden cases.
     */
    private void toggleXundijiaBar(boolean isHide) {
        if (!bottomPriceShown) {
            return;
        }
        if (!isHide) {
            if (mLlXundijia.getVisibility() == View.GONE) {
                Animation animIn = AnimationUtils.loadAnimation(mLlXundijia.getContext(), R.anim.carmodel_anim_pk_in);
                mLlXundijia.startAnimation(animIn);
                mLlXundijia.setVisibility(View.VISIBLE);
                mLlXundijia.setEnabled(true);
            }
        } else {
            if (mLlXundijia.getVisibility() == View.VISIBLE) {
                Animation animOut = AnimationUtils.loadAnimation(mLlXundijia.getContext(), R.anim.carmodel_anim_pk_out);
                mLlXundijia.startAnimation(animOut);
                mLlXundijia.setVisibility(View.GONE);
                mLlXundijia.setEnabled(false);
            }
        }
    }

    /**
     * Only page 1 requests mark the presenter not ready and show the loading view; load-more
     * relies on the refresh layout's own footer.
     */
    @Override
    public void onRequestStart(String tag) {
        if (REFRESH_TAG.equals(tag)) {
            presenter.setReady(false);
            ticketLoading.setStatus(Loading.Status.START);
            return;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // The refresh payload is unwrapped in three steps, CacheResult then HttpResult then the
        // response bean; any other shape returns after the loading view is set to SUCCESS, leaving
        // the previous list on screen.
        if (REFRESH_TAG.equals(tag)) {
            if (mRefreshView != null) {
                mRefreshView.finishLoadmore();
            }
            if (ticketLoading != null) {
                ticketLoading.setStatus(Loading.Status.SUCCESS);
            }
            if (!(data instanceof com.ralvadex.libcommon.filecache.rxcache.data.CacheResult)) {
                return;
            }
            com.ralvadex.libcommon.filecache.rxcache.data.CacheResult cacheResult = 
                    (com.ralvadex.libcommon.filecache.rxcache.data.CacheResult) data;
            if (cacheResult.getData() == null ||
                    !(cacheResult.getData() instanceof com.ralvadex.libcommon.net.model.HttpResult)) {
                return;
            }
            com.ralvadex.libcommon.net.model.HttpResult httpResult =
                    (com.ralvadex.libcommon.net.model.HttpResult) cacheResult.getData();
            if (!(httpResult.data instanceof TransactionPriceTicketResponseBean)) {
                return;
            }
            // Marked ready only once the payload has passed every type check.
            presenter.setReady(true);
            TransactionPriceTicketResponseBean ticketResponse =
                    (TransactionPriceTicketResponseBean) httpResult.data;
            List<TransactionPriceTicketBean> list = ticketResponse.getList();
            if (ticketList != null) {
                ticketList.clear();
            }
            showTickets(list);
            return;
        } else if (LOAD_MORE_TAG.equals(tag)) {
            if (mRefreshView != null) {
                mRefreshView.finishLoadmore();
            }
            if (mRefreshView != null &&
                    (!(data instanceof TransactionPriceTicketResponseBean)
                            || ((TransactionPriceTicketResponseBean) data).getList().size() == 0)) {
                mRefreshView.setEnableLoadmore(false);
                return;
            }
            List<TransactionPriceTicketBean> list =
                    ((TransactionPriceTicketResponseBean) data).getList();
            showTickets((ArrayList<TransactionPriceTicketBean>) list);
            return;
        } else if (CITY_LIST_TAG.equals(tag)) {
            if (data instanceof TransactionPriceTicketCityResponseBean) {
                TransactionPriceTicketCityResponseBean cityResponse =
                        (TransactionPriceTicketCityResponseBean) data;
                List<TransactionPriceTicketCityBean> cities = cityResponse.getList();
                showCityList(cities);
            } else {
                if (cityLoading != null) {
                    cityLoading.setStatus(Loading.Status.EMPTY, "暂无城市信息", "");
                }
            }
            return;
        } else if (TICKET_DETAIL_TAG.equals(tag)) {
            TransactionPriceTicketDetailBean detailBean = (TransactionPriceTicketDetailBean) data;
            // A missing detail or an empty image URL opens nothing.
            if (detailBean != null && !StringUtils.isEmpty(detailBean.invoiceImageUrl)) {
                ArrayList<String> list = new ArrayList<>();
                // Fills the four placeholders of the image URL template with fixed values before
                // showing the single image in a gallery at index 0.
                String url = detailBean.invoiceImageUrl.replace("{0}", "616")
                        .replace("{1}", "0")
                        .replace("{2}", "80")
                        .replace("{3}", "0");
                list.add(url);
                ShareGalleryHelper.openGalleryWithSave(this, list, 0, false);
            }
            return;
        } else if (bottomPriceTag.equalsIgnoreCase(tag)) {
            if (data instanceof BottomPriceBean) {
                BottomPriceBean priceBean = (BottomPriceBean) data;
                if (priceBean.priceType == 0) {
                    bottomPriceShown = false;
                    mLlXundijia.setVisibility(View.GONE);
                    return;
                } else if (priceBean.priceType == 1) {
                    bottomPriceShown = true;
                    mLlXundijia.setVisibility(View.VISIBLE);
                    mTvBottomDesc.setText("本地最高优惠");
                    mTvBottomPrice.setText(priceBean.price);
                    mTvBottomPrice.setTextColor(DrawableUtils.getColor(R.color.carmodel_c_18BE6A));
                    Drawable drawable = ResourceUtils.getDrawable(R.drawable.carmodel_xuanche_ico_down);
                    mTvBottomPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    return;
                } else {
                    bottomPriceShown = false;
                    mLlXundijia.setVisibility(View.VISIBLE);
                    mTvBottomDesc.setText("指导价");
                    mTvBottomPrice.setText(priceBean.price);
                    mTvBottomPrice.setTextColor(DrawableUtils.getColor(R.color.carmodel_c_FE4B3A));
                    mTvBottomPrice.setCompoundDrawables(null, null, null, null);
                    return;
                }
            }
        }
    }

    /**
     * Null or empty input shows the empty state and leaves the popup list without an adapter.
     * Otherwise a synthetic all-cities (全部城市) entry with id 0 and count 0 is inserted at the head
     * of the caller's list, so click positions include it.
     */
    private void showCityList(final List<TransactionPriceTicketCityBean> cities) {
        if (cities == null || cities.size() < 1) {
            if (cityLoading != null) {
                cityLoading.setStatus(Loading.Status.EMPTY, "暂无城市信息", "");
            }
            return;
        }
        if (cityLoading != null) {
            cityLoading.setStatus(Loading.Status.SUCCESS);
        }
        TransactionPriceTicketCityBean allCity = new TransactionPriceTicketCityBean();
        allCity.cityId = 0;
        allCity.cityName = "全部城市";
        allCity.carPriceCount = 0;
        cities.add(0, allCity);

        final CommonRecycleViewAdapter<TransactionPriceTicketCityBean> adapter =
                new CommonRecycleViewAdapter<TransactionPriceTicketCityBean>(this, cities) {
                    @Override
                    public void convert(CommonRecyclerViewHolder holder, int position, TransactionPriceTicketCityBean obj) {
                        TextView txtName = (TextView) holder.getView(R.id.carmodel_tv_tp_city_name);
                        TextView txtCount = (TextView) holder.getView(R.id.carmodel_tv_tp_city_count);
                        txtName.setText(obj.cityName);
                        int carPriceCount = obj.carPriceCount;
                        // Counts of 10000 and up are shown in units of 万, rounded up to one
                        // decimal: 12345 gives 1.2345, rounded up to 1.3, shown as 1.3万条. Zero, as
                        // on the all-cities entry, shows nothing.
                        if (carPriceCount >= 10000) {
                            txtCount.setText(BigDecimal.valueOf(carPriceCount / 10000.0)
                                    .setScale(1, BigDecimal.ROUND_UP).doubleValue() + "万条");
                        } else if (carPriceCount == 0) {
                            txtCount.setText("");
                        } else {
                            txtCount.setText(getString(R.string.carmodel_tp_number_of_bars, carPriceCount));
                        }
                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.carmodel_tp_city_item;
                    }
                };
        cityRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions index the list with the all-cities entry at 0, so choosing it sets
                // cityId to "0". The popup closes on a 10 ms post, and the list restarts from page
                // 1.
                cityId = "" + cities.get(position).cityId;
                cityRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissCityPopup();
                    }
                }, 10);
                cityName = cities.get(position).cityName;
                mAreaTv.setText(cityName);
                pageIndex = 1;
                loadTickets();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    /**
     * Page 1 swaps in the response list and scrolls to the top; later pages append only non-null
     * lists. Load-more state follows the size of the incoming page, not the total.
     */
    private void showTickets(List<TransactionPriceTicketBean> list) {
        if (pageIndex == 1) {
            ticketList = list;
            mTpModelRv.scrollToPosition(0);
        } else if (list != null) {
            ticketList.addAll(list);
        }
        updateLoadMoreState(list);
        // An empty result shows the empty view naming the city with a change-city action; the
        // ticketLoading reload callback turns that action into the city popup.
        if (ticketList == null || ticketList.size() < 1) {
            ticketLoading.setStatus(Loading.Status.EMPTY,
                    getString(R.string.carmodel_tp_no_ticket_prices, cityName),
                    getString(R.string.carmodel_tp_change_city));
            LoadingDialogUtils.dismiss(this);
            return;
        } else {
            ticketLoading.setStatus(Loading.Status.SUCCESS);
            LoadingDialogUtils.dismiss(this);
        }
        setupAdapter();
        // Set again on every call so the adapter calls back into this activity's TicketListener
        // methods.
        ticketAdapter.setTicketListener(this);
    }

    /**
     * With PAGE_SIZE 20, a page of 20 keeps load-more on, while 7 items or a null list turn it
     * off.
     */
    private void updateLoadMoreState(List<TransactionPriceTicketBean> list) {
        if (list == null || list.size() < PAGE_SIZE) {
            mRefreshView.setEnableLoadmore(false);
        } else {
            mRefreshView.setEnableLoadmore(true);
        }
    }

    /**
     * The first successful page creates and attaches the adapter; later calls hand it the current
     * list reference.
     */
    private void setupAdapter() {
        if (ticketAdapter == null) {
            ticketAdapter = new TransactionPriceTicketAdapter(this, ticketList);
            mTpModelRv.setAdapter(ticketAdapter);
        } else {
            ticketAdapter.setData(ticketList);
        }
    }

    /**
     * Detail failures are ignored. A page 1 failure shows the network error (网络错误) state and stops
     * load-more only when presenter.clearDisposables() returns false; a city failure puts the
     * popup's loading view into ERROR, whose reload retries.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (TICKET_DETAIL_TAG.equals(tag)) {
            return;
        }
        if (REFRESH_TAG.equals(tag)) {
            if (!presenter.clearDisposables()) {
                ticketLoading.setStatus(Loading.Status.ERROR, "网络错误", "");
                mRefreshView.setEnableLoadmore(false);
            }
        } else if (CITY_LIST_TAG.equals(tag)) {
            if (cityLoading != null) {
                cityLoading.setStatus(Loading.Status.ERROR);
            }
        } else if (LOAD_MORE_TAG.equalsIgnoreCase(tag)) {
            // A failed load-more stops the spinner and steps back to the page that was shown.
            pageIndex--;
            if (mRefreshView != null) {
                mRefreshView.finishLoadmore();
            }
        }
    }

    /**
     * Inflates a fresh layout on each open but reuses one PopupWindow; the row at orderIndex is
     * drawn highlighted and bold.
     */
    private void showOrderPopup() {
        View orderLayout = getLayoutInflater().inflate(R.layout.carmodel_tp_drop_order_item, null);
        if (orderPopup == null) {
            orderPopup = new PopupWindow(this);
        }
        orderPopup.setContentView(orderLayout);
        orderPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        orderPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        orderPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.carmodel_c_00_000000)));
        orderPopup.setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);
        orderPopup.setOutsideTouchable(false);
        orderPopup.setFocusable(true);
        final RecyclerView orderRecycler = (RecyclerView) orderLayout.findViewById(R.id.carmodel_rv_rank);
        orderRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Fixed-size list over orderOptions, so row positions match orderIndex values.
        final List<Integer> orders = Arrays.asList(orderOptions);
        final CommonRecycleViewAdapter<Integer> orderAdapter = new CommonRecycleViewAdapter<Integer>(this, orders) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, int position, Integer obj) {
                final TextView textView = (TextView) holder.getView(R.id.carmodel_tv_content);

                // The Integer is a string resource id, so this uses the resource overload of
                // setText.
                textView.setText(obj.intValue());
                if (orderIndex == position) {
                    textView.setTextColor(ResourceUtils.getResources().getColor(R.color.carmodel_c_FF4B3B));
                    textView.getPaint().setFakeBoldText(true);
                } else {
                    textView.setTextColor(ResourceUtils.getResources().getColor(R.color.carmodel_c_222222));
                    textView.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.carmodel_tp_order_item;
            }
        };
        orderRecycler.setAdapter(orderAdapter);
        orderAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Tapping the current order leaves the popup open and sends nothing; a new order
                // redraws the highlight, closes the popup on a 10 ms post and reloads from page 1.
                if (orderIndex != position) {
                    orderIndex = position;
                    orderAdapter.notifyDataSetChanged();
                    orderRecycler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissOrderPopup();
                        }
                    }, 10);
                    pageIndex = 1;
                    loadTickets();
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        // Dismissal unchecks the order box and removes the overlay; without the removal the next
        // addView would throw, because the overlay would still have a parent.
        orderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mCbOrder.setChecked(false);
                mLoadingFl.removeView(shadowView);
            }
        });
        // The overlay is added just before the popup drops down below the order control.
        mLoadingFl.addView(shadowView);
        orderPopup.showAsDropDown(mOrderCl);
    }

    private void dismissOrderPopup() {
        if (orderPopup != null) {
            orderPopup.dismiss();
        }
    }

    /**
     * Inflates a fresh full-screen popup each time, rebinds cityRecyclerView and creates a new
     * cityLoading for it, then starts in START state and requests the city list at once. Its ERROR
     * reload resets to START and asks again.
     */
    private void showCityPopup() {
        View cityView = getLayoutInflater().inflate(R.layout.carmodel_tp_pop_city_item, null);
        if (cityPopup == null) {
            cityPopup = new PopupWindow(this);
        }
        cityPopup.setContentView(cityView);
        cityPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        cityPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        cityPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.carmodel_c_00_000000)));
        cityPopup.setAnimationStyle(R.style.carmodel_input_car_price_pop_style);
        cityPopup.setOutsideTouchable(false);
        cityPopup.setFocusable(true);
        cityRecyclerView = (RecyclerView) cityView.findViewById(R.id.carmodel_rv_tp_city);
        ImageView ivClose = (ImageView) cityView.findViewById(R.id.carmodel_iv_tp_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCityPopup();
            }
        });
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        ViewGroup cityContainer = (ViewGroup) cityView.findViewById(R.id.carmodel_tp_city_container);
        cityLoading = Loading.create(this, cityContainer);
        cityLoading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (status == Loading.Status.ERROR) {
                    if (cityLoading != null) {
                        cityLoading.setStatus(Loading.Status.START);
                    }
                    requestCityList();
                }
            }
        });
        cityPopup.showAtLocation(cityView, Gravity.CENTER, 0, 0);
        cityLoading.setStatus(Loading.Status.START);
        requestCityList();
    }

    /**
     * Sends serialId and carId, so the city list follows the current car filter.
     */
    private void requestCityList() {
        presenter.requestCityList(CITY_LIST_TAG, serialId, carId);
    }

    private void dismissCityPopup() {
        if (cityPopup != null) {
            cityPopup.dismiss();
        }
    }

    /**
     * Opening the publish screen requires checkLoginWithGuide to return true; the ask-price button
     * opens the price inquiry screen for serialId. Both clicks are tracked first.
     */
    @OnClick({R2.id.carmodel_tv_area, R2.id.carmodel_tv_car_model, R2.id.carmodel_iv_tp_add, R2.id.carmodel_tv_ask_price})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.carmodel_tv_area) {
            showCityPopup();
        } else if (id == R.id.carmodel_tv_car_model) {//车型文字点击不做处理
        } else if (id == R.id.carmodel_iv_tp_add) {//发布需求
            EventReporter.trackClick("fabufuqiu");
            if (ModuleRouter.checkLoginWithGuide(this)) {
                startActivity(new Intent(this, InvoicePublishActivity.class));
            }
        } else if (id == R.id.carmodel_tv_ask_price) {
            EventReporter.trackRefClick("xundijia", serialId);
            startActivity(PriceAskIntents.createPriceAskIntent((Context) this, serialId, "", "xundijia", "chengjiaochexiliebiaoye", "difu"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Tracks the tap, then requests the detail; its success under TICKET_DETAIL_TAG opens the
     * invoice image.
     */
    @Override
    public void onTicketAction(String ticketId) {
        EventReporter.trackRegionRefOnlyClick("fapiao", "", serialId);
        presenter.requestTicketDetail(TICKET_DETAIL_TAG, TICKET_DETAIL_API, ticketId);
    }

    /**
     * Nothing happens if the login guide returns no observable. After a successful result the
     * login state is checked again, so the detail is fetched only for a logged-in user; errors are
     * dropped.
     */
    @Override
    public void onTicketDetail(final String ticketId) {
        io.reactivex.Observable<Intent> observable = ModuleRouter.goLoginGuideForResult(this);

        if (observable != null) {
            observable.subscribe(new ResultObserver() {
                @Override
                public void handleSuccess(Object t) {
                    onResult((Intent) t);
                }

                @Override
                public void handleError(Throwable e) {
                }

                public void onResult(Intent intent) {
                    if (ModuleRouter.isLoggedIn()) {
                        onTicketAction(ticketId);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_CODE_CAR_SELECT
                && data != null) {
            // The car id arrives as an int extra and is stored as text, so a missing extra becomes
            // "0"; the label and list then reload from page 1.
            carId = String.valueOf(data.getIntExtra("carid", 0));
            targetName = data.getStringExtra("targetName");
            mCarModelTv.setText(targetName);
            pageIndex = 1;
            loadTickets();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Goes straight to the presenter rather than through loadTickets, so the serial price is
        // not fetched again; a failure undoes this increment in onRequestFail.
        pageIndex++;
        presenter.requestTicketList(LOAD_MORE_TAG, pageIndex, serialId, carId, cityId, orderIndex, false);
    }

}
