/*
 * Shows the user's saved car series in a pull-to-refresh list with a clickable header, and lets
 * them add a series through a car selector opened via Router or remove one through a long-press
 * confirmation dialog. Every load, add and delete goes through CarFavoritePresenter with a string
 * tag, and the result comes back in onRequestSuccess or onRequestFail with that tag; a successful
 * add or delete reloads the first page. Load results arrive wrapped in a CacheResult from disk or
 * remote, and a disk result sets the presenter's favorite-changed flag, which onRequestFail checks
 * before showing the error view. The public favorites list is replaced by showFavorites and read
 * by the selector callback to reject duplicates. Loading view states drive reload: EMPTY opens the
 * selector, while ERROR and FAILURE reload.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarFavoritePresenter;
import presenter2.Consumer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CarFavoriteAdapter;
import com.ralvadex.carmodel.adapter.FootPrintsAdapter;
import com.ralvadex.carmodel.bean.CarFavoriteGroupBean;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.bean.FootPrintsBean;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libcommon.widgets.recyclerview.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

public class CarFavoriteFragment extends BaseCarModelFragment implements View.OnClickListener, CarFavoriteAdapter.OnFavoriteActionListener,
        FootPrintsAdapter.OnItemClickListener, Loading.OnReloadListener, OnRefreshListener {
    /**
     * Request tags let one pair of callbacks serve three requests; onRequestSuccess and
     * onRequestFail switch on them, so each value must stay distinct.
     */
    private static final String TAG_GET_FAVORITE = "S_TAG_GET_FAVORITE";
    private static final String TAG_DEL = "S_TAG_DEL";
    private static final String TAG_ADD = "S_TAG_ADD";
    /**
     * Passed to the selector as key_paramKey and read back from the returned Intent, where it
     * holds the chosen series as JSON.
     */
    private static final String KEY_SEL_CAR = "S_KET_SEL_CAR";
    /**
     * Each load requests page FIRST_PAGE with PAGE_SIZE items, and load-more is switched off in
     * loadFavorites and never switched back on here, so at most one page of 40 is requested per
     * load.
     */
    private static final int PAGE_SIZE = 40;
    private static final int FIRST_PAGE = 1;

    /**
     * Filled by ButterKnife in inflateView and cleared by the unbinder in onDestroy.
     */
    @BindView(R2.id.carmodel_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.carmodel_favorite_bpr)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.main_content)
    ViewGroup mLlContent;
    private Unbinder unbinder;
    private Loading loading;
    private View headerView;
    private CarFavoriteAdapter adapter;
    /**
     * Holds the list currently shown; showFavorites replaces its contents, and the selector
     * callback scans it to avoid re-adding a saved series.
     */
    public List<CarItemBean> favorites = new ArrayList<>();
    private HeaderAndFooterWrapper wrapper;
    /**
     * Subscription to the selector's result, disposed in onDestroy.
     */
    private io.reactivex.disposables.Disposable disposable;


    public CarFavoriteFragment() {
        setPtitle("shoucangchexing");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflateView(inflater, R.layout.carmodel_fragment_favorite, container, false);
        return inflate;
    }

    /**
     * Binding during inflation makes the bound fields usable from onViewCreated on; the Unbinder
     * is kept for onDestroy.
     */
    protected View inflateView(LayoutInflater inflater, int layoutResId, @Nullable ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, container, attachToRoot);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initLoading must run first because loadFavorites uses the Loading view and refresh
        // layout it sets up.
        initLoading();
        loadFavorites();

    }

    private void initLoading() {
        // Loading wraps mLlContent to overlay start, empty and error states, and reports clicks on
        // those states to reload.
        loading = Loading.create(getParentActivity(), mLlContent);
        loading.setOnReloadListener(this);
        initRecyclerView();
        initRefresh();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CarFavoriteAdapter(activity);
        adapter.setActionListener(this);
        // The adapter is wrapped so a header row sits above the favorites; because the recycler
        // holds the wrapper, list changes are announced through wrapper.notifyDataSetChanged.
        wrapper = new HeaderAndFooterWrapper(adapter);
        wrapper.addHeaderView(getHeaderView());
        // Clicking the header reaches onClick, which opens the car selector.
        getHeaderView().setOnClickListener(this);
        mRecyclerView.setAdapter(wrapper);
    }

    /**
     * Inflated once and cached, so the view added as header and the one given the click listener
     * are the same instance.
     */
    public View getHeaderView() {
        if (headerView == null) {
            headerView = LayoutInflater.from(activity).inflate(R.layout.carmodel_view_favourite_header, mRecyclerView, false);
        }
        return headerView;
    }

    private void initRefresh() {
        mRefreshLayout.init();
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void loadFavorites() {
        // The full-screen loading state is shown and both refresh gestures are disabled until a
        // callback re-enables pull-to-refresh.
        loading.setStatus(Loading.Status.START);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        ((CarFavoritePresenter) presenter).loadFavoriteList(TAG_GET_FAVORITE, FIRST_PAGE, PAGE_SIZE);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object o) {
        // Every success clears the loading state and ends any refresh gesture before the
        // tag-specific handling runs.
        loading.setStatus(Loading.Status.SUCCESS);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefresh();
        switch (tag) {
            case TAG_GET_FAVORITE:
                handleFavoriteResult(o);
                break;
            case TAG_DEL:
                // After a delete or add, the first page is reloaded so the list shows the change.
                ToastUtils.show("删除成功");
                ((CarFavoritePresenter) presenter).loadFavoriteList(TAG_GET_FAVORITE, FIRST_PAGE, PAGE_SIZE);
                break;
            case TAG_ADD:
                ToastUtils.show("收藏成功");
                ((CarFavoritePresenter) presenter).loadFavoriteList(TAG_GET_FAVORITE, FIRST_PAGE, PAGE_SIZE);
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        // A failure also clears the loading state and re-enables pull-to-refresh, so the user can
        // retry by pulling.
        loading.setStatus(Loading.Status.SUCCESS);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        switch (tag) {
            case TAG_GET_FAVORITE:
                // The error view is shown only while no cached list is on screen (isFavoriteChanged()).
                if (!((CarFavoritePresenter) presenter).isFavoriteChanged()) {
                    loading.setStatus(Loading.Status.ERROR);
                }
                break;
            case TAG_DEL:
                ToastUtils.show("删除失败");
                break;
            case TAG_ADD:
                // A failed add shows the throwable's own message instead of a fixed text.
                ToastUtils.show(throwable.getMessage());
                break;
        }
    }

    /**
     * Unwraps CacheResult, then HttpResult, then CarFavoriteGroupBean, treating status 1 as
     * success; a payload that is not an HttpResult shows the error view.
     */
    private void handleFavoriteResult(Object o) {
        CacheResult cacheResult = (CacheResult) o;
        ResultFrom from = cacheResult.getFrom();
        Object data = cacheResult.getData();
        if (data instanceof HttpResult) {
            HttpResult httpResult = (HttpResult) data;
            if (1 == httpResult.status) {
                // Guards the cast, so a data object of another type shows the error view instead
                // of throwing.
                try {
                    CarFavoriteGroupBean favoriteBean = (CarFavoriteGroupBean) httpResult.data;
                    switch (from) {
                        // A disk result sets the presenter's changed flag before display, so a
                        // later failed load keeps the shown list instead of the error view; a
                        // remote result is only displayed.
                        case Disk:
                            ((CarFavoritePresenter) presenter).setFavoriteChanged(true);
                            showFavorites(favoriteBean);
                            break;
                        case Remote:
                            showFavorites(favoriteBean);
                            break;
                    }
                } catch (Exception e) {
                    loading.setStatus(Loading.Status.ERROR);
                }
            }
        } else {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    private void showFavorites(CarFavoriteGroupBean data) {
        // A null bean, a null list and an empty list are all treated as empty: the list is cleared
        // and the empty state is shown, which reload handles for EMPTY by opening the selector.
        if (data == null || data.list == null || data.list.size() == 0) {
            favorites.clear();
            adapter.setItems(favorites);
            wrapper.notifyDataSetChanged();
            loading.setStatus(Loading.Status.EMPTY, "暂无车型收藏".toString(), "添加");
        } else {
            // Clearing first makes a reload replace the list rather than append to it; with 3 rows
            // shown and 2 returned, 2 remain.
            favorites.clear();
            this.favorites.addAll(data.list);
            this.adapter.setItems(this.favorites);
            this.wrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onFootPrintClick(View view, int position, FootPrintsBean bean) {
        // The tracked position is 1-based, so the first item (position 0) is reported as 1.
        int serialId = bean.getSerialId();
        EventReporter.trackPosCarClick(position + 1, String.valueOf(serialId), "car_model");
        startActivity(CarModelIntroduceActivity.createIntent(getParentActivity(), String.valueOf(serialId), bean.getSerialName()));
    }

    @Override
    public boolean canReceive() {
        // True only while the host activity exists and is not finishing and the fragment is
        // attached.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    /**
     * Pull-to-refresh reloads page one without the full loading state, so the current list stays
     * visible while fetching.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((CarFavoritePresenter) presenter).loadFavoriteList(TAG_GET_FAVORITE, FIRST_PAGE, PAGE_SIZE);
    }

    /**
     * 车型
     */
    @Override
    public void onItemClick(View view, CarItemBean carItemBean) {

        // A null item is ignored; otherwise the series intro screen opens with the id passed as a
        // string.
        if (carItemBean == null) return;
        long serialId = carItemBean.getSerialId();
        Intent intent = CarModelIntroduceActivity.createIntent(getParentActivity(), String.valueOf(serialId), carItemBean.getSerialName());
        activity.startActivity(intent);
    }

    /**
     * 删除 (a long press on the row)
     */
    @Override
    public void onItemLongClick(View view, CarItemBean carItemBean) {
        if (carItemBean == null) return;
        // The Long serial id is narrowed to int for the dialog and turned back into a string for
        // removeFavorite.
        showDeleteDialog((int) carItemBean.getSerialId().longValue(), "确定删除所选车型？", "删除", "取消");
    }

    /**
     * The button labelled confirmText removes serialId through the presenter under TAG_DEL and
     * then dismisses the dialog; the one labelled cancelText only dismisses it.
     */
    public void showDeleteDialog(final int serialId, String name, final String confirmText, final String cancelText) {
        DialogButton negativeBd = new DialogButton() {
            @Override
            public String text() {
                return confirmText;
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(final Dialog dialog) {
                        ((CarFavoritePresenter) presenter).removeFavorite(TAG_DEL, String.valueOf(serialId));
                        dialog.dismiss();

                    }
                };
            }
        };

        DialogButton positiveBd = new DialogButton() {
            @Override
            public String text() {
                return cancelText;
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();

                    }
                };
            }
        };
        // The cancel button is passed first and the confirm button second; name becomes the dialog
        // message.
        DialogBuilder.create().setButtons(positiveBd, negativeBd).setMessage(name)
                .build(activity).show();
    }

    @Override
    public void onClick(View view) {
        // Only the header view is given this listener, so any click here opens the selector.
        openCarSelector();
    }

    private void openCarSelector() {
        // Calls the car-model service through Router with the host activity and fixed parameters;
        // the result is cast to an Observable that emits the selector's Intent, and nothing
        // happens when it is null.
        io.reactivex.Observable observable = (io.reactivex.Observable)Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openCarModel")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_from", "shoucangjia")
                .addMethodParams("key_paramKey", KEY_SEL_CAR)
                .addMethodParams("key_level", 2)
                .addMethodParams("key_saleState", 9)
                .addMethodParams("key_source", 1)
                .execute();
        if (observable != null) {
            // A null Intent shows a failure toast; an empty KEY_SEL_CAR extra or a null parsed
            // bean ends without a request.
            disposable = observable.subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    Intent data = (Intent) o;
                    handleSelectedCar(data);

                }

                public void handleSelectedCar(Intent data) {
                    if (data != null) {
                        loading.setStatus(Loading.Status.SUCCESS);
                        String selResult = data.getStringExtra(KEY_SEL_CAR);
                        if (!TextUtils.isEmpty(selResult)) {
                            GetCarInfoBean.SerialBean serialBean = GsonUtils.getGson().fromJson(selResult, GetCarInfoBean.SerialBean.class);
                            if (serialBean != null) {
                                int serialId = serialBean.getSerialId();
                                // Scans the shown favorites so an already saved series only shows
                                // a toast and no add request is sent; null rows are skipped.
                                for (CarItemBean carItem : favorites) {
                                    if (carItem == null) continue;
                                    if (carItem.getSerialId() == serialId) {
                                        ToastUtils.show("您已关注该车型");
                                        return;
                                    }
                                }
                                ((CarFavoritePresenter) presenter).addFavorite(TAG_ADD, String.valueOf(serialId));
                            }
                        }
                    } else {
                        ToastUtils.show("添加失败");
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object error) throws Exception {
                    // Selector errors are handed to handleError, which takes no action.
                    handleError((Throwable) error);
                }

                public void handleError(Throwable throwable) {

                }
            });
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // EMPTY resets the empty view and opens the selector; ERROR and FAILURE restart the load
        // with the loading state; other statuses are ignored.
        switch (status) {
            case EMPTY:
                loading.setStatus(Loading.Status.EMPTY, "暂无车型收藏".toString(), "添加");
                openCarSelector();
                break;
            case ERROR:
                loadFavorites();
                break;
            case FAILURE:
                loadFavorites();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where no view was ever inflated.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Disposing stops the selector subscription from calling handleSelectedCar after the
        // fragment is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public CarFavoritePresenter createPresenter() {
        // Every presenter cast in this class relies on this returning a CarFavoritePresenter.
        return new CarFavoritePresenter(this);
    }
}
