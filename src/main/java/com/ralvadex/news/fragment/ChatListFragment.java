/*
 * Shows a chat's group list in a RecyclerView and fades the host activity's title in as the list
 * scrolls. newInstance packs a ChatInfo and UserInfo into the arguments. onActivityCreated reads
 * them back, then builds the list with refresh disabled and fills it from chatInfo.groupInfoList.
 * On each scroll, computeScrollOffset estimates the total scrolled distance from cached item
 * heights, and updateTitleAlpha maps that distance to a title alpha; the alpha changes only when a
 * UserInfo was passed.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.ChatListActivity;
import com.ralvadex.news.adapter.ChatListAdapter;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.ChatInfo;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

public class ChatListFragment extends BaseNewsFragment {

    /**
     * The keys "model" and "modelinfo" must match the ones readArguments reads back.
     */
    public static Fragment newInstance(ChatInfo info, UserInfo userInfo) {
        ChatListFragment instance = new ChatListFragment();
        Bundle b = new Bundle();
        b.putSerializable("model", info);
        b.putSerializable("modelinfo", userInfo);
        instance.setArguments(b);
        return instance;
    }

    @BindView(R2.id.container_rv)
    RecyclerView mRecyclerView;

    @BindView(R2.id.container_smart)
    BPRefreshLayout mBPRefreshLayout;

    private LinearLayoutManager layoutManager;
    private ChatInfo chatInfo;
    private ChatListAdapter adapter;
    private int titleBarHeight;
    private UserInfo userInfo;
    // Heights of list items by adapter position, filled while scrolling
    private SparseIntArray itemHeights = new SparseIntArray();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(R.layout.news_comm_fragment_list, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readArguments();
        setupRecyclerView();
    }

    private void readArguments() {
        if (getArguments() != null) {
            chatInfo = (ChatInfo) getArguments().getSerializable("model");
            userInfo = (UserInfo) getArguments().getSerializable("modelinfo");
        }
        // The 44dp bar height in pixels is the scroll distance over which the title alpha ramps
        // from 0 to 1.
        titleBarHeight = ResourceUtils.dp2px(44.0F);
    }

    private void setupRecyclerView() {
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mBPRefreshLayout.init();
        mBPRefreshLayout.setEnableRefresh(false);
        mBPRefreshLayout.setEnableRefresh(false);
        adapter = new ChatListAdapter();
        mRecyclerView.setAdapter(adapter);
        // Needs chatInfo from the arguments; without arguments it stays null and this dereference
        // fails.
        adapter.setData(chatInfo.groupInfoList);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scrollOffset = computeScrollOffset();
                updateTitleAlpha(scrollOffset);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }


    /**
     * Maps scroll offset to alpha: above the bar height gives 1, under 5 px gives 0, otherwise the
     * linear ratio; with a 132 px bar, an offset of 66 gives 0.5. A host that is not a
     * ChatListActivity throws ClassCastException, which is caught and printed.
     */
    private void updateTitleAlpha(int top) {
        if (userInfo == null) {
            return;
        }
        try {
            if (top > titleBarHeight) {
                ((ChatListActivity) getParentActivity()).setTitleAlpha(1.0f);
            } else if (top < 5) {
                ((ChatListActivity) getParentActivity()).setTitleAlpha(0.0f);
            } else {
                ((ChatListActivity) getParentActivity()).setTitleAlpha(top * 1.0f / titleBarHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offset = minus the first child's top plus the cached heights of all earlier positions.
     * Example: first position 2, cached heights 100 and 120, child top -30 gives 30 + 220 = 250.
     * Returns 0 when no child is attached.
     */
    private int computeScrollOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisiView = layoutManager.getChildAt(0);
        if (firstVisiView != null) {
            int top = -firstVisiView.getTop();
            // Records the current top item's height so later offsets can sum it once the item
            // scrolls above.
            itemHeights.put(firstPosition, firstVisiView.getHeight());
            for (int i = 0; i < firstPosition; i++) {
                top += itemHeights.get(i);
            }
            return top;
        }
        return 0;
    }

}
