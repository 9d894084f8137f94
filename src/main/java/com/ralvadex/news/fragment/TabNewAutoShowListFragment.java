/*
 * Shows auto-show news in a two-column staggered grid inside a parent index fragment, with footer
 * load-more and pull-to-refresh switched off. initViews wires the adapter, card spacing and scroll
 * listener, and onFirstLoad then creates the presenter. The presenter's callbacks (showData,
 * appendData, the error and load-more methods) fill the adapter and drive the refresh footer, the
 * loading overlay and the parent's loaded state. When the list comes to rest, when the fragment
 * resumes on the visible tab, or when onReload finds items, playVisibleVideos walks the visible
 * rows to send view events and track exposure. The EventBus subscription lasts from onViewCreated
 * to onDestroyView and feeds follow-state changes into the adapter.
 */
package com.ralvadex.news.fragment;

import presenter2.AutoShowContract;
import presenter2.AutoShowPresenterImpl;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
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
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.widget.NewsRefreshLayout;
import com.ralvadex.news.widget.autoshow.ItemViewAutoBannerStyle;
import com.ralvadex.news.widget.autoshow.ItemViewAutoSmallVideoCard;
import com.ralvadex.news.widget.autoshow.ItemViewAutoVideo;
import com.ralvadex.news.widget.item.AutoShowItemActions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabNewAutoShowListFragment extends BaseTabFragment implements AutoShowContract.View2, Loading.OnReloadListener, OnLoadmoreListener {
    @BindView(2131492942)
    FrameLayout mRootLayout;
    @BindView(2131493461)
    NewsRefreshLayout mRefreshLayout;
    @BindView(2131493460)
    RecyclerView mRecyclerView;
    /**
     * Kept across view recreation: initViews builds a new adapter only when this is null, so
     * loaded items survive a destroyed and rebuilt view.
     */
    private NewAutoShowAdapter<IAutoShowData> adapter;
    private NewsIndexFragment indexFragment;
    /**
     * Null until onFirstLoad runs; reload, load-more and pull refresh skip their work while it is
     * null.
     */
    private AutoShowPresenterImpl presenter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Item listener for the adapter; its item list always reads the current adapter's items.
     */
    private AutoShowItemActions dataProvider;
    /**
     * Overlay inside mRootLayout that shows the loading, success and error states; its retry
     * action calls reload(Status).
     */
    private Loading loadingView;

    /**
     * The framework re-instantiates fragments through the no-argument constructor, so this one
     * must stay public and empty.
     */
    public TabNewAutoShowListFragment() {
        //do not remove
    }

    /**
     * The lint suppression allows a fragment with a non-default constructor. The title becomes the
     * page title after a prefix, e.g. "A" gives "shouyexinchezhan_A".
     */
    @SuppressLint("ValidFragment")
    public TabNewAutoShowListFragment(String title) {
        setPtitle("shouyexinchezhan_" + title);
    }

    public static TabNewAutoShowListFragment newInstance(String name) {
        return new TabNewAutoShowListFragment(name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the three @BindView fields through the matching _ViewBinding class, so those
        // fields are null until this returns.
        return inflateAndBind(R.layout.news_fragment_list_autoshow, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        markViewInitialized();
        // Registration is paired with unregister in onDestroyView, because EventBus rejects a
        // second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        // The cast assumes the parent is a NewsIndexFragment; the parent is told through
        // notifyRefresh when loading succeeds or fails.
        indexFragment = (NewsIndexFragment) getParentFragment();
        loadingView = Loading.create(getContext(), mRootLayout);
        loadingView.setOnReloadListener(this);
        mRefreshLayout.initDefaultStyle();
        mRefreshLayout.setOnLoadmoreListener(this);
        // Only load-more is enabled, and with automatic load-more off, onLoadmore fires from the
        // footer gesture rather than on reaching the end.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableAutoLoadmore(false);
        if (adapter == null) {
            adapter = new NewAutoShowAdapter<>();
        }
        if (dataProvider == null) {
            // The anonymous subclass reads the adapter field at call time and falls back to the
            // base list only when the adapter is null.
            dataProvider = new AutoShowItemActions() {
                @Override
                public List<? extends IAutoShowData> getItems() {
                    return adapter != null ? adapter.getItems() : super.getItems();
                }
            };
        }
        dataProvider.setMode(1);
        adapter.setItemListener(dataProvider);
        // Two vertical columns: span index 0 is the left column and 1 is the right.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Only video and small-video cards get side insets. The outer edge gets 20dp and the inner
        // edge 6dp, so neighbouring cards sit 12dp apart. A card in span 0 gets (20dp, 0, 6dp, 0)
        // and a card in span 1 gets (6dp, 0, 20dp, 0). Other views keep the zero insets set by
        // super.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int largeGap = ResourceUtils.dp2px(20.0F);
            private int smallGap = ResourceUtils.dp2px(6.0F);

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(rect, view, parent, state);
                if (view instanceof ItemViewAutoVideo || view instanceof ItemViewAutoSmallVideoCard) {
                    // The cast holds because a StaggeredGridLayoutManager gives each child its own
                    // LayoutParams type.
                    int spanIndex = StaggeredGridLayoutManager.LayoutParams.class.cast(view.getLayoutParams()).getSpanIndex();
                    if (spanIndex % 2 == 0) {
                        rect.set(largeGap, 0, smallGap, 0);
                    } else {
                        rect.set(smallGap, 0, largeGap, 0);
                    }
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0: the list has come to rest
                if (newState == 0) {
                    onIdleScroll();
                }
            }
        });
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // With change animations off, notifyItemChanged rebinds a card in place instead of
        // cross-fading the old and new content.
        if (animator != null && animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    private void onIdleScroll() {
        // A stop in scrolling sends events and tracks exposure but does not notify banners.
        playVisibleVideos(false);
    }

    /**
     * Acts on each visible position by view type. Types 7 and 8 send a view event for AutoShowNews
     * items, type 6 tracks exposure on a bound ItemViewAutoVideo, and type 5 notifies a bound
     * ItemViewAutoBannerStyle, but only when tryBanner is true. Returns early if the list, layout
     * manager or adapter is missing, or if the list is not attached to a window.
     */
    private void playVisibleVideos(boolean tryBanner) {
        if (mRecyclerView == null || layoutManager == null || adapter == null || !mRecyclerView.isAttachedToWindow())
            return;
        // Passing null makes the layout manager allocate one entry per span, and only the first
        // span's entries bound the loop. E.g. first positions [3, 4] and last positions [9, 10]
        // walk positions 3 through 9.
        int[] firstVisiablePosition = layoutManager.findFirstVisibleItemPositions((int[]) null);
        int[] lastVisiablePosition = layoutManager.findLastVisibleItemPositions((int[]) null);

        // Both values stay -1 when the arrays are empty; position -1 then fails the range check
        // and the method returns without work.
        int firstPosition = -1;
        int lastPosition = -1;
        if (firstVisiablePosition != null && firstVisiablePosition.length > 0) {
            firstPosition = firstVisiablePosition[0];
        }
        if (lastVisiablePosition != null && lastVisiablePosition.length > 0) {
            lastPosition = lastVisiablePosition[0];
        }
        for (int position = firstPosition; position <= lastPosition; ++position) {
            List<IAutoShowData> items = adapter.getItems();
            // The first position outside the items ends the whole walk with return, not just this
            // iteration.
            if (position >= 0 && items != null && position < items.size()) {
                IAutoShowData item = items.get(position);
                if (item.getViewType() == 7 || item.getViewType() == 8) {
                    if (item instanceof AutoShowNews) {
                        AutoShowNews data = (AutoShowNews) item;
                        // The reported position is one-based: an item whose position field is 0 is
                        // sent as 1.
                        EventParamsBuilder.create()
                                .setCid(data.id)
                                .setCrgn(data.crgn)
                                .setDtype(EventNameMapper.getTypeName(data.type))
                                .setCttitle(data.cttitle)
                                .setCpos(data.position + 1)
                                .sendView();
                    }
                }
                if (item.getViewType() == 6) {
                    // findViewByPosition returns null for a position with no laid-out view, and
                    // the instanceof check then skips it.
                    View view = layoutManager.findViewByPosition(position);
                    if (view instanceof ItemViewAutoVideo) {
                        ItemViewAutoVideo itemView = (ItemViewAutoVideo) view;
                        itemView.trackExposure();
                    }
                }
                if (tryBanner) {
                    if (item.getViewType() == 5) {
                        View view = layoutManager.findViewByPosition(position);
                        if (view instanceof ItemViewAutoBannerStyle) {
                            ItemViewAutoBannerStyle newItem = (ItemViewAutoBannerStyle) view;
                            newItem.notifyCurrentItem();
                        }
                    }
                }
            } else {
                return;
            }
        }
    }

    @Override
    protected void onFirstLoad() {
        // The presenter exists only from here on, so the presenter-dependent callbacks before this
        // do nothing.
        onRefreshRequested();
    }

    private void onRefreshRequested() {
        // Each call creates a new presenter that replaces the previous one.
        presenter = new AutoShowPresenterImpl(this);
        presenter.loadHome();
    }

    @Override
    protected void onReload() {
        // If the adapter is empty, this fetches home data again and shows the loading overlay.
        // Otherwise it waits 300 ms so the list can lay out after notifyDataSetChanged before
        // visible views are looked up, and banners are included this time.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0 && presenter != null) {
                presenter.refreshHome();
                showLoading();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playVisibleVideos(true);
                    }
                }, 300);
            }
        }
    }

    @Override
    public void reload(Loading.Status status) {
        if (presenter != null) {
            showLoading();
            presenter.refreshHome();
        }
    }


    @Override
    public void onPullRefresh(RefreshLayout refreshLayout, String viewId) {
        if (presenter != null) {
            presenter.refreshHome();
        }
    }

    @Override
    public void loadData() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.loadMore();
        }
    }

    @Override
    public void showData(@NonNull List<IAutoShowData> datas) {
        showContent();
        refreshParent();
        finishRefresh();
        mRefreshLayout.setLoadmoreFinished(false);
        mRefreshLayout.setEnableLoadmore(true);
        setParentLoading(true);
        adapter.setItems(datas);
    }

    protected void refreshParent() {
        if (indexFragment != null) {
            indexFragment.notifyRefresh(true);
        }
    }

    private void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void appendData(@NonNull List<IAutoShowData> datas) {
        finishRefresh();
        if (mRefreshLayout != null) {
            adapter.appendItems(datas);
        }
    }

    @Override
    public void showLoadError() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setLoadmoreFinished(true);
        }
    }

    private void setParentLoading(boolean isLoaded) {
        if (indexFragment != null) {
            indexFragment.notifyRefresh(isLoaded);
        }
    }

    @Override
    public void onLoadError() {
        showContent();
        setParentLoading(false);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
        if (adapter.getItemCount() == 0) {
            PageStateHelper.showLoadError(loadingView);
        }
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.START);
        }
    }

    @Override
    public void showContent() {
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        }
    }

    @Override
    public void reportUiTime(boolean isRefresh) {
        startStatisticUiTime(isRefresh ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void setLoadMoreFinished(boolean hasMore) {
        finishRefresh();
        if (hasMore) {
            mRefreshLayout.setLoadmoreFinished(false);
        } else {
            mRefreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public boolean hasMore() {
        return isAdded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusChangeEvent(final NewsEvent.NewsFocusChangeEvent event) {
        if (event == null) return;
        if (adapter != null) {
            adapter.updateFollowType(event.userId, event.state);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in onViewCreated, keeping one registration
        // per created view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only on the visible tab, and a resume also notifies banners.
        if (isTabVisible) {
            playVisibleVideos(true);
        }
    }
}
