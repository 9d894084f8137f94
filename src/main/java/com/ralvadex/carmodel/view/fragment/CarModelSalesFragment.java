/*
 * Drives paged requests for sales consultants through CarSalesPresenter and renders whatever comes
 * back. A first-page load resets the presenter's page index and load-more state, and a load more
 * raises the index. The presenter answers through onRequestSuccess or onRequestFail with the tag
 * of the request, and the tag decides whether rows replace or extend the items list behind the
 * adapter. The Loading overlay covers the first load. Its retry, a pull to refresh and a page
 * change with 1004 all lead back to loadFirstPage, while row taps arrive in sellerListener, which
 * routes a call or opens a chat.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarModelView;
import presenter2.CarSalesPresenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drarono.router.Router;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarSellerAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.CarModelSellerResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerBean;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 销售 tab of a serial (CarModelIntroduceActivity's "CarModel_Sales"): the sales consultants of
 * the chosen city, 20 a page, pulled to refresh and loaded on as the list ends. A consultant can
 * be called or, when he takes chats, written to.
 */
public class CarModelSalesFragment extends CarModelIntroduceBaseFragment<CarSalesPresenter>
        implements CarModelView, OnRefreshLoadmoreListener, Loading.OnReloadListener {
    /**
     * Each request carries one of these two tags, and the result callbacks branch on it; a result
     * with any other tag is ignored.
     */
    static final String TAG_FIRST_PAGE = "S_TAG_SALES_FIRST_PAGE";
    static final String TAG_NEXT_PAGE = "S_TAG_SALES_NEXT_PAGE";
    /**
     * A page shorter than this is taken as the last: 20 rows leave load more on, 13 rows end it.
     */
    static final int PAGE_SIZE = 20;

    /** Read by CarSalesPresenter's load-more helpers. */
    public BPRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * The adapter is given this very list in onViewCreated, so clearing or adding here and then
     * notifying the adapter is how the screen changes; being final, the adapter's reference never
     * goes stale.
     */
    private final Items items = new Items();
    private Loading loading;
    /**
     * Empty when the arguments are missing; sent with every sales request and with each call or
     * chat.
     */
    private String serialId;

    public static CarModelSalesFragment newInstance(String serialId) {
        CarModelSalesFragment fragment = new CarModelSalesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CarSalesPresenter createPresenter() {
        // Reuses the inherited presenter once it is set, otherwise builds one bound to this
        // fragment as its view.
        return presenter != null ? presenter : new CarSalesPresenter(this);
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_model_sales;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serialId = getArguments() == null ? "" : StringUtils.nullToEmpty(getArguments().getString("serialId"));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Every view, the adapter and the overlay are set up before super.onViewCreated, because
        // the first load the base class may start there reaches refreshLayout, loading and adapter
        // through loadFirstPage and the result callbacks.
        refreshLayout = (BPRefreshLayout) view.findViewById(R.id.carmodel_sales_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.carmodel_sales_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new MultiTypeAdapter();
        adapter.register(MultiTypeCarSellerBean.class, new CarSellerAdapter(getHostActivity(), sellerListener));
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // No load more is offered while the rows do not fill the list.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        loading = Loading.create(getHostActivity(), (ViewGroup) view.findViewById(R.id.carmodel_sales_content));
        loading.setOnReloadListener(this);
        // The base class does the first load here when the tab is already showing.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onLazyLoad() {
        loadFirstPage(true);
    }

    @Override
    public void onPageChanged(int position) {
        // 1004: the city changed, so the consultants are the new city's.
        if (position == 1004 && refreshLayout != null) {
            // refreshLayout is null until onViewCreated has run, so a change reported earlier
            // starts no request.
            loadFirstPage(true);
        }
    }

    @Override
    public String getCurrentTitle() {
        return "CarModel_Sales";
    }

    /**
     * @param showLoading true on the first load or a city change, false when pulled to refresh
     */
    private void loadFirstPage(boolean showLoading) {
        // Only the overlay is shown here; on a pull to refresh the layout's own header shows
        // progress and the old rows stay in view.
        if (showLoading && loading != null) {
            loading.setStatus(Loading.Status.START);
        }
        // Resetting the page index and load-more state before asking makes a refresh after several
        // pages start again from page 1 instead of going on from the last one.
        presenter.setPageIndex(1);
        presenter.resetLoadMore();
        presenter.loadSales(TAG_FIRST_PAGE, serialId, true);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        loadFirstPage(false);
    }

    @Override
    public void onLoadmore(RefreshLayout layout) {
        // Skips a second load more while one is still running, so the page index is not raised
        // twice for one page.
        if (presenter.isLoadingMore()) {
            return;
        }
        presenter.setLoadingMore(true);
        // The index is raised before the request: after page 3 this asks page 4, and onRequestFail
        // lowers it back to 3 if that fails.
        presenter.setPageIndex(presenter.getPageIndex() + 1);
        presenter.loadSales(TAG_NEXT_PAGE, serialId, false);
    }

    @Override
    public void reload(Loading.Status status) {
        // The overlay's retry, after an error or an empty result, redoes the first page with the
        // overlay shown.
        loadFirstPage(true);
    }

    @Override
    public boolean canReceive() {
        // Tells whether results may still be shown: only while the fragment is added and its
        // activity exists and is not finishing.
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Any other result type gives a null list, which is handed to toSellerBeans as it is.
        List<CarModelSellCommonSellerBean> sellers = data instanceof CarModelSellerResponseBean
                ? ((CarModelSellerResponseBean) data).getList() : null;
        List<MultiTypeCarSellerBean> rows = presenter.toSellerBeans(sellers);
        // A first page stops the pull header, whether the load came from a pull or the overlay,
        // and replaces the rows; a following page is appended.
        if (TAG_FIRST_PAGE.equals(tag)) {
            refreshLayout.finishRefresh();
            items.clear();
            items.addAll(rows);
            adapter.notifyDataSetChanged();
            if (rows.isEmpty()) {
                // An empty first page shows the overlay's empty state with its no-consultant
                // message and no button text.
                loading.setStatus(Loading.Status.EMPTY, "当前城市暂无销售顾问", "");
            } else {
                loading.setStatus(Loading.Status.SUCCESS);
            }
            // Load more is allowed only when the first page came back full.
            refreshLayout.setEnableLoadmore(rows.size() >= PAGE_SIZE);
        } else if (TAG_NEXT_PAGE.equals(tag)) {
            // Cleared first so the next load more is not blocked by the guard in onLoadmore.
            presenter.setLoadingMore(false);
            items.addAll(rows);
            adapter.notifyDataSetChanged();
            // A short page ends paging through the presenter's no-more-data finish; a full one
            // only stops the footer's progress.
            if (rows.size() < PAGE_SIZE) {
                presenter.finishLoadMoreWithNoMoreData();
            } else {
                presenter.finishLoadMore();
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (TAG_FIRST_PAGE.equals(tag)) {
            refreshLayout.finishRefresh();
            // With nothing on screen the error view with its retry is shown; rows from an earlier
            // load stay and the overlay is hidden.
            if (items.isEmpty()) {
                loading.setStatus(Loading.Status.ERROR);
            } else {
                loading.setStatus(Loading.Status.SUCCESS);
            }
        } else if (TAG_NEXT_PAGE.equals(tag)) {
            // The failed page is asked again on the next load more.
            presenter.setLoadingMore(false);
            presenter.setPageIndex(presenter.getPageIndex() - 1);
            presenter.finishLoadMore();
        }
    }

    private final OnItemClickListener sellerListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int code, Object bean, View view, int position) {
            // Rows whose bean is not a seller bean, and taps after the fragment has lost its
            // activity, do nothing.
            if (!(bean instanceof CarModelSellCommonSellerBean)) {
                return;
            }
            CarModelSellCommonSellerBean seller = (CarModelSellCommonSellerBean) bean;
            Activity activity = getHostActivity();
            if (activity == null) {
                return;
            }
            // A consult tap calls the consultant through the router's callPhone method, passing
            // the serial, the seller's dealer, consultant and phone, the current and last page
            // names, and fixed type and area values; null fields go as empty strings.
            if (code == CarSellerAdapter.TYPE_CONSULT) {
                Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core").setMethodValue("callPhone")
                        .addMethodParams("key_activity", activity)
                        .addMethodParams("key_serialId", serialId)
                        .addMethodParams("key_carId", "")
                        .addMethodParams("key_type", 2)
                        .addMethodParams("key_id", StringUtils.nullToEmpty(seller.getVendorId()))
                        .addMethodParams("key_salerId", StringUtils.nullToEmpty(seller.getScId()))
                        .addMethodParams("key_phone", StringUtils.nullToEmpty(seller.getScMobile()))
                        .addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage()))
                        .addMethodParams("key_crgn", "xiaoshou")
                        .addMethodParams("key_ptitle", StringUtils.nullToEmpty(Eventor.getCurrentPage()))
                        .execute();
            } else if (code == CarSellerAdapter.TYPE_WECHAT) {
                // A chat needs a logged-in user, who is otherwise sent to the login guide, and a
                // chat id on the seller, without which a toast reports it empty; any other tap
                // code is ignored.
                if (!ModuleRouter.isLoggedIn()) {
                    ModuleRouter.goLoginGuide(activity);
                    return;
                }
                if (StringUtils.isEmpty(seller.getImUserId())) {
                    ToastUtils.show("聊天Id为空");
                    return;
                }
                ModuleRouter.openSalerChat(activity, seller.getImUserId(), StringUtils.nullToEmpty(seller.getScId()),
                        StringUtils.nullToEmpty(seller.getScName()), StringUtils.nullToEmpty(seller.getScMobile()),
                        StringUtils.nullToEmpty(seller.getVendorId()), StringUtils.nullToEmpty(seller.getShop()),
                        StringUtils.nullToEmpty(seller.getSalerAvatar()), StringUtils.nullToEmpty(seller.getPopular()), "",
                        "", serialId, "");
            }
        }
    };
}
