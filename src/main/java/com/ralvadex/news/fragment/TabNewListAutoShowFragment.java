/*
 * A two-column staggered feed of auto-show items, driven by an AutoShowListPresenter that calls
 * back into the view methods here. onViewCreated registers for EventBus and builds a visibility
 * tracker. initViews wires the Loading overlay, the load-more-only refresh layout and the adapter.
 * onFirstLoad creates the presenter and requests home data. Reload and pull-refresh request the
 * first feed page, and the footer requests more. The presenter answers through showData,
 * appendData, showEmpty, onLoadError and setLoadMoreEnabled. The fields presenter, adapter and
 * visibilityTracker are shared by all these paths and are null-checked because they appear at
 * different lifecycle points.
 */
package com.ralvadex.news.fragment;

import presenter2.AutoShowFeedContract;
import presenter2.AutoShowListPresenter;
import presenter2.BaseRecyclerDisplay;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.NewsIndexFragment;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.NewAutoShowAdapter;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.widget.NewsRefreshLayout;
import com.ralvadex.news.widget.autoshow.ItemViewAutoSmallVideoCard;
import com.ralvadex.news.widget.autoshow.ItemViewAutoVideo;
import com.ralvadex.news.widget.item.AutoShowItemActions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabNewListAutoShowFragment extends BaseTabFragment implements AutoShowFeedContract.AutoShowFeedView,
        Loading.OnReloadListener, OnLoadmoreListener {

    @BindView(R.id.autoshowRootLayout)
    FrameLayout mRootLayout;
    @BindView(R.id.newAutoshowRefreshLayout)
    NewsRefreshLayout mRefreshLayout;
    @BindView(R.id.newAutoshowRecyclerView)
    RecyclerView mRecyclerView;

    private Loading loadingView;
    /**
     * Stays null until onFirstLoad, so reload, pull-refresh and load-more calls that arrive
     * earlier do nothing.
     */
    private AutoShowListPresenter presenter;
    /**
     * Created once and reused when initViews runs again, so the items it holds are kept on the
     * fragment instance rather than the view.
     */
    private NewAutoShowAdapter<IAutoShowData> adapter;
    private AutoShowItemActions itemProvider;
    private StaggeredGridLayoutManager layoutManager;
    private NewsIndexFragment indexFragment;
    /**
     * Built in onViewCreated and set to null in onDestroyView, which is why every lifecycle
     * callback checks it first.
     */
    private BaseRecyclerDisplay visibilityTracker;

    public static TabNewListAutoShowFragment newInstance() {
        return new TabNewListAutoShowFragment();
    }

    public TabNewListAutoShowFragment() {
        setPtitle("xinchezhanzhuantiye");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateAndBind(R.layout.news_fragment_new_autoshow, inflater, container);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        markViewInitialized();
        // This registration must stay paired with the unregister in onDestroyView, or events would
        // reach a fragment whose views are gone.
        EventBus.getDefault().register(this);
        // The tracker treats the list as displaying while the fragment is visible, and as able to
        // display only while it is resumed.
        visibilityTracker = new BaseRecyclerDisplay(mRecyclerView) {
            @Override
            public boolean isDisplaying() {
                return TabNewListAutoShowFragment.this.isVisible();
            }

            @Override
            public boolean canDisplay() {
                return TabNewListAutoShowFragment.this.isResumed();
            }
        };
    }

    @Override protected void initViews() {
        // A parent of another type throws ClassCastException here; a missing parent gives null,
        // which the notify helpers check for.
        indexFragment = (NewsIndexFragment) getParentFragment();
        loadingView = Loading.create(getContext(), mRootLayout);
        loadingView.setOnReloadListener(this);
        mRefreshLayout.initDefaultStyle();
        mRefreshLayout.setOnLoadmoreListener(this);
        // Pull-to-refresh is turned off, so the footer is the only gesture that loads. It loads
        // only when pulled, because auto load-more is disabled.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableAutoLoadmore(false);

        if (adapter == null) {
            adapter = new NewAutoShowAdapter<>();
        }
        // The provider reads the adapter's current items on each call and falls back to the base
        // implementation only if the adapter is missing.
        if (itemProvider == null) {
            itemProvider = new AutoShowItemActions() {
                @Override public List<? extends IAutoShowData> getItems() {
                    if (adapter != null) {
                        return adapter.getItems();
                    }
                    return super.getItems();
                }
            };
        }
        adapter.setItemListener(itemProvider);
        // Two vertical columns, so the span index read in the decoration below is 0 or 1.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Video cards get the wider spacing on the outer edge of their column
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int largeSpacing = ResourceUtils.dp2px(20f);
            private int smallSpacing = ResourceUtils.dp2px(6f);

            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only video cards get insets. An even value from getSpanIndex() puts the large gap on
                // the left; an odd value puts it on the right. For example, 0 gives left 20dp and
                // right 6dp, and 1 gives left 6dp and right 20dp.
                if (view instanceof ItemViewAutoVideo || view instanceof ItemViewAutoSmallVideoCard) {
                    int itemPosition = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                    if (itemPosition % 2 == 0) {
                        outRect.set(largeSpacing, 0, smallSpacing, 0);
                    } else {
                        outRect.set(smallSpacing, 0, largeSpacing, 0);
                    }
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        final RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turning off change animations keeps in-place updates, such as a new follow state, from
        // cross-fading the item.
        if (itemAnimator != null && itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override protected void onFirstLoad() {
        initPresenter();
    }

    private void initPresenter() {
        // Home data is requested first; the later reload paths call loadFeedPage instead.
        presenter = new AutoShowListPresenter(this);
        presenter.loadHomeData();
    }

    @Override protected void onReload() {
        // Runs only when the list is empty, so content already on screen is not covered by the
        // loading overlay.
        if (adapter != null && adapter.getItemCount() == 0 && presenter != null) {
            showLoading();
            presenter.loadFeedPage();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (visibilityTracker != null) {
            if (isVisibleToUser) {
                visibilityTracker.stopDisplay();
            } else {
                visibilityTracker.onDestroy();
            }
        }
    }

    /**
     * Retry callback from the Loading overlay. Unlike onReload, it does not check whether the list
     * is empty.
     */
    @Override public void reload(Loading.Status status) {
        if (presenter != null) {
            showLoading();
            presenter.loadFeedPage();
        }
    }

    /**
     * Requests the first feed page again without showing the loading overlay.
     */
    @Override public void onPullRefresh(RefreshLayout refreshLayout, String reason) {
        if (presenter != null) {
            presenter.loadFeedPage();
        }
    }

    /**
     * Fetches nothing; it only calls scrollToPosition(0) on the list.
     */
    @Override public void loadData() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * The presenter answers with appendData, onLoadError or setLoadMoreEnabled, and each of these
     * stops the footer spinner.
     */
    @Override public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.loadMoreFeed();
        }
    }

    /**
     * Replaces the whole list. Clearing the "finished" flag re-enables the footer after an earlier
     * onLoadError set it. The tracker starts only after the new items are in the adapter.
     */
    @Override public void showData(@NonNull List<IAutoShowData> list) {
        hideLoading();
        notifyParentLoaded();
        if (mRefreshLayout != null) {
            mRefreshLayout.setLoadmoreFinished(false);
            mRefreshLayout.setEnableLoadmore(true);
        }
        setParentLoading(true);
        adapter.setItems(list);
        if (visibilityTracker != null) {
            visibilityTracker.startDisplay();
        }
    }

    protected void notifyParentLoaded(){
        if (indexFragment != null) {
            indexFragment.notifyRefresh(true);
        }
    }

    protected void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Items are appended only while the refresh layout is still bound.
     */
    @Override public void appendData(@NonNull List<IAutoShowData> list) {
        finishRefresh();
        if (mRefreshLayout != null) {
            adapter.appendItems(list);
        }
    }

    /**
     * Marking load-more finished stops further footer loads until showData clears the flag.
     */
    @Override public void onLoadError() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setLoadmoreFinished(true);
        }
    }

    private void setParentLoading(boolean success) {
        if (indexFragment != null) {
            indexFragment.notifyRefresh(success);
        }
    }

    /**
     * The error page appears only when there is nothing to show; existing items stay visible
     * otherwise.
     */
    @Override public void showEmpty() {
        hideLoading();
        setParentLoading(false);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
        if (adapter.getItemCount() == 0) {
            PageStateHelper.showLoadError(loadingView);
        }
    }

    @Override public void showLoading() {
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.START);
        }
    }

    @Override public void hideLoading() {
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        }
    }

    @Override public void reportLoadResult(boolean success) {
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    /**
     * setLoadmoreFinished receives the inverse of enabled: false when more can load, true when it cannot.
     */
    @Override public void setLoadMoreEnabled(boolean enabled) {
        finishRefresh();
        if (mRefreshLayout == null) {
            return;
        }
        if (enabled) {
            mRefreshLayout.setLoadmoreFinished(false);
        } else {
            mRefreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override public boolean hasMore() {
        return isAdded();
    }

    /**
     * Delivered on the main thread, so the adapter is touched on the UI thread. A null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event){
        if(event == null){
            return;
        }
        if(adapter != null){
            adapter.updateFollowType(event.userId,event.state);
        }
    }

    /**
     * The tracker is detached and cleared so that later visibility callbacks skip it once the view
     * is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (visibilityTracker != null) {
            visibilityTracker.detach();
            visibilityTracker = null;
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (visibilityTracker != null) {
            visibilityTracker.pauseDisplay();
        }
    }

    @Override public void onStop() {
        super.onStop();
        if (visibilityTracker != null) {
            visibilityTracker.onDestroy();
        }
    }

    @Override public void onParentSelected() {
        super.onParentSelected();
        if (visibilityTracker != null) {
            visibilityTracker.pauseIfShowing();
        }
    }
}
