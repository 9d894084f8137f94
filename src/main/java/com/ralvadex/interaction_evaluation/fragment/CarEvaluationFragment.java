/*
 * Shows one serial's owner reviews in a single list rebuilt from three sources: the rating card,
 * the car chooser row, and the reviews gathered page by page. Requests go through the presenter
 * with the current tag and car filters. Its callbacks fill the fields and call showItems, which
 * rewrites the adapter's list and ends the loading state. A tag tap or a car picked in the chooser
 * screen restarts at page one, and loading more asks for the page after the last one received.
 */
package com.ralvadex.interaction_evaluation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.R2;
import com.ralvadex.interaction_evaluation.activity.CarAppraiseDetailActivity;
import com.ralvadex.interaction_evaluation.activity.CarAppraiseModelSortActivity;
import com.ralvadex.interaction_evaluation.adapter.EvaluationListAdapter;
import com.ralvadex.interaction_evaluation.bean.CarVideoBean;
import com.ralvadex.interaction_evaluation.bean.ChooseCarBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.EmptyEvaluationBean;
import com.ralvadex.interaction_evaluation.bean.IEvaluationBean;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.interaction_evaluation.bean.MyKobeiAndKobeiList;
import com.ralvadex.interaction_evaluation.bean.MyKobeiListBean;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;
import com.ralvadex.interaction_evaluation.bean.TagBean;
import com.ralvadex.interactionbase.fragment.BaseInteractionFragment;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import presenter2.EvaluationPresenter;
import presenter2.KobeiCallbacks;
import presenter2.ModuleBridge;

/**
 * A serial's owners' reviews: the rating card (score, tags that filter the reviews), the car
 * chooser, then the reviews page by page. A review opens its detail; a review can be liked; the
 * publish entry opens the review form.
 */
public class CarEvaluationFragment extends BaseInteractionFragment<EvaluationPresenter>
        implements KobeiCallbacks.KobeiView, EvaluationListAdapter.EvaluationListener, OnLoadmoreListener {
    /**
     * The request tag comes back as fromType, so a first-page result, which replaces the reviews,
     * can be told from a next-page result, which appends.
     */
    private static final String TAG_FIRST = "firstPage";
    private static final String TAG_MORE = "nextPage";
    private static final int PAGE_SIZE = 10;
    private static final int REQUEST_CAR = 39;

    @BindView(R2.id.interaction_evaluation_list_rv)
    RecyclerView mEvaluationRv;
    @BindView(R2.id.interaction_evaluation_bp_refresh)
    BPRefreshLayout mRefreshView;
    @BindView(R2.id.interaction_evaluation_choose_car_fl)
    FrameLayout mChooseCarFl;
    @BindView(R2.id.interaction_evaluation_choose_car_tv)
    TextView mChooseCarTv;
    @BindView(R2.id.interaction_evaluation_loading_view)
    NestedScrollView mLoadingView;

    private String serialId;
    private String serialName;
    private String source;
    /**
     * Car filter sent with every review request; only the chooser's result sets it.
     */
    private int carId;
    /**
     * After a tag tap at most one of tagId and cTagId is non-zero, depending on the tag's kind.
     */
    private int tagId;
    private int cTagId;
    /**
     * Number of the last review page received; it moves on only when a next page arrives, so a
     * failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Set by the first loadData that reaches the presenter, so onSelected starts loading only
     * once.
     */
    private boolean loaded;
    private Loading loading;
    private EvaluationListAdapter adapter;
    private RatingResultBeen rating;
    /**
     * Always in the list, even without a rating or reviews, so items is never empty after the
     * first showItems.
     */
    private final ChooseCarBean chooseCar = new ChooseCarBean();
    private final List<ConditionBeen> reviews = new ArrayList<>();
    /**
     * The very list the adapter shows; only showItems changes it, and it always follows the change
     * with notifyDataSetChanged.
     */
    private final List<IEvaluationBean> items = new ArrayList<>();

    /**
     * Every value is stored as a string argument; skipLazy equal to "1" makes the view load as
     * soon as it is created instead of waiting for onSelected.
     */
    public static CarEvaluationFragment newInstance(String cityId, String serialId, String serialsName, String skipLazy, String source, String userId) {
        CarEvaluationFragment fragment = new CarEvaluationFragment();
        Bundle args = new Bundle();
        args.putString("cityId", cityId);
        args.putString("serialId", serialId);
        args.putString("serialsName", serialsName);
        args.putString("skipLazy", skipLazy);
        args.putString("source", source);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_evaluation_fragment_car_evaluation;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        serialId = args.getString("serialId");
        serialName = args.getString("serialsName");
        source = args.getString("source");
        chooseCar.isShow = true;
        chooseCar.carName = "全部车款";
        mChooseCarFl.setVisibility(View.GONE);
        mRefreshView.init();
        // Pull-to-refresh is off; the layout serves only for loading more at the bottom.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setOnLoadmoreListener(this);
        adapter = new EvaluationListAdapter(getParentActivity(), source, items);
        adapter.setListener(this);
        mEvaluationRv.setLayoutManager(new LinearLayoutManager(context));
        mEvaluationRv.setAdapter(adapter);
        loading = Loading.create(context, mLoadingView);
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                loadData();
            }
        });
        // The presenter must exist before loadData, which does nothing while it is null.
        initPresenter();
        // Loads now when lazy loading is skipped or the page is already visible; otherwise
        // onSelected loads it on first showing.
        if ("1".equals(args.getString("skipLazy")) || getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new EvaluationPresenter(this, serialId);
    }

    @Override
    public boolean isActive() {
        // Results may be shown only while the fragment is attached and has an activity.
        return isAdded() && getParentActivity() != null;
    }

    /**
     * Loads the rating card and the first page of reviews.
     */
    public void loadData() {
        if (presenter == null) {
            return;
        }
        loaded = true;
        // The full-screen spinner appears only before anything is listed; later reloads keep the
        // current list on screen.
        if (items.isEmpty()) {
            loading.setStatus(Loading.Status.START);
        }
        presenter.run2();
        loadReviews(TAG_FIRST, 1);
    }

    private void loadReviews(String tag, int pageNum) {
        // Every request carries the current tag, sub-tag and car filters with a page size of 10.
        presenter.onSubmitResult(tag, serialId, tagId, cTagId, pageNum, PAGE_SIZE, carId);
    }

    @Override
    public void onSelected() {
        if (!loaded) {
            loadData();
        }
    }

    public void onAppBarScroll() {
        mEvaluationRv.stopScroll();
    }

    public void onPublishEvaluation() {
        presenter.openPublishAppraise(getParentActivity(), this, serialId, serialName);
    }

    public void refresh(String userId) {
        loadData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one received, e.g. 3 after pages 1 and 2.
        loadReviews(TAG_MORE, page + 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the chooser started by onChooseCar; a cancel or an empty result keeps the
        // current car.
        if (requestCode == REQUEST_CAR && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra gives 0, and the new car restarts the reviews at page one.
            carId = data.getIntExtra(CarAppraiseModelSortActivity.carIdKey, 0);
            chooseCar.carId = carId;
            chooseCar.carName = data.getStringExtra(CarAppraiseModelSortActivity.carNameKey);
            loadReviews(TAG_FIRST, 1);
        }
    }

    private void showItems() {
        // The order is the rating card if any, then the chooser row, then the reviews or one empty
        // placeholder, so the list always holds at least one item.
        items.clear();
        if (rating != null) {
            items.add(rating);
        }
        items.add(chooseCar);
        if (reviews.isEmpty()) {
            EmptyEvaluationBean empty = new EmptyEvaluationBean();
            empty.state = EmptyEvaluationBean.GET_REVIEW_LIST_EMPTY;
            empty.content = "暂无点评";
            items.add(empty);
        } else {
            items.addAll(reviews);
        }
        adapter.notifyDataSetChanged();
        // Ends the loading state whichever callback led here.
        loading.setStatus(Loading.Status.SUCCESS);
    }

    @Override
    public void onRatingLoaded(RatingResultBeen ratingResultBeen) {
        rating = ratingResultBeen;
        if (rating != null) {
            // Gives the card the serial as a decimal number; a null or empty id gives 0.
            rating.serialId = serialId == null || serialId.isEmpty() ? 0 : Integer.parseInt(serialId);
        }
        showItems();
    }

    @Override
    public void onKobeiListLoaded(String fromType, KobeiListBean kobeiListBeen) {
        // A null list counts as an empty page.
        List<ConditionBeen> list = kobeiListBeen.list == null ? new ArrayList<ConditionBeen>() : kobeiListBeen.list;
        // A first page resets page to 1 and replaces the reviews; any other tag appends and counts
        // one page on.
        if (TAG_FIRST.equals(fromType)) {
            page = 1;
            reviews.clear();
        } else {
            page++;
        }
        reviews.addAll(list);
        presenter.saveConditions(list);
        // The last argument marks the end of the data when a page comes back short, e.g. 7 reviews
        // for a page size of 10.
        mRefreshView.finishLoadmore(0, true, list.size() < PAGE_SIZE);
        showItems();
    }

    @Override
    public void onKobeiRequestError(String fromType, Throwable e) {
        mRefreshView.finishLoadmore();
        // Since showItems always adds the chooser row, the error screen appears only if nothing
        // was shown before; otherwise the list stays as it was.
        if (items.isEmpty()) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    public void onStateClick(int state) {
        // A tap on the empty placeholder reloads the card and the first page.
        loadData();
    }

    @Override
    public void onComment(int pos, ConditionBeen bean) {
        startActivity(CarAppraiseDetailActivity.createIntent(getParentActivity(), false, bean.id));
    }

    @Override
    public void onPraise(int pos, String id, int status) {
        // The review id arrives as text and is sent on as a long.
        presenter.onTimeUpdated("praise", Long.parseLong(id), status);
    }

    @Override
    public void onVideoClick(CarVideoBean bean) {
        ModuleBridge.startVideoDetail(getParentActivity(), 0, "koubei", 0, new long[]{bean.videoId}, bean.videoImage);
    }

    @Override
    public void onTagSelected(TagBean bean) {
        // A sub-tag filters by cTagId and clears tagId, and any other tag does the reverse, e.g.
        // sub-tag 5 gives tagId 0 and cTagId 5; page one then reloads.
        tagId = bean.isCTag ? 0 : bean.tagId;
        cTagId = bean.isCTag ? bean.cTagId : 0;
        loadReviews(TAG_FIRST, 1);
    }

    @Override
    public void onChooseCar() {
        int serial = serialId == null || serialId.isEmpty() ? 0 : Integer.parseInt(serialId);
        // Passes the serial as a number (0 when null or empty) and the current car id; the pick
        // comes back in onActivityResult under REQUEST_CAR.
        startActivityForResult(CarAppraiseModelSortActivity.createIntent(getParentActivity(), serialName, serial, carId), REQUEST_CAR);
    }

    @Override
    public void showError() {
        // Handled like a failed review request, with no tag and no cause.
        onKobeiRequestError("", null);
    }

    /**
     * The presenter's loading, paging and network hooks are left empty here; the fragment's own
     * Loading view and refresh layout track the state.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
        // Empties the reviews so showItems lists the placeholder under the card and the chooser.
        reviews.clear();
        showItems();
    }

    @Override
    public void onRefreshStart() {
    }

    @Override
    public void onRefreshEnd() {
    }

    @Override
    public void onLoadMoreStart() {
    }

    @Override
    public void onLoadMoreEnd() {
    }

    @Override
    public void onNoMoreData() {
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    public void hideNetworkError() {
    }

    @Override
    public void onKobeiListPageLoaded(String fromType, int loadType, KobeiListBean kobeiListBeen) {
        // loadType is ignored, and the result is handled by its fromType like any review page.
        onKobeiListLoaded(fromType, kobeiListBeen);
    }

    @Override
    public void onKobeiListRefreshed(String fromType, KobeiListBean kobeiListBeen) {
        // A refresh is always handled as a new first page.
        onKobeiListLoaded(TAG_FIRST, kobeiListBeen);
    }

    @Override
    public void onConditionsLoaded(List<ConditionBeen> data) {
    }

    @Override
    public void onConditionsLoadedWithFlag(boolean isRefresh, List<ConditionBeen> data) {
    }

    @Override
    public void onTextLoaded(String text) {
    }

    @Override
    public void onMyKobeiAndListLoaded(MyKobeiAndKobeiList kobeiAndKobeiList) {
    }

    @Override
    public void onMyKobeiListLoaded(String fromType, MyKobeiListBean myKobeiListBean) {
    }
}
