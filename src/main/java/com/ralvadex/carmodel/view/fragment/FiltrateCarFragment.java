/*
 * Shows a paged, pull-to-refresh list of car entries, with a loading overlay for the start, empty
 * and error states. The first display, a pull-to-refresh, the reload button and reloadData each
 * reset page to 1 and ask the presenter for the first page under REFRESH_TAG. Reaching the bottom
 * of the list asks for the current page under LOAD_MORE_TAG. The presenter answers through
 * onRequestStart, onRequestSuccess and onRequestFail, which branch on those tags. A refresh answer
 * can come from disk or from the network, and the presenter's cache-loaded flag decides whether a
 * failed refresh shows an error or keeps the cached list.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarModelView;
import presenter2.FiltrateCarPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CarItemListener;
import com.ralvadex.carmodel.adapter.FilterSelectCarAdapter;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity;
import com.ralvadex.carmodel.view.activity.HomeCarDeatilActivity;
import com.ralvadex.carmodel.widget.RecyclerViewNoBugLinearLayoutManager;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class FiltrateCarFragment extends BaseCarModelFragment implements CarModelView, Loading.OnReloadListener, OnRefreshLoadmoreListener {
    /**
     * Both result callbacks switch on these exact strings, so any tag passed to the presenter must
     * be one of them or its answer is ignored.
     */
    private static final String LOAD_MORE_TAG = "S_TAG_LOAD_MORE_DATA";
    private static final String REFRESH_TAG = "S_TAG_REFRESH_DATA_WITH_CACHE";

    @BindView(R2.id.car_rlv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.car_refresh_layout)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R2.id.fl_loading)
    FrameLayout mFlLoading;

    private FilterSelectCarAdapter adapter;
    /**
     * Number of the next page that a load-more requests; each refresh path resets it to 1, and it
     * grows by one after a full or partial page is accepted.
     */
    private int page = 1;
    /**
     * A page shorter than this is taken as the last one, and the footer is switched to its
     * all-loaded state.
     */
    private final int pageSize = 20;
    private Loading loading;
    /**
     * The list the adapter displays; a refresh clears and refills it, and a load-more appends to
     * it.
     */
    private List<CarItemBean> carList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private Unbinder unbinder;


    @Override
    public Object getPresenter() {
        // Each call builds a new presenter bound to this view.
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public static FiltrateCarFragment newInstance() {
        FiltrateCarFragment fragment = new FiltrateCarFragment();
        Bundle arg = new Bundle();
        // The arguments bundle is empty and only gives the fragment a non-null argument set.
        fragment.setArguments(arg);
        fragment.setPtitle("xinchexuanche");
        return fragment;
    }

    public FiltrateCarPresenter newPresenter() {
        return new FiltrateCarPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.carmodel_fragment_filtrate_car, container, false);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be set up first, because setupViews creates the loading overlay that is
        // used just below and by every callback.
        setupViews();

        page = 1;
        ((FiltrateCarPresenter) presenter).requestRefreshData(REFRESH_TAG, page, 20);
        FiltrateSelectCarActivity activity = (FiltrateSelectCarActivity) getActivity();
        if (activity != null) {
            // Keeps the activity's filter labels in step with each refresh of the list.
            activity.refreshLabels();
        }
        loading.setStatus(Loading.Status.START);
    }

    private void setupViews() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same carList instance, and refreshAdapter hands it over again
        // before every redraw.
        adapter = new FilterSelectCarAdapter(activity, carList);
        adapter.setItemClickListener(new CarItemListener() {

            @Override
            public void onClick(View view, int position, CarItemBean bean) {
                // Tapping an entry opens the introduction screen for that entry's serial id and
                // name.
                EventReporter.trackCarTitleClick("chexing", String.valueOf(bean.getSerialId()), "car_model");
                activity.startActivity(CarModelIntroduceActivity.createIntent(activity, bean.getSerialId() + "", bean.getSerialName()));
            }


            @Override
            public void onSelect(String carIds, String carName) {
                EventReporter.trackClick("fuhetiaojiandechekuan");
                // The selected car ids and name are passed to the detail screen as string extras.
                Intent intent = new Intent(getActivity(), HomeCarDeatilActivity.class);
                intent.putExtra("carids", carIds);
                intent.putExtra("carname", carName);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mBPRefreshLayout.init();
        mBPRefreshLayout.getFooterView().setRefreshFooterAllloaded("没有更多啦");
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        // The overlay is drawn inside mFlLoading, and its reload button calls back into reload().
        loading = Loading.create(getContext(), mFlLoading);
        loading.setOnReloadListener(this);
    }

    /**
     * Restarts from page 1 and scrolls back to the top; when presenter is null, nothing is
     * requested and the view is left as it is.
     */
    public void reloadData() {
        page = 1;
        FiltrateSelectCarActivity activity = (FiltrateSelectCarActivity) getActivity();
        if (activity != null) {
            activity.refreshLabels();
        }
        if (presenter != null) {
            ((FiltrateCarPresenter) presenter).requestRefreshData(REFRESH_TAG, page, 20);
            // Ends any pull animation still running, since this path does not go through
            // onRefresh.
            mBPRefreshLayout.finishRefresh();
            loading.setStatus(Loading.Status.START);
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void onRequestStart(String type) {
        // Clears the cache-loaded flag as each refresh starts, so a failure is judged only by what
        // this refresh has shown.
        if (REFRESH_TAG.equalsIgnoreCase(type)) {
            ((FiltrateCarPresenter) presenter).setCacheLoaded(false);
        }
    }

    @Override
    public void onRequestSuccess(String type, Object object) {
        switch (type) {
            case REFRESH_TAG:
                mBPRefreshLayout.finishRefresh();
                handleCacheResult(object);
                break;
            case LOAD_MORE_TAG:
                mBPRefreshLayout.finishLoadmore();
                CarSelectConditionListBean bean = (CarSelectConditionListBean) object;
                // Example with pageSize 20: a page of 20 is added and page goes up by one; a page
                // of 7 is added and the footer stops further loading with page unchanged; an empty
                // page adds nothing and stops loading. A null body shows the error overlay.
                if (bean != null && bean.resList != null) {
                    if (bean.resList.isEmpty()) {
                        mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                    } else if (bean.resList.size() < pageSize) {
                        carList.addAll(bean.resList);
                        mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        carList.addAll(bean.resList);
                        mBPRefreshLayout.resetNoMoreData();
                        page++;
                    }
                    refreshAdapter();
                } else {
                    loading.setStatus(Loading.Status.ERROR);
                }
                break;
            default:
                break;
        }
    }

    private void handleCacheResult(Object object) {
        // Unwraps a cache result into an HttpResult; only a status of 1 carrying a
        // CarSelectConditionListBean is displayed, and every other shape ends in the error overlay
        // or, after a shown disk copy, a page step.
        CacheResult cacheResult = (CacheResult) object;
        ResultFrom from = cacheResult.getFrom();
        Object obj = cacheResult.getData();
        if (obj instanceof HttpResult) {
            HttpResult httpResult = (HttpResult) obj;
            if (1 == httpResult.status) {
                Object data = httpResult.data;
                if (data instanceof CarSelectConditionListBean) {
                    CarSelectConditionListBean bean = (CarSelectConditionListBean) data;
                    switch (from) {
                        case Disk:
                            // remember that cached data is on screen, so a failed network refresh keeps it
                            ((FiltrateCarPresenter) presenter).setCacheLoaded(true);
                            showCarList(bean, true);
                            break;
                        case Remote:
                            showCarList(bean, false);
                            break;
                    }
                } else {
                    loading.setStatus(Loading.Status.ERROR);
                }
            } else if (((FiltrateCarPresenter) presenter).isCacheLoaded()) {
                // The cached page stays on screen, so the next load-more asks for the page after it.
                page++;
            } else {
                loading.setStatus(Loading.Status.ERROR);
            }
        } else {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    private void showCarList(CarSelectConditionListBean bean, boolean isCache) {
        if (bean != null && bean.resList != null) {
            // Replaces the whole list, not appends, because a refresh may deliver the same first
            // page from disk and then from the network.
            carList.clear();
            carList.addAll(bean.resList);
            if (carList.isEmpty()) {
                loading.setStatus(Loading.Status.EMPTY, "暂无相关车型\n请修改筛选方案", "");
                refreshAdapter();
            } else if (carList.size() < pageSize) {
                mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                // A disk copy leaves page at 1, so a network copy of the same page can still move
                // it to 2. For example, disk with 20 entries keeps page 1, then network with 20
                // entries sets page 2.
                if (!isCache) {
                    page++;
                }
                loading.setStatus(Loading.Status.SUCCESS);
                refreshAdapter();
            } else {
                mBPRefreshLayout.resetNoMoreData();
                if (!isCache) {
                    page++;
                }
                loading.setStatus(Loading.Status.SUCCESS);
                refreshAdapter();
            }
        } else {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    public void onRequestFail(String type, Throwable error) {
        switch (type) {
            case LOAD_MORE_TAG:
                mBPRefreshLayout.finishLoadmore();
                break;
            case REFRESH_TAG:
                // The view fields are null once the views are unbound, and a failure can arrive
                // after that.
                if (mBPRefreshLayout != null) {
                    mBPRefreshLayout.finishRefresh();
                }
                if (!((FiltrateCarPresenter) presenter).isCacheLoaded()) {
                    loading.setStatus(Loading.Status.ERROR);
                } else {
                    // The cached page stays on screen, so the next load-more asks for the page after it.
                    page++;
                    loading.setStatus(Loading.Status.SUCCESS);
                }
                break;
            default:
                break;
        }
    }


    private void refreshAdapter() {
        // The adapter is given the list again before notifyDataSetChanged, so it always draws the
        // current carList.
        adapter.setCars(carList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set to null after unbinding, because the binding throws if unbind is called a second
        // time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public boolean canReceive() {
        // True only while the fragment is added to an activity that is not finishing.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ((FiltrateCarPresenter) presenter).requestLoadMoreData(LOAD_MORE_TAG, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh starts again from the first page.
        page = 1;
        ((FiltrateCarPresenter) presenter).requestRefreshData(REFRESH_TAG, page, 20);
        FiltrateSelectCarActivity activity = (FiltrateSelectCarActivity) getActivity();
        if (activity != null) {
            activity.refreshLabels();
        }
    }

    @Override
    public void reload(Loading.Status newStatus) {
        // Sends the same first-page request as a pull, but also shows the start state of the
        // overlay.
        page = 1;
        ((FiltrateCarPresenter) presenter).requestRefreshData(REFRESH_TAG, page, 20);
        loading.setStatus(Loading.Status.START);
    }
}
