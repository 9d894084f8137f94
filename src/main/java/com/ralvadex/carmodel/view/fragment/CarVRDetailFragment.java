/*
 * Shows a pull-to-refresh list of VR items for one car model and one tab tag, loaded page by page
 * through a DetailPresenter. Each request is tagged REFRESH_TAG or LOAD_MORE_TAG, and the reply is
 * routed back through onRequestStart, onRequestSuccess or onRequestFail to the matching handler.
 * pageNo, refreshPending and needsInitialLoad are shared between these handlers and decide what
 * the next request asks for and how it is shown. A page loads at once if its tag matches the
 * selected tag at setup. Otherwise it waits for the parent to call onResult with its tag.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.DetailPresenter;
import presenter2.RequestParams2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarBaseImageAdapter;
import com.ralvadex.carmodel.adapter.CarVRListAdapter;
import com.ralvadex.carmodel.bean.CarRelatedVRBean;
import com.ralvadex.carmodel.bean.CarRelatedVRResponseBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.inc.StringCallback;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarVRDetailFragment extends BaseCarModelFragment implements View.OnClickListener, StringCallback, OnLoadmoreListener, OnRefreshListener {

    /**
     * Identifier passed to the presenter with every page-1 request; it comes back in the request
     * callbacks and routes the reply to the refresh handling.
     */
    private static final String REFRESH_TAG = "S_TAG_REFRESH_DATA";
    /**
     * Identifier for next-page requests from onLoadmore; replies with it go to onLoadMoreSuccess,
     * which calls setData with false instead of true.
     */
    private static final String LOAD_MORE_TAG = "S_TAG_LOAD_MORE_DATA";
    /**
     * carmodel_fragment_car_vr_detail
     */
    private Unbinder unbinder;
    /* *
     * car_vr_rlv
     */
    private RecyclerView recyclerView;
    /* *
     * refresh_layout
     */
    private BPRefreshLayout refreshLayout;
    /* *
     * empty_view
     */
    private View emptyView;
    /* *
     * carmodel_container
     */
    private FrameLayout container;
    private View rootView;
    private Bundle arguments;
    private String modelId;
    /**
     * One-shot flag, cleared once this page has loaded on its own selection in setupViews or
     * refreshIfSelected, so selecting the tab again does not reload it.
     */
    private boolean needsInitialLoad = true;
    private Map<String, String> extraParams = new LinkedHashMap<>();
    private CarBaseImageAdapter adapter;
    /**
     * Next page to request on load more. It stays 1 until a refresh returns a full page of 20, so
     * onLoadmore treats 1 as nothing more to load. For example, 20 items on refresh make it 2, and
     * 20 more on load more make it 3.
     */
    private int pageNo = 1;
    private Loading loading;
    /**
     * True until the first non-empty refresh succeeds. While true, a refresh start shows the full
     * loading state, and refreshIfSelected requests directly instead of calling autoRefresh.
     */
    private boolean refreshPending = true;
    private CarVRDetailFragment.ScrollListener scrollListener;
    /**
     * This page's own tab tag and the tag selected when the parent opened; when they match,
     * ignoring case, setupViews loads data immediately.
     */
    private String pageTag = "";
    private String onSelectedTag = "";

    /**
     * 生成本类的新实例对象
     *
     * @return 新生成的CarVRDetailFragment对象
     */
    public final static CarVRDetailFragment newInstance(String pageTag, String onSelectedTag, String modelId) {
        // The values travel in the arguments bundle, and onCreate reads them back under the same
        // keys, so the two places must agree.
        CarVRDetailFragment fragment = new CarVRDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageTag", pageTag);
        bundle.putString("onSelectedTag", onSelectedTag);
        bundle.putString("ModelId", modelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance, since this line throws when there are no
        // arguments; ModelId has no default and may be null.
        arguments = getArguments();
        pageTag = arguments.getString("pageTag", "");
        onSelectedTag = arguments.getString("onSelectedTag", "");
        modelId = arguments.getString("ModelId");
        // extraParams keeps the model id under RequestParams2.modelIdUpper, while refreshData and
        // onLoadmore pass modelId straight to buildParams.
        extraParams.put(RequestParams2.modelIdUpper, modelId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.carmodel_fragment_car_vr_detail, container, false);
        // Binds through ButterKnife while the views below are still looked up by id; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.car_vr_rlv);
        refreshLayout = (BPRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyView.setOnClickListener(this);
        this.container = (FrameLayout) rootView.findViewById(R.id.carmodel_container);
        // The loading overlay sits inside carmodel_container and is driven from the request
        // callbacks.
        loading = Loading.create(getContext(), this.container);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * 内部滚动事件
     *
     * @param listener
     */
    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    private void setupViews() {
        refreshLayout.init();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Movement within the system touch slop in either direction is ignored, so small jitters
        // do not flip the reported direction.
        final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (null != scrollListener) {
                    // With a slop of 8 px, a dy of -12 reports false, a dy of 12 reports true, and
                    // a dy of 5 reports nothing.
                    if (dy < -touchSlop) {
                        scrollListener.onScrollDirectionChanged(false);
                    } else if (dy > touchSlop) {
                        scrollListener.onScrollDirectionChanged(true);
                    }
                }
            }
        });
        recyclerView.setAdapter(getAdapter());
        // Only the page whose tag matches the initially selected tag loads here; the others wait
        // for onResult when their tab is chosen.
        if (pageTag.equalsIgnoreCase(onSelectedTag)) {
            // 自动刷新数据
            refreshData();
            needsInitialLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Creates the adapter on first use, so setupViews and the request callbacks share one
     * instance.
     */
    public CarBaseImageAdapter getAdapter() {
        if (null == adapter) {
            adapter = new CarVRListAdapter(getContext());
        }
        return adapter;
    }

    @Override
    public void onRequestStart(String identifier) {
        switch (identifier) {
            case REFRESH_TAG:
                // The full loading state appears only until the first successful refresh; after
                // that a refresh starts without it.
                if (refreshPending) {
                    loading.setStatus(Loading.Status.START);
                }
                break;
            case LOAD_MORE_TAG:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String identifier, Object object) {
        // Both tags expect a CarRelatedVRResponseBean, and the cast runs before the switch.
        List<CarRelatedVRBean> data = ((CarRelatedVRResponseBean) object).getDataList();
        switch (identifier) {
            case REFRESH_TAG:
                onRefreshSuccess(data);
                break;
            case LOAD_MORE_TAG:
                onLoadMoreSuccess(data);
                break;
        }
    }

    private void onLoadMoreSuccess(List<CarRelatedVRBean> dataList) {
        // The footer animation is finished first, whatever the reply holds.
        refreshLayout.finishLoadmore();
        if (null != dataList && dataList.size() > 0) {
            loading.setStatus(Loading.Status.SUCCESS);
            getAdapter().setData(dataList, false);
            // A page of exactly 20 is taken to mean more may follow; any shorter page ends paging
            // and shows the no-more-data footer.
            if (dataList.size() == 20) {
                pageNo++;
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
            if (getAdapter().getItemCount() > 0) {
                // 当前已经有数据可展示
            } else {

            }
        }
    }

    private void onRefreshSuccess(List<CarRelatedVRBean> dataList) {
        refreshLayout.finishRefresh();
        if (null != dataList && dataList.size() > 0) {
            // Cleared only when data arrived, so an empty first refresh keeps later refreshes
            // showing the loading state.
            refreshPending = false;
            loading.setStatus(Loading.Status.SUCCESS);
            getAdapter().setData(dataList, true);
            // Reset before the size check, so after a refresh pageNo is 2 for a full page and 1
            // otherwise, whatever it held before.
            pageNo = 1;
            if (dataList.size() == 20) {
                pageNo++;
                refreshLayout.setEnableLoadmore(true);
            } else {
                // Load more is left enabled but marked finished; a later onLoadmore with pageNo 1
                // also ends with no more data.
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
            if (getAdapter().getItemCount() > 0) {
                // 当前已经有数据可展示
            } else {
                // Shown only when nothing is on screen yet; an empty refresh over existing items
                // leaves the list as it is.
                loading.showStatus(Loading.Status.EMPTY, "暂无VR", "");
            }
        }
    }

    @Override
    public void onRequestFail(String identifier, Throwable t) {
        switch (identifier) {
            case REFRESH_TAG:
                // A failed refresh and a failed load more differ only in which layout animation is
                // finished.
                showFailure(true);
                break;
            case LOAD_MORE_TAG:
                showFailure(false);
                break;
        }
    }

    /**
     * 刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshData();
    }

    /**
     * Always asks for page 1 with this page's tag; REFRESH_TAG routes the reply to
     * onRefreshSuccess or showFailure(true).
     */
    private void refreshData() {
        // With no presenter, nothing is requested. pageNo resets to 1 only when the refresh succeeds.
        if (null != presenter) {
            ((DetailPresenter) presenter).request(REFRESH_TAG, ((DetailPresenter) presenter).buildParams(modelId, 1, pageTag));
        }
    }

    /**
     * 加载更多
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The footer is finished at once; onLoadMoreSuccess finishes it again when the reply
        // arrives.
        refreshlayout.finishLoadmore();
        // A pageNo of 1 means no full page has been loaded yet, so there is nothing further to
        // request.
        if (pageNo != 1) {
            ((DetailPresenter) presenter).request(LOAD_MORE_TAG, ((DetailPresenter) presenter).buildParams(modelId, pageNo, pageTag));
        } else {
            refreshlayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onResult(String message) {
        refreshIfSelected(message);
    }

    /**
     * 是否刷新
     *
     * @param message 已经选中的Tag
     */
    private void refreshIfSelected(String message) {
        // Runs at most once per fragment instance, and only for a message equal to this page's
        // tag.
        if (pageTag.equalsIgnoreCase(message) && needsInitialLoad) {
            if (refreshPending) {
                refreshData();
            } else {
                // Once data has been shown, reloading goes through the refresh layout so its
                // pull-to-refresh header is used.
                refreshLayout.autoRefresh();
            }
            needsInitialLoad = false;
        }
    }

    private void showFailure(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }

        // With nothing on screen, the loading overlay is dismissed and the tappable empty view
        // takes its place. With items already shown, a toast reports the network error and the
        // list stays.
        if (getAdapter().getItemCount() == 0) {
            // 展示错误界面
            loading.setStatus(Loading.Status.SUCCESS);
            showEmptyView();
        } else {

            ToastUtils.show("网络异常");
        }
    }

    /**
     * 隐藏空白缺省页
     */
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * 显示空白缺省页
     */
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the empty view hides it and asks the refresh layout to refresh again.
        if (R.id.empty_view == id) {
            hideEmptyView();
            // 刷新数据
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Set through setScrollListener by the host to learn the list's scroll direction; no call is
     * made while it is null.
     */
    public interface ScrollListener {
        /**
         * 滚动状态
         *
         * @param isScrollUp {@code true}是向上滚
         *                   {@code false}是向下滚
         */
        void onScrollDirectionChanged(boolean isScrollUp);
    }

}
