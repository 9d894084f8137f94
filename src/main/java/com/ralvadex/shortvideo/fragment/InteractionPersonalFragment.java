/*
 * Shows one user's videos in a two-column grid, fetched page by page through a UserVideoPresenter.
 * The presenter reports back through showFrame and showProgress, and these drive a Loading overlay
 * whose status codes are handled in updateLoadingState. When scrolling stops, when the fragment
 * becomes visible, and after the first page arrives, the visible range is reported to
 * VideoTracker. SelfVideoDel events from EventBus remove the matching item. onViewCreated must
 * build the loading overlay before the recycler view, because initRecyclerView sets the overlay
 * status and starts the first fetch.
 */
package com.ralvadex.shortvideo.fragment;

import presenter2.UserVideoPresenter;
import presenter2.VideoPlayContract;
import presenter2.VideoTracker;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.interaction.InteractionNavigator;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.R2;
import com.ralvadex.shortvideo.adapter.InteractionPersonalAdapter;
import com.ralvadex.shortvideo.base.InteractionFragment;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.SelfVideoDel;
import com.ralvadex.shortvideo.widget.RecycleViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter field is inherited from InteractionFragment and is only assigned in
 * initRecyclerView. Until the view exists, callbacks that use it depend on their own null checks.
 */
public class InteractionPersonalFragment extends InteractionFragment<UserVideoPresenter> implements VideoPlayContract.VideoPlayView, OnLoadmoreListener {

    private static final String USER_ID_KEY = "userId";
    private static final String SECONDARY_PARAM_KEY = "param2";
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * binding.unbind in onDestroyView. They are package-visible so the binding class can assign
     * them.
     */
    @BindView(R2.id.rl_id)
    RecyclerView mRecyleview;
    @BindView(R2.id.bp_refresh)
    BPRefreshLayout mYcRefreshLayout;
    @BindView(R2.id.interaction_person_loading_view)
    NestedScrollView loadingView;
    /**
     * userId comes from the arguments and is replaced by reloadForUser. It goes to every presenter
     * request and exposure report. updateLoadingState parses it with Integer.parseInt, so it must
     * be a decimal integer string when the list turns out empty.
     */
    private String userId;
    private String secondaryParam;
    private Loading loading;
    private InteractionPersonalAdapter adapter;
    private GridLayoutManager layoutManager;
    Unbinder binding;
    //该控件当前是否对用户可见
    private boolean userVisible = false;

    public static InteractionPersonalFragment newInstance(String userId) {
        InteractionPersonalFragment fragment = new InteractionPersonalFragment();
        Bundle args = new Bundle();
        args.putString(USER_ID_KEY, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance. userId then stays
        // null and is passed on as null.
        if (getArguments() != null) {
            userId = getArguments().getString(USER_ID_KEY);
            secondaryParam = getArguments().getString(SECONDARY_PARAM_KEY);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shortvideo_personal_fragment, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with unregister in onDestroyView, so deletion events are only
        // received while a view exists.
        EventBus.getDefault().register(this);
        initLoading();
        initRefreshLayout();
        initRecyclerView();
    }

    /**
     * Does nothing until onViewCreated has run, because both loading and the refresh layout must
     * be non-null. Load-more is re-enabled because an empty result (state 3) turns it off. The
     * spinner is shown only when the list is empty, so existing items stay visible while the first
     * page (code 1) is fetched again. showFrame then clears the list.
     */
    public void reloadForUser(String userId) {
        if (loading != null && mYcRefreshLayout != null) {
            this.userId = userId;
            mYcRefreshLayout.setEnableLoadmore(true);
            if (adapter.getDataCount() > 0) {
                presenter.onVideoSelectedAt(userId, 1);
            } else {
                loading.setStatus(Loading.Status.START);
                presenter.onVideoSelectedAt(userId, 1);
            }
        }
    }

    private void initRefreshLayout() {
        mYcRefreshLayout.init();
        // Pull-to-refresh is off. Only reaching the bottom triggers onLoadmore.
        mYcRefreshLayout.setEnableRefresh(false);
        mYcRefreshLayout.setOnLoadmoreListener(this);

        //屏蔽滑动产生回弹的效果
        mYcRefreshLayout.setEnableOverScrollBounce(false);
        mYcRefreshLayout.setEnableOverScrollDrag(false);
    }

    private void initLoading() {
        loading = Loading.create(getParentActivity(), loadingView);
        // Tapping the EMPTY state only re-shows the empty state and does not fetch. Tapping the
        // ERROR state shows the spinner and fetches the first page again with code 1.
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (Loading.Status.EMPTY == status) {
                    if (getParentActivity() != null) {
                        loading.showStatus(Loading.Status.EMPTY, "", "去发布");
                    }
                } else if (Loading.Status.ERROR == status) {
                    if (presenter != null && loading != null) {
                        loading.setStatus(Loading.Status.START);
                        presenter.onVideoSelectedAt(userId, 1);
                    }
                }
            }
        });

    }

    private void initRecyclerView() {
        // The presenter and adapter are created anew each time the view is created. They use the
        // userId current at that moment.
        presenter = new UserVideoPresenter(this);
        adapter = new InteractionPersonalAdapter(getParentActivity(), userId);
        layoutManager = new GridLayoutManager(getParentActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyleview.setLayoutManager(layoutManager);

        // The spacing values are given in dp and converted to pixels for the current screen
        // density.
        RecycleViewSpacesItemDecoration decoration = new RecycleViewSpacesItemDecoration(ResourceUtils.dp2px(15.0F), ResourceUtils.dp2px(15.0F), ResourceUtils.dp2px(20.0F));

        mRecyleview.addItemDecoration(decoration);

        mRecyleview.setAdapter(adapter);
        loading.setStatus(Loading.Status.START);
        // Code 101 marks the initial fetch. showFrame clears the list for it and, unlike code 1,
        // also schedules an exposure report if the fragment is visible.
        presenter.onVideoSelectedAt(userId, 101);
        // Exposure is reported only when scrolling settles to SCROLL_STATE_IDLE, not on every
        // scroll step.
        mRecyleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                }
            }
        });
    }

    /**
     * Sends the whole adapter list plus the first and last visible adapter positions to
     * VideoTracker. Nothing is sent when the list is empty. With no visible child, both positions
     * can be RecyclerView.NO_POSITION (-1), and they are passed on unchanged.
     */
    public void reportVisibleItems() {
        if (layoutManager != null && adapter != null) {
            int[] positions = getVisiblePositions(layoutManager);
            if (positions == null) {
                return;
            }
            if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                VideoTracker.reportListExposure(adapter.getData(), positions[0], positions[1]
                        - 0, userId);
            }
        }

    }

    /**
     * Returns {first, last} visible positions straight from the layout manager. It returns null
     * only when the layout manager or the adapter is missing.
     */
    private int[] getVisiblePositions(GridLayoutManager layoutManager) {
        if (layoutManager == null || adapter == null) {
            return null;
        }
        int[] positions = new int[2];
        int minVisibleIndex = layoutManager.findFirstVisibleItemPosition();
        int maxVisibleIndex = layoutManager.findLastVisibleItemPosition();
        positions[0] = minVisibleIndex;
        positions[1] = maxVisibleIndex;
        return positions;
    }

    /**
     * Runs on the main thread. The item is removed only when the position is in range, the item
     * belongs to the current user and its id matches. A stale position therefore removes nothing.
     * For example, with event pos 3 and id 42 on a list of 5, item 3 is removed only if its id is
     * 42. If the list is left empty, the empty state is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadResultEvent(SelfVideoDel mSelfVideoDel) {
        int pos = mSelfVideoDel.mVideoPos;
        long videoId = mSelfVideoDel.mVideoId;
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > pos) {
            VideoData videoData = adapter.getData().get(pos);
            if (videoData != null && InteractionNavigator.isCurrentUser(videoData.getUserId()) && videoData.getId() == videoId) {
                adapter.removeAt(pos);
            }
            if (adapter.getDataCount() == 0) {
                updateLoadingState(3);
            }
        }
    }

    // 1：加载成功，2：加载出错，3：没有数据
    public void updateLoadingState(int state) {
        // Codes follow the comment above, and any other value is ignored. Returning early when
        // loading is null skips calls made before onViewCreated.
        if (loading == null) {
            return;
        }
        if (state == 1) {
            loading.setStatus(Loading.Status.SUCCESS);
        } else if (state == 2) {
            // When items are already loaded, an error leaves the overlay as it is, so the list
            // stays visible. The error overlay appears only on an empty list.
            if (adapter.getDataCount() > 0) {

            } else {
                loading.setStatus(Loading.Status.ERROR);
            }
        } else if (state == 3) {
            // Load-more is turned off after an empty result. reloadForUser turns it back on.
            mYcRefreshLayout.setEnableLoadmore(false);
            // Both branches clear the list and show EMPTY. They differ only in the texts passed to
            // showStatus, depending on whether the user shown is the current user.
            if (InteractionNavigator.isCurrentUser(Integer.parseInt(userId))) {
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                if (loading != null) loading.showStatus(Loading.Status.EMPTY, "", "去发布");
            } else {
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                if (loading != null) loading.showStatus(Loading.Status.EMPTY, "暂无数据", "");
            }
        }
    }

    /**
     * Fetches the first page with code 1 without touching the overlay. It relies on presenter
     * having been created in initRecyclerView.
     */
    public void loadFirstPage() {
        presenter.onVideoSelectedAt(userId, 1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null. reloadForUser's check on mYcRefreshLayout
        // stops it from running in that state.
        EventBus.getDefault().unregister(this);
        binding.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // The flag is stored before anything else, so showFrame can tell whether an initial
        // exposure report should run.
        userVisible = visible;
        super.setUserVisibleHint(visible);
        if (visible) {
            reportVisibleItems();
        }
    }

    @Override
    public void showFrame(Object videoList, int errorNo, int cacheControl) {
        // The presenter must deliver a List<VideoData>; any other object fails this cast.
        List<VideoData> list = (List<VideoData>) videoList;
        //如果数据大小已经小于默认大小，就设置为加载更多完成
        mYcRefreshLayout.finishLoadmore();
        updateLoadingState(1);

        // Codes 1 and 101 mean a first page, so the list is replaced; any other code appends. A
        // page shorter than pageSize marks load-more finished. For example, if pageSize were 20, a
        // page of 7 would end paging and a page of 20 would allow another load.
        if (cacheControl == 1 || cacheControl == 101) {
            adapter.clear();
        }
        if (list.size() < UserVideoPresenter.pageSize) {
            adapter.addAll(list);
            mYcRefreshLayout.setLoadmoreFinished(true);
        } else {
            adapter.addAll(list);
            mYcRefreshLayout.setLoadmoreFinished(false);
        }
        // Posting with a 0 ms delay runs the report after the RecyclerView has laid out the new
        // items, so the visible positions include them.
        if (cacheControl == 101 && userVisible && mRecyleview != null) {
            mRecyleview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reportVisibleItems();
                }
            }, 0);
        }
    }

    @Override
    public void showProgress(int status) {
        // refreshPersonal is called on every status. Codes 2 and 3 map to the same
        // updateLoadingState codes, and every other value counts as success.
        InteractionNavigator.refreshPersonal();
        if (status == 2) {
            updateLoadingState(2);
        } else if (status == 3) {
            updateLoadingState(3);

        } else {
            updateLoadingState(1);
        }
    }

    @Override
    public void showPlayer() {
        // The null check covers calls arriving after onDestroyView has cleared the view.
        if (mYcRefreshLayout != null) {
            mYcRefreshLayout.finishRefresh();
        }
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // When offline, this stops the load-more animation, hides the overlay and shows a toast
        // instead of requesting. Otherwise the next page is requested through onVideoSelected.
        if (!NetworkUtils.isConnected()) {
            mYcRefreshLayout.finishLoadmore();
            if (loading != null) {
                loading.setStatus(Loading.Status.SUCCESS);
            }
            ToastUtils.show("没有网络连接");
        } else if (presenter != null) {
            presenter.onVideoSelected(userId);
        }
    }
}
