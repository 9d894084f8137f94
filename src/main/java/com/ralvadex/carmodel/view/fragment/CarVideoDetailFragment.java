/*
 * Shows one tab's list of related videos for a car model and manages its refresh, loading and
 * empty states. Requests go through a CarVideoOutWardPresenter with a refresh or load-more tag,
 * and the same tag comes back in onRequestStart, onRequestSuccess or onRequestFail. Those
 * callbacks fill the adapter and switch the overlays. Loading is lazy: the page fetches only when
 * its pageTag matches the tag selected at setup, or a matching name arrives through onResult, and
 * needLoad limits this to once per instance. Vertical scrolls beyond the touch slop are reported
 * to an optional ScrollListener.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarVideoOutWardPresenter;

import android.content.res.Configuration;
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
import com.ralvadex.carmodel.adapter.CarVideoOutWardAdapter;
import com.ralvadex.carmodel.bean.CarRelatedVideoGroupBean;
import com.ralvadex.carmodel.bean.CarRelatedVideoResponseBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.inc.StringCallback;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drarono.library.ylog.LogUtils;

import java.util.HashMap;
import java.util.List;

public class CarVideoDetailFragment extends BaseCarModelFragment
        implements View.OnClickListener, StringCallback, Loading.OnReloadListener,
        OnLoadmoreListener, OnRefreshListener {

    /**
     * These tags are passed to loadRelatedVideos and returned in each request callback, where the
     * switch statements compare against these exact strings to tell a refresh from a page append.
     */
    private static final String REFRESH_TAG = "S_TAG_REFRESH_DATA";
    private static final String LOAD_MORE_TAG = "S_TAG_LOAD_MORE_DATA";
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    private Unbinder unbinder;
    private String modelId;
    private BPRefreshLayout refreshLayout;
    /**
     * Starts true and is only ever set to false, by setupList or loadIfSelected, so each instance
     * triggers its lazy load at most once.
     */
    private boolean needLoad = true;
    private boolean loadPending = false;
    /**
     * Stays true until a refresh returns at least one group; while true, a refresh shows the full
     * loading status and loadIfSelected calls refreshData directly instead of autoRefresh.
     */
    private boolean firstPage = true;
    /**
     * Sent as the page number in every request and incremented after each non-empty response of
     * either kind; after the first successful refresh it is 2, so the next pull-to-refresh
     * requests page 2.
     */
    private int pageIndex = 1;
    private View rootView;
    private CarBaseImageAdapter adapter;
    private Loading loadingView;
    private FrameLayout container;
    private ScrollListener scrollListener;
    private String pageTag = "";
    private String onSelectedTag = "";
    private View emptyView;

    @Override
    public Object getPresenter() {
        return createDetailPresenter();
    }

    public interface ScrollListener {
        void onScrollDirectionChanged(boolean scrollUp);
    }

    @Override
    public BasePresenter createPresenter() {
        return createDetailPresenter();
    }

    /**
     * getPresenter and createPresenter both build a fresh presenter on every call, with this
     * fragment as its request callback.
     */
    public CarVideoOutWardPresenter createDetailPresenter() {
        return new CarVideoOutWardPresenter(this);
    }

    /**
     * The argument keys must match the ones onCreate reads, including the capitalised "ModelId".
     */
    public static final CarVideoDetailFragment newInstance(String pageTag, String onSelectedTag, String modelId) {
        CarVideoDetailFragment fragment = new CarVideoDetailFragment();
        Bundle args = new Bundle();
        args.putString("pageTag", pageTag);
        args.putString("onSelectedTag", onSelectedTag);
        args.putString("ModelId", modelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was created through newInstance; without arguments the bundle is
        // null and the reads below throw.
        Bundle bundle = getArguments();
        pageTag = bundle.getString("pageTag", "");
        onSelectedTag = bundle.getString("onSelectedTag", "");
        modelId = bundle.getString("ModelId");
        // Caches the model id and page title with Eventor for event reporting, before any view
        // exists.
        HashMap<String, Object> map = new HashMap<>();
        map.put("refid", modelId);
        map.put("ptitle","chexingshipinye");
        Eventor.cachePageParams(map);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.carmodel_fragment_car_vedio_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        recyclerView = rootView.findViewById(R.id.car_video_rlv);
        this.container = rootView.findViewById(R.id.carmodel_container);
        emptyView = rootView.findViewById(R.id.empty_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        emptyView.setOnClickListener(this);
        // The loading overlay sits on the container frame, and reload requests from it come back
        // to this fragment.
        loadingView = Loading.create(getContext(), this.container);
        loadingView.setOnReloadListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    private void setupList() {
        refreshLayout.init();
        refreshLayout.setOnRefreshListener(this);
        // Load more is turned off here, so only pull-to-refresh starts requests from the refresh
        // layout.
        refreshLayout.setEnableLoadmore(false);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getOrCreateAdapter());
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        // Scrolls within the slop are ignored: with a slop of 16 px, dy 10 reports nothing, dy 20
        // reports true and dy -20 reports false.
        final int minTouchSlop = viewConfiguration.getScaledTouchSlop();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    if (dy < -minTouchSlop) {
                        // 往下滑动
                        scrollListener.onScrollDirectionChanged(false);
                    } else if (dy > minTouchSlop) {
                        // 往上滑动
                        scrollListener.onScrollDirectionChanged(true);
                    }
                }
            }
        });

        // The initially selected page loads at once and clears needLoad, so a later onResult with
        // the same name does not fetch again.
        if (pageTag.equalsIgnoreCase(onSelectedTag)) {
            refreshData();
            needLoad = false;
        }
    }

    /**
     * Created once per fragment instance; setupList attaches this same adapter again if the view
     * is rebuilt.
     */
    private CarBaseImageAdapter getOrCreateAdapter() {
        if (adapter == null) {
            adapter = new CarVideoOutWardAdapter(getContext(), modelId);
        }
        return adapter;
    }

    @Override
    public void reload(Loading.Status status) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRequestStart(String tag) {
        switch (tag) {
            case REFRESH_TAG:
                // Only the first page shows the full loading status; later refreshes rely on the
                // pull-to-refresh header.
                if (firstPage) {
                    loadingView.setStatus(Loading.Status.START);
                }
                break;
            case LOAD_MORE_TAG:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object response) {
        // Assumes the presenter delivers a CarRelatedVideoResponseBean for both tags.
        CarRelatedVideoResponseBean data = (CarRelatedVideoResponseBean) response;
        List<CarRelatedVideoGroupBean> groups = data.getList();
        switch (tag) {
            case REFRESH_TAG:
                refreshLayout.finishRefresh();
                // A refresh passes true and a load more passes false as setData's second argument.
                if (groups != null && groups.size() > 0) {
                    firstPage = false;
                    loadingView.setStatus(Loading.Status.SUCCESS);
                    getOrCreateAdapter().setData(groups, true);
                    pageIndex++;
                } else if (getOrCreateAdapter().getItemCount() <= 0) {
                    loadingView.showStatus(Loading.Status.EMPTY, "暂无视频", "");
                }
                break;

            case LOAD_MORE_TAG:
                refreshLayout.finishLoadmore();
                if (groups != null && groups.size() > 0) {
                    loadingView.setStatus(Loading.Status.SUCCESS);
                    getOrCreateAdapter().setData(groups, false);
                    pageIndex++;
                } else if (getOrCreateAdapter().getItemCount() <= 0) {
                }
                break;

        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        // Both failures go to onLoadFinished, which stops the matching pull indicator.
        switch (tag) {
            case REFRESH_TAG:
                onLoadFinished(true);
                break;

            case LOAD_MORE_TAG:
                onLoadFinished(false);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void refreshData() {
        // Skips the request when no presenter is set.
        if (null != presenter) {
            RequestParams2 params = ((CarVideoOutWardPresenter) presenter).buildVideoRequestParams(modelId, pageIndex, pageTag);
            ((CarVideoOutWardPresenter) presenter).loadRelatedVideos(REFRESH_TAG, params.values);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMoreData();
    }

    private void loadMoreData() {
        RequestParams2 params = ((CarVideoOutWardPresenter) presenter).buildVideoRequestParams(modelId, pageIndex, pageTag);
        ((CarVideoOutWardPresenter) presenter).loadRelatedVideos(LOAD_MORE_TAG, params.values);
    }

    /**
     * The parent passes a tab's type name here; loadIfSelected fetches only if it matches this
     * page.
     */
    @Override
    public void onResult(String result) {
        loadIfSelected(result);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void loadIfSelected(String videoTabName) {

        // Matching ignores case. Once data exists, autoRefresh plays the header animation and
        // reaches refreshData through onRefresh.
        if (pageTag.equalsIgnoreCase(videoTabName) && needLoad) {
            if (firstPage) {
                refreshData();
            } else {
                refreshLayout.autoRefresh();
            }
            needLoad = false;
        }

    }

    /**
     * With an empty adapter it clears the loading overlay and shows the tappable empty view;
     * otherwise it keeps the items and shows a toast.
     */
    private void onLoadFinished(boolean refresh) {
        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
        if (getOrCreateAdapter().getItemCount() == 0) {
            loadingView.setStatus(Loading.Status.SUCCESS);
            showEmptyView();
        } else {
            ToastUtils.show("网络异常");
        }
    }

    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Hides the empty view and starts autoRefresh, which calls onRefresh and so refreshData.
        if (v.getId() == R.id.empty_view) {
            hideEmptyView();
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.log("LinearLayoutManagerTest", "onDestroy:");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
