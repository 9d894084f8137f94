/*
 * Shows a paged, pull-to-refresh list of car images for one page tag, optionally narrowed by
 * filter parameters that arrive through onActivityResult. Each request goes through the presenter
 * with a string tag, and onRequestStart, onRequestSuccess and onRequestFail switch on that tag to
 * pick a handler. The handlers pass results to the presenter's showImages and advance pageNum. The
 * presenter's item list drives both the MultiTypeAdapter and the grid span lookup. Loading begins
 * at view creation only when pageTag equals selectedTag; otherwise it waits for onResult or
 * refreshIfTagMatches to name this page's tag.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarImageDetailPresenter;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.ralvadex.carmodel.adapter.multi_type_adapter.ImageVrHeaderAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OfficialImageGroupAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.HideImageAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.ImageGroupHeaderAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarImageInnerAdapter;
import com.ralvadex.carmodel.bean.CarRelatedImageResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupHeaderTextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupHideItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageHeaderVrBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeOfficialImageGroupItemBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.inc.StringCallback;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarImageDetailFragment extends BaseCarModelFragment implements
        View.OnClickListener,
        HideImageAdapter.OnShowAllClickListener,
        StringCallback,
        Loading.OnReloadListener,
        OnLoadmoreListener,
        OnRefreshListener {
    /**
     * The presenter reports back under these tags and the callbacks switch on them; a tag starting
     * with GET_OTHER_IMG_TAG is an album result whose remaining text is read as an insert index.
     */
    private static final String REFRESH_DATA_TAG = "S_TAG_REFRESH_DATA";
    private static final String LOAD_MORE_DATA_TAG = "S_TAG_LOAD_MORE_DATA";
    private static final String FILTER_REFRESH_DATA_TAG = "S_TAG_FILTER_REFRESH_DATA";
    private static final String FILTER_LOAD_MORE_DATA_TAG = "S_TAG_FILTER_LOAD_MORE_DATA";
    private static final String GET_OTHER_IMG_TAG = "S_TAG_GET_OTHER_IMG"; //获取其他图集
    private String modelId;
    private String styleId;
    CarBaseImageAdapter adapter;
    private FilterListener filterListener; // 拿到筛选的口令
    private Unbinder unbinder;
    private BPRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Filter values merged into every request while isFilterMode is true; onActivityResult
     * replaces the whole map, and insertion order is kept.
     */
    private Map<String, String> filterParams = new LinkedHashMap<>();
    private Loading loadingView;
    private FrameLayout container;
    /**
     * Guards handleFilterTag so only the first matching onResult starts a load; onActivityResult
     * sets it back to true so the next match loads filtered data.
     */
    private boolean isFirstLoad = true; //是不是第一次加载数据
    private boolean isFilterMode = false;//是不是筛选模式
    /**
     * Page sent with each request: requestRefresh resets it to 1 and each non-empty success adds
     * one, so a load-more after the first page asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Marks a refresh that should show the full-screen loading state; onRequestStart clears it
     * when it shows START.
     */
    private boolean isRequestPending = false;
    private View rootView;
    private String pageTag = ""; //当前的口令
    private String selectedTag = ""; //选中的口令
    private MultiTypeAdapter multiTypeAdapter; //适配器
    private View emptyFilterView;
    private int reserved = 0;

    public CarImageDetailFragment() {

    }

    /**
     * onCreate reads these argument keys back; with no styleId key it falls back to its default.
     */
    public static CarImageDetailFragment newInstance(String tag, String modelId, String selectedTag) {
        CarImageDetailFragment fragment = new CarImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageTag", tag);
        bundle.putString("ModelId", modelId);
        bundle.putString("onSelectedTag", selectedTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CarImageDetailFragment newInstanceWithStyle(String tag, String modelId, String selectedTag, String styleId) {
        CarImageDetailFragment fragment = new CarImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageTag", tag);
        bundle.putString("ModelId", modelId);
        bundle.putString("styleId", styleId);
        bundle.putString("onSelectedTag", selectedTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * onClick calls this listener without a null check, so one must be set before the reset button
     * can be used.
     */
    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public CarImageDetailPresenter createPresenter() {
        return new CarImageDetailPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Expects arguments from one of the factory methods; modelId has no default and can be
        // null.
        modelId = bundle.getString("ModelId");
        pageTag = bundle.getString("pageTag", "");
        selectedTag = bundle.getString("onSelectedTag", "");
        styleId = bundle.getString("styleId", "");
        //缓存页面参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("refid", modelId);
        params.put("ptitle", "tupianye");
        Eventor.cachePageParams(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.carmodel_fragment_car_image_detail, container, false);
        // This binding is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        this.container = (FrameLayout) rootView.findViewById(R.id.carmodel_container);
        // The loading overlay sits over the container, and its reload taps come back to reload().
        loadingView = Loading.create(getContext(),this.container);
        loadingView.setOnReloadListener(this);
        refreshLayout = (BPRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rlv_car_image);
        emptyFilterView = rootView.findViewById(R.id.car_filter_empty_view);
        emptyFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击事件，防止穿透到下层
            }
        });
        // The reset button inside the empty view is handled by onClick.
        emptyFilterView.findViewById(R.id.empty_filter_view_reset).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The refresh layout must be set up before the first request, because the result handlers
        // call finishRefresh and finishLoadmore on it.
        refreshLayout.init();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(this);
        setupRecyclerView();
        // The flag is set even when no request follows, so a later handleFilterTag only needs
        // requestRefresh and the first START still shows the overlay. Only the page whose tag
        // matches selectedTag, ignoring case, loads at once.
        isRequestPending = true;
        if (pageTag.equalsIgnoreCase(selectedTag)) {
            requestRefresh();
            isFirstLoad = false;
        }
    }

    private void setupRecyclerView() {
        //添加监听滑动
       int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (filterListener != null) {
                    //注意：向上滚动时，dy<0；向下滚动时，dy>0
                    // 距离不够不做处理
                    if (dy < -touchSlop) {
                        filterListener.onScrollDirectionChanged(false);
                    } else if (dy > touchSlop) {
                        filterListener.onScrollDirectionChanged(true);
                    }
                }
            }
        });
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // The span lookup indexes presenter.getItems() by adapter position, so the adapter is
        // given that same list before it is attached.
        getMultiTypeAdapter().setItems(((CarImageDetailPresenter) presenter).getItems());
        recyclerView.setAdapter(getMultiTypeAdapter());
        // In the 3-column grid, single-cell items get 20dp on the left in column 0, 1dp on each
        // side in column 1 and 20dp on the right in column 2; full-width headers get no offset.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

            private int spanCount = 3;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, recyclerView, state);
                // A new manager is built on every call just to reach its span lookup, which reads
                // the presenter's items. For items [header, img, img, img], position 1 has span 1
                // and index 0, so it gets 20dp left, and position 3 has index 2, so it gets 20dp
                // right.
                RecyclerView.LayoutManager layoutManager = createLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                    int position = recyclerView.getChildAdapterPosition(view);
                    GridLayoutManager.SpanSizeLookup spanSizeLookup = gridManager.getSpanSizeLookup();
                    int spanSize = spanSizeLookup.getSpanSize(position);
                    int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);

                    if (spanSize == 1) {
                        if (spanIndex == 0) {
                            outRect.left = ResourceUtils.dpToPx(20.0F);
                        } else if (spanIndex == 1) {
                            outRect.left = ResourceUtils.dpToPx(1.0F);
                            outRect.right = ResourceUtils.dpToPx(1.0F);
                        } else if (spanIndex == 2) {
                            outRect.right = ResourceUtils.dpToPx(20.0F);
                        }
                    }
                }
            }
        };
        // Same tag set that createLayoutManager turns into a grid, so the decoration is added only
        // where grid offsets apply.
        if ("IMAGE_OUTWARD".equalsIgnoreCase(pageTag) ||
                "IMAGE_INNER_FRONT".equalsIgnoreCase(pageTag) ||
                "IMAGE_INNER_BEHIND".equalsIgnoreCase(pageTag) ||
                "IMAGE_GRAPHIC".equalsIgnoreCase(pageTag) ||
                "IMAGE_CHE_ZHAN".equalsIgnoreCase(pageTag)) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * The five image tags get a 3-column grid; every other tag gets a plain vertical list.
     */
    private RecyclerView.LayoutManager createLayoutManager() {
        RecyclerView.LayoutManager layoutManager = null;
        if ("IMAGE_OUTWARD".equalsIgnoreCase(pageTag) ||
                "IMAGE_INNER_FRONT".equalsIgnoreCase(pageTag) ||
                "IMAGE_INNER_BEHIND".equalsIgnoreCase(pageTag) ||
                "IMAGE_GRAPHIC".equalsIgnoreCase(pageTag) ||
                "IMAGE_CHE_ZHAN".equalsIgnoreCase(pageTag)) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Text group headers and VR headers take all 3 columns, and any other item
                    // takes one cell, so images fill rows of three.
                    if (((CarImageDetailPresenter) presenter).getItems().get(position) instanceof MultiTypeImageGroupHeaderTextBean ||
                            ((CarImageDetailPresenter) presenter).getItems().get(position) instanceof MultiTypeImageHeaderVrBean) {
                        return 3; //分成多少份
                    }
                    return 1;
                }
            });
            layoutManager = gridLayoutManager;
        } else {
            layoutManager = new LinearLayoutManager(getContext());
        }
        return layoutManager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        this.unbinder.unbind();
    }

    /**
     * 开始刷新
     *
     * @param tag
     */
    @Override
    public void onRequestStart(String tag) {
        // Only a plain refresh can show START, and only once per pending flag, so pull-to-refresh,
        // filter refresh and load-more keep the list visible.
        switch (tag) {
            case REFRESH_DATA_TAG:
                if (isRequestPending) {
                    isRequestPending = false;
                    loadingView.setStatus(Loading.Status.START);
                }
                break;
        }
    }

    /**
     * 请求成功，按Tag分发处理；其他图集的结果单独处理
     *
     * @param tag
     * @param response
     */
    @Override
    public void onRequestSuccess(String tag, Object response) {
        // SUCCESS is set for every tag before dispatch, album loads included, so the overlay is
        // hidden whatever the result.
        loadingView.setStatus(Loading.Status.SUCCESS);
        if (response instanceof CarRelatedImageResponseBean) {
            CarRelatedImageResponseBean responseBean = (CarRelatedImageResponseBean) response;
            switch (tag) {
                case REFRESH_DATA_TAG: //开始拿数据
                    handleRefreshResult(responseBean);
                    break;
                case FILTER_REFRESH_DATA_TAG:
                    handleFilterRefresh(responseBean);//刷新筛选的参数
                    break;
                case LOAD_MORE_DATA_TAG: //更多数据
                    handleLoadMore(responseBean);
                    break;
                // Filtered load-more shares the handler, since the two differ only in request
                // parameters.
                case FILTER_LOAD_MORE_DATA_TAG:
                    handleLoadMore(responseBean);
                    break;
                default:
                    break;
            }
        }
        // An album list is inserted at the index parsed from the tag: a suffix of 18 inserts at
        // 18, while a suffix of 3, or one that does not parse and gives 0, inserts nothing because
        // of the check against 15.
        if (tag.startsWith(GET_OTHER_IMG_TAG) && response instanceof List) { //获取其他图集
            int index = 0;
            ArrayList dataList = (ArrayList) response; //临时图片的List
            index = parsePageIndex(tag);
            if (index >= 15) {
                ((CarImageDetailPresenter) presenter).insertImages(index, dataList); // 向图集中插入数据
            }

        }
    }

    /**
     * 从Tag中解析出页码
     *
     * @param tag
     * @return
     */
    private int parsePageIndex(String tag) {
        // Removes every occurrence of the prefix and parses the rest; a null tag, an empty
        // remainder or non-digits all give 0, and parse errors are only printed.
        int index = 0;
        if (tag != null) {
            tag = tag.replace(GET_OTHER_IMG_TAG, "");
            try {
                index = Integer.parseInt(tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return index;
    }

    /**
     * 处理加载更多
     *
     * @param responseBean
     */
    private void handleLoadMore(CarRelatedImageResponseBean responseBean) {
        // The spinner stops first so it also ends on an empty page; an empty page leaves pageNum
        // unchanged, so the next load-more asks for the same page again.
        refreshLayout.finishLoadmore();
        if (responseBean == null || responseBean.getList() == null || responseBean.getList().size() <= 0) {
            ((CarImageDetailPresenter) presenter).getItems().size();
            return;
        }
        ((CarImageDetailPresenter) presenter).showImages(responseBean, pageTag, false, getMultiTypeAdapter(), false);
        pageNum++;
        refreshLayout.setEnableLoadmore(true);
    }

    /**
     * 处理筛选结果刷新
     *
     * @param responseBean
     */
    private void handleFilterRefresh(CarRelatedImageResponseBean responseBean) {
        // The spinner and overlay finish before the result is checked, so the empty-filter view is
        // the only visible state on an empty result.
        refreshLayout.finishRefresh();
        loadingView.setStatus(Loading.Status.SUCCESS);
        // 筛选结果为空时处理
        if (responseBean == null || responseBean.getList() == null || responseBean.getList().size() <= 0) {
            // With items already shown, an empty filter result shows the empty view only for the
            // three filterable tags, and other tags keep their old items; with no items it is
            // shown for any tag.
            if (((CarImageDetailPresenter) presenter).getItems().size() > 0) {
                if ("IMAGE_OUTWARD".equalsIgnoreCase(pageTag) ||
                        "IMAGE_INNER_FRONT".equalsIgnoreCase(pageTag) ||
                        "IMAGE_INNER_BEHIND".equalsIgnoreCase(pageTag)) {
                    //图片为空页处理
                    showEmptyView();
                }
            } else {
                showEmptyView();
            }
        } else {
            // The empty view is hidden before new results are drawn, so a view left from an
            // earlier empty filter does not cover them.
            hideEmptyView();
            ((CarImageDetailPresenter) presenter).showImages(responseBean, pageTag, true,getMultiTypeAdapter(), true);
            pageNum++;
        }
    }

    /**
     * 处理刷新结果
     *
     * @param responseBean
     */
    private void handleRefreshResult(CarRelatedImageResponseBean responseBean) {
        refreshLayout.finishRefresh();
        loadingView.setStatus(Loading.Status.SUCCESS);
        // An empty plain refresh keeps any existing items and shows a toast, or shows the EMPTY
        // overlay when there are none; pageNum stays at 1.
        if (responseBean == null || responseBean.getList() == null || responseBean.getList().size() <= 0) {
            if (((CarImageDetailPresenter) presenter).getItems().size() > 0) {
                ToastUtils.show("数据解析异常");
            } else {
                loadingView.setStatus(Loading.Status.EMPTY, "暂无图片", "");
            }
        } else {
            ((CarImageDetailPresenter) presenter).showImages(responseBean, pageTag, true, getMultiTypeAdapter(), false);
            pageNum++;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Refresh failures stop the refresh spinner and load-more failures stop the load spinner;
        // any other tag, album loads included, is handled as a refresh.
        switch (tag) {
            case REFRESH_DATA_TAG:
            case FILTER_REFRESH_DATA_TAG:
                finishLoading(true);
                break;
            case LOAD_MORE_DATA_TAG:
            case FILTER_LOAD_MORE_DATA_TAG:
                finishLoading(false);
                break;
            default:
                finishLoading(true);
                break;
        }
    }

    private void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
        // The error overlay, whose reload calls refreshData, appears only when there is nothing to
        // show; otherwise the items stay and a toast appears.
        if (((CarImageDetailPresenter) presenter).getItems().size() == 0) {
            loadingView.setStatus(Loading.Status.ERROR);
        } else {
            ToastUtils.show("网络异常");
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestRefresh();
    }

    private void requestRefresh() {
        // Starts again from page 1. Filter mode builds params without styleId and then overlays
        // filterParams, replacing any key with the same name; otherwise the style-aware builder is
        // used.
        pageNum = 1;
        RequestParams2 requestParams;
        if (isFilterMode) {
            requestParams = ((CarImageDetailPresenter) presenter).buildImageParams(modelId, pageNum, pageTag);
            requestParams.getValues().putAll(filterParams);
            ((CarImageDetailPresenter) presenter).loadRelatedImages(FILTER_REFRESH_DATA_TAG, requestParams, true);
        } else {
            requestParams = ((CarImageDetailPresenter) presenter).buildStyleImageParams(modelId, pageNum, styleId, pageTag);
            ((CarImageDetailPresenter) presenter).loadRelatedImages(REFRESH_DATA_TAG, requestParams, false);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        requestLoadMore();
    }

    /**
     * Uses the current pageNum, which after each non-empty success already points at the next
     * page.
     */
    private void requestLoadMore() {
        RequestParams2 requestParams;
        if (isFilterMode) {
            requestParams = ((CarImageDetailPresenter) presenter).buildImageParams(modelId, pageNum, pageTag);
            requestParams.getValues().putAll(filterParams);
            ((CarImageDetailPresenter) presenter).loadRelatedImages(FILTER_LOAD_MORE_DATA_TAG, requestParams, false);
        } else {
            requestParams = ((CarImageDetailPresenter) presenter).buildStyleImageParams(modelId, pageNum, styleId, pageTag);
            ((CarImageDetailPresenter) presenter).loadRelatedImages(LOAD_MORE_DATA_TAG, requestParams, false);

        }
    }

    @Override
    public void onClick(View v) {
        // Reset hides the empty view, tells the listener, leaves filter mode and reloads with the
        // overlay; filterParams is kept but ignored until filter mode is turned on again.
        int i = v.getId();
        if (i == R.id.empty_filter_view_reset) {
            hideEmptyView();
            filterListener.onTagChanged(pageTag);
            isFilterMode = false;
            refreshData();
        }
    }

    public void refreshData() {
        // Same as requestRefresh, except that it marks the request pending so onRequestStart shows
        // the START overlay.
        isRequestPending = true;
        requestRefresh();
    }

    @Override
    public void onResult(String tag) {
        handleFilterTag(tag);
    }

    /**
     * Acts only for this page's tag and only while isFirstLoad is true. A null refreshLayout means
     * the view is not created yet, so nothing loads and isFirstLoad stays true for a later call.
     */
    private void handleFilterTag(String tag) {
        if (pageTag.equalsIgnoreCase(tag)) {
            if (!isFirstLoad) return;
            if (refreshLayout == null)
                return;
            if (isRequestPending) {
                requestRefresh();
            } else {
                refreshData();
            }
            isFirstLoad = false;
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // The condition reduces to status being ERROR, so a tap on the EMPTY overlay does nothing.
        if (status != Loading.Status.EMPTY && status == Loading.Status.ERROR) {
            refreshData();
        }
    }

    /**
     * Leaves filter mode and drops the stored filter values, so the next refresh uses the
     * style-aware plain request.
     */
    public void clearFilter() {
        isFilterMode = false;
        clearFilterParams();
    }

    public void clearFilterParams() {
        filterParams.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the three filterable tags take the result. Filter mode and isFirstLoad are armed
        // without sending a request, so the filtered refresh starts at the next matching onResult;
        // the extra is cast without a type check.
        if (data == null) return;
        Map<String, String> paramsMap = (Map<String, String>) data.getSerializableExtra("extra_data");
        if (paramsMap == null) return;
        if ("IMAGE_OUTWARD".equalsIgnoreCase(pageTag) ||
                "IMAGE_INNER_FRONT".equalsIgnoreCase(pageTag) ||
                "IMAGE_INNER_BEHIND".equalsIgnoreCase(pageTag)) {
            isFirstLoad = true;
            isFilterMode = true;
            clearFilterParams();
            filterParams.putAll(paramsMap);
        }
    }

    /**
     * 是否刷新数据
     *
     * @param tag
     */
    public void refreshIfTagMatches(String tag) {
        // Refreshes whenever the tag matches and clears isFirstLoad, so a later matching onResult
        // does not load a second time.
        if (pageTag.equalsIgnoreCase(tag)) {
            isFirstLoad = false;
            refreshData();
        }
    }

    public void showEmptyView() {
        emptyFilterView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        emptyFilterView.setVisibility(View.GONE);
    }

    /**
     * Created once, on first use in setupRecyclerView, with one binder for each item bean class;
     * HideImageAdapter reports its show-all clicks to this fragment.
     */
    public MultiTypeAdapter getMultiTypeAdapter() {
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.register(MultiTypeImageHeaderVrBean.class, new ImageVrHeaderAdapter(getContext()));//VR
            multiTypeAdapter.register(MultiTypeImageGroupHeaderTextBean.class, new ImageGroupHeaderAdapter(getContext())); //文案头
            multiTypeAdapter.register(MultiTypeImageGroupItemBean.class, new CarImageInnerAdapter(getContext()));
            multiTypeAdapter.register(MultiTypeOfficialImageGroupItemBean.class, new OfficialImageGroupAdapter(getContext()));//官方图集
            multiTypeAdapter.register(MultiTypeImageGroupHideItemBean.class, new HideImageAdapter(getContext(), this));
        }
        return multiTypeAdapter;
    }

    /**
     * 点击查看更多
     */
    @Override
    public void onShowAllClick(int position, String imageUrl, String type, String relatedIds) {
        // The click is reported before the album request, and the result comes back to
        // onRequestSuccess under a tag that starts with GET_OTHER_IMG_TAG.
        EventReporter.trackRefTypeClick("zhankaigengduo", modelId, "car_model");
        ((CarImageDetailPresenter) presenter).loadAlbumImages(GET_OTHER_IMG_TAG, position, imageUrl, type, relatedIds);
    }

    /**
     * 刷新列表
     */
    public void notifyAdapterChanged() {
        // Does nothing until getMultiTypeAdapter has created the adapter.
        if (multiTypeAdapter != null) {
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * onTagChanged is called on filter reset with this page's tag; onScrollDirectionChanged gets
     * true when dy exceeds the touch slop and false when it is below its negative.
     */
    public interface FilterListener {

        void onTagChanged(String currentTag);

        void onScrollDirectionChanged(boolean down);
    }
}
