/*
 * Loads the first and only page of up to 40 viewed series through FootPrintsPresenter and shows
 * them in a list with a Loading overlay. The first load and the overlay's retry ask with the cache
 * allowed, a pull to refresh asks without it, and each answer comes back through onRequestSuccess
 * or onRequestFail. The presenter's loading flag is reused to mean that a stored copy from disk is
 * already on screen, which keeps a later failure from covering it with the error view.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.FootPrintsPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FootPrintsAdapter;
import com.ralvadex.carmodel.bean.FootPrintsBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览足迹: the series the user has looked at, as the personal centre shows them (the car model
 * service's getFootPrintsFragment). A tap opens the series' page.
 */
public class FootPrintsFragment extends BaseCarModelFragment<FootPrintsPresenter>
        implements FootPrintsAdapter.OnItemClickListener, Loading.OnReloadListener, OnRefreshListener {
    private static final String TAG_FOOT_PRINTS = "S_TAG_GET_FOOT_PRINTS";
    private static final int FIRST_PAGE = 1;
    private static final int PAGE_SIZE = 40;

    private RecyclerView recyclerView;
    private BPRefreshLayout refreshLayout;
    private Loading loading;
    private FootPrintsAdapter adapter;
    private final List<FootPrintsBean> footPrints = new ArrayList<>();

    public FootPrintsFragment() {
        setPtitle("liulanzuji");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.carmodel_fragment_favorite, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.carmodel_recycler_view);
        refreshLayout = (BPRefreshLayout) view.findViewById(R.id.carmodel_favorite_bpr);
        loading = Loading.create(getParentActivity(), (ViewGroup) view.findViewById(R.id.main_content));
        loading.setOnReloadListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getParentActivity()));
        adapter = new FootPrintsAdapter(getParentActivity(), footPrints);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Load more is turned off, as only FIRST_PAGE with PAGE_SIZE rows is ever asked.
        refreshLayout.init();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(this);
        // The overlay is started before the first request so the empty list is not seen while it
        // runs.
        loading.setStatus(Loading.Status.START);
        loadFootPrints(true);
    }

    private void loadFootPrints(boolean withCache) {
        // The flag is cleared before each request, so it only tells of a disk copy delivered for
        // this request.
        presenter.setLoading(false);
        presenter.loadFootPrints(TAG_FOOT_PRINTS, FIRST_PAGE, PAGE_SIZE, withCache);
    }

    @Override
    public FootPrintsPresenter createPresenter() {
        return new FootPrintsPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        // The refresh header is stopped before the checks, so it stops even for a result that is
        // then ignored.
        refreshLayout.finishRefresh();
        if (!TAG_FOOT_PRINTS.equals(tag) || !(result instanceof CacheResult)) {
            return;
        }
        CacheResult cacheResult = (CacheResult) result;
        Object data = cacheResult.getData();
        // Only a wrapped HttpResult with status 1 counts; anything else shows the error view, and
        // only when nothing is listed and no disk copy came first.
        if (!(data instanceof HttpResult) || ((HttpResult) data).status != 1) {
            if (!presenter.isLoading() && footPrints.isEmpty()) {
                loading.setStatus(Loading.Status.ERROR, "网络错误", "重试");
            }
            return;
        }
        if (cacheResult.getFrom() == ResultFrom.Disk) {
            // A stored list is on screen, so a failed request leaves it there.
            presenter.setLoading(true);
        }
        // The list is replaced whole, so a network answer after the disk copy overwrites it rather
        // than adding to it; data that is not a List leaves it empty and leads to the empty view.
        footPrints.clear();
        Object list = ((HttpResult) data).data;
        if (list instanceof List) {
            footPrints.addAll((List<FootPrintsBean>) list);
        }
        adapter.notifyDataSetChanged();
        if (footPrints.isEmpty()) {
            loading.setStatus(Loading.Status.EMPTY, "暂无浏览足迹", "");
        } else {
            loading.setStatus(Loading.Status.SUCCESS);
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        refreshLayout.finishRefresh();
        // A failure shows the error view only when the list is empty and no disk copy was shown
        // for this request.
        if (TAG_FOOT_PRINTS.equals(tag) && !presenter.isLoading() && footPrints.isEmpty()) {
            loading.setStatus(Loading.Status.ERROR, "网络错误", "重试");
        }
    }

    @Override
    public void onFootPrintClick(View view, int position, FootPrintsBean bean) {
        // position is 0-based and is reported 1-based.
        EventReporter.trackPosCarClick(position + 1, String.valueOf(bean.getSerialId()), "car_model");
        startActivity(CarModelIntroduceActivity.createIntent(getParentActivity(), String.valueOf(bean.getSerialId()), bean.getSerialName()));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull to refresh skips the cache and keeps the current list on screen until the answer
        // arrives.
        loadFootPrints(false);
    }

    @Override
    public void reload(Loading.Status status) {
        // Retry shows the overlay again and, like the first load, allows the cache.
        loading.setStatus(Loading.Status.START);
        loadFootPrints(true);
    }
}
