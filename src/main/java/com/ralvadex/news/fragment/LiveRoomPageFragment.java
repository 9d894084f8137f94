/*
 * Runs the full-screen live room as a vertical RecyclerView that a PagerSnapHelper turns into one
 * page per show. The show passed in the arguments becomes the first page, then loadRollLives
 * appends the shows the server returns for it. When a swipe settles on a new page, the scroll
 * listener calls select. select stops the old page's LiveRoomItem, starts the new one and tells
 * the shared share listener the current live id. The share listener and getLiveId both read
 * selected, the index of the playing page.
 */
package com.ralvadex.news.fragment;

import presenter2.LiveRepository;
import presenter2.ResponseCallback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.widget.live.LiveShareListener;
import com.ralvadex.news.widget.live.item.LiveRoomItem;
import com.ralvadex.news.widget.live.item.LiveRoomPageAdapter;

/**
 * The full-screen live room (screenType 1): the show opened first, then the shows the server
 * rolls in after it, one page per show, paged by a vertical swipe. Only the selected page plays.
 */
public class LiveRoomPageFragment extends BaseNewsFragment {
    private static final String KEY_LIVE = "live";

    private RecyclerView pager;
    private LiveRoomPageAdapter adapter;
    private LiveModel liveModel;
    /**
     * Index of the page that plays; starts at 0, the first show.
     */
    private int selected;

    /**
     * One listener is shared by every page. An update it receives replaces that page's model in
     * the adapter, and it reports the selected index as its list type.
     */
    private final LiveShareListener shareListener = new LiveShareListener() {
        @Override
        public void onLiveUpdate(int position, LiveModel model) {
            // Updates that arrive without an adapter or without a model are dropped.
            if (adapter != null && model != null) {
                adapter.updateItem(position, model);
            }
        }

        @Override
        public int getListType() {
            return selected;
        }
    };

    public static LiveRoomPageFragment newInstance(LiveModel liveModel) {
        LiveRoomPageFragment fragment = new LiveRoomPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_LIVE, liveModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The pager is the whole view; it is built in code and fills its parent.
        pager = new RecyclerView(inflater.getContext());
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return pager;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveModel = getArguments() == null ? null : (LiveModel) getArguments().getSerializable(KEY_LIVE);
        // Runs before the adapter exists, so getLiveId falls back to the argument's show here;
        // with no show the serial id is 0 and the live id empty.
        shareListener.bindActivity(getActivity(), liveModel == null ? 0 : liveModel.serialId);
        shareListener.setLiveId(getLiveId());
        adapter = new LiveRoomPageAdapter(shareListener);
        pager.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Snapping makes each fling come to rest on one full page, which the idle check below
        // relies on.
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(adapter);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only a completely visible item counts; while no page fills the screen this
                    // gives -1 and nothing changes.
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    // Settling on the page already selected does nothing, so the playing item is
                    // not restarted.
                    if (position >= 0 && position != selected) {
                        select(position);
                    }
                }
            }
        });
        // Without a show in the arguments the pager stays empty and nothing is requested.
        if (liveModel != null) {
            adapter.addItem(liveModel);
            loadRollLives();
        }
    }

    /**
     * The shows rolled in after the first one; a failure leaves the room with its one show.
     */
    private void loadRollLives() {
        // The repository is given the selected show's id, and the request asks for shows to roll
        // in after the first show.
        RxHttp.newRequest(new LiveRepository(getLiveId()).getRollEnterLive(liveModel.liveid))
                .setCache(new ResponseCallback<HttpResult<java.util.List<LiveModel>>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<java.util.List<LiveModel>> result) {
                        // An invalid result, or one that arrives without an adapter, adds nothing,
                        // so the room keeps only the pages it has.
                        if (PageStateHelper.isResultValid(result) && adapter != null) {
                            for (LiveModel model : result.data) {
                                // The first show is skipped if the server lists it again, so it
                                // gets no second page; null entries are skipped too.
                                if (model != null && model.liveid != liveModel.liveid) {
                                    adapter.addItem(model);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable e) {
                    }

                    @Override
                    public boolean isActive() {
                        // Answers with the fragment's own isActive, so the response handling can
                        // tell whether the room is still shown.
                        return LiveRoomPageFragment.this.isActive();
                    }
                }).execute();
    }

    private void select(int position) {
        // The old page stops before selected moves; if its view has already been recycled there is
        // no holder, and nothing is stopped.
        setPageActive(selected, false);
        selected = position;
        LiveModel current = adapter.getItem(position);
        // A position with no model gives the share listener an empty id.
        shareListener.setLiveId(current == null ? "" : "" + current.liveid);
        setPageActive(position, true);
    }

    private void setPageActive(int position, boolean active) {
        // Only pages laid out right now have a holder; any other position is skipped.
        RecyclerView.ViewHolder holder = pager.findViewHolderForAdapterPosition(position);
        if (holder != null && holder.itemView instanceof LiveRoomItem) {
            LiveRoomItem item = (LiveRoomItem) holder.itemView;
            item.setActive(active);
            if (active) {
                item.onStart();
            } else {
                item.onStop();
            }
        }
    }

    /**
     * The id of the show on the selected page.
     */
    public String getLiveId() {
        // Before the adapter exists, or when the selected page has no model, the show from the
        // arguments gives the id; with neither the id is empty. A show with liveid 42 gives "42".
        LiveModel current = adapter == null ? null : adapter.getItem(selected);
        if (current == null) {
            current = liveModel;
        }
        return current == null ? "" : "" + current.liveid;
    }

    /**
     * The room itself takes no back press; its dialogs close on their own.
     */
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Only pages currently attached to the pager are released, and this happens before the
        // base view teardown.
        if (pager != null) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (child instanceof LiveRoomItem) {
                    ((LiveRoomItem) child).onRelease();
                }
            }
        }
        super.onDestroyView();
    }
}
