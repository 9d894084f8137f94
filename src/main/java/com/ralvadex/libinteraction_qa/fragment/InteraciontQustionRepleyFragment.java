/*
 * Lists one user's answers in pages, acting as the view of a ReplayListPresenter. reloadUser asks
 * the presenter for the first page with load type 101. The presenter answers through showData,
 * showState, showReplyEmpty or showReplyError, which set the loading view, the list and whether
 * more can load. Pull to refresh is off, and only pulling up loads further pages. Taps reach this
 * fragment through the adapter's listener and open the answer or its editor.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ralvadex.interactionbase.fragment.BaseInteractionFragment;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.activity.RepleyQaDetailActivity;
import com.ralvadex.libinteraction_qa.activity.SaveAnswerActivity;
import com.ralvadex.libinteraction_qa.adapter.InteractionRepleyAdapter;
import com.ralvadex.libinteraction_qa.model.InteractionRepleyDetailBean;
import com.ralvadex.libinteraction_qa.model.InteractionReplayBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import presenter2.InteractionContract;
import presenter2.ReplayListPresenter;

/**
 * A user's answers, page by page. A tap opens the answer; its action edits it.
 */
public class InteraciontQustionRepleyFragment extends BaseInteractionFragment<ReplayListPresenter>
        implements InteractionContract.ReplyView, InteractionRepleyAdapter.OnAnswerClickListener, OnLoadmoreListener {
    private static final String KEY_USER_ID = "userid";

    /**
     * Filled by the view binder using R2 ids, which give constant ids inside a library module.
     */
    @BindView(R2.id.rl_ask)
    RecyclerView mRlReplay;
    @BindView(R2.id.bp_refresh)
    BPRefreshLayout mYcRefreshLayout;
    @BindView(R2.id.interaction_qa_loading_view)
    NestedScrollView loadingView;

    private int userId;
    private InteractionRepleyAdapter adapter;
    private Loading loading;

    public static InteraciontQustionRepleyFragment newInstance(int userId) {
        InteraciontQustionRepleyFragment fragment = new InteraciontQustionRepleyFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_repley_comment_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the arguments are missing, the id falls back to 0.
        userId = getArguments() == null ? 0 : getArguments().getInt(KEY_USER_ID);
        mYcRefreshLayout.init();
        mYcRefreshLayout.setEnableRefresh(false);
        mYcRefreshLayout.setOnLoadmoreListener(this);
        adapter = new InteractionRepleyAdapter(getParentActivity());
        adapter.setOnAnswerClickListener(this);
        mRlReplay.setLayoutManager(new LinearLayoutManager(context));
        mRlReplay.setAdapter(adapter);
        // The loading view covers the list area, and its reload action loads the first page again.
        loading = Loading.create(getParentActivity(), loadingView);
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                reloadUser(userId);
            }
        });
        // The presenter must exist before the first reloadUser, which calls it.
        initPresenter();
        reloadUser(userId);
    }

    /**
     * Loads the first page of this user's answers again.
     */
    public void reloadUser(int userId) {
        this.userId = userId;
        // Before the view is built, only the id is stored.
        if (loading == null) {
            return;
        }
        // The loading spinner shows only over an empty list, so a reload keeps the current answers
        // visible.
        if (adapter.getDataSize() == 0) {
            loading.setStatus(Loading.Status.START);
        }
        // Load more is turned back on because an empty result or a short last page may have ended
        // it.
        mYcRefreshLayout.setEnableLoadmore(true);
        presenter.loadMoreReplies(userId, 101);
    }

    @Override
    public void initPresenter() {
        presenter = new ReplayListPresenter(this);
    }

    @Override
    public boolean isActive() {
        // Tells the presenter whether the fragment is still attached.
        return isAdded();
    }

    @Override
    public void run2() {
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadAsk(userId);
    }

    @Override
    public void finishRefresh() {
        // Stops the load-more spinner once a page request ends.
        mYcRefreshLayout.finishLoadmore();
    }

    /**
     * loadType 101 is the first page; any other appends.
     */
    @Override
    public void showData(InteractionReplayBean replyBean, int pageIndex, int loadType) {
        loading.setStatus(Loading.Status.SUCCESS);
        // A first page replaces the list, and later pages are added after it.
        if (loadType == 101) {
            adapter.clearData();
        }
        if (replyBean.list != null) {
            adapter.addData(replyBean.list);
        }
        // A page with no list, or with fewer than PAGE_SIZE answers, marks paging finished; a full
        // page leaves load more open.
        mYcRefreshLayout.setLoadmoreFinished(replyBean.list == null || replyBean.list.size() < ReplayListPresenter.PAGE_SIZE);
    }

    /**
     * 2: the first page failed; 3: there is no answer; 0: a later page failed.
     */
    @Override
    public void showState(int state) {
        if (state == 2) {
            // The error screen shows only when nothing is loaded, so answers already on screen
            // stay visible.
            if (adapter.getDataSize() == 0) {
                loading.setStatus(Loading.Status.ERROR);
            }
        } else if (state == 3) {
            // Clears the list, shows 暂无回答 as the empty text and turns off load more until the next
            // reloadUser.
            adapter.clearData();
            loading.setStatus(Loading.Status.EMPTY, "暂无回答", "");
            mYcRefreshLayout.setEnableLoadmore(false);
        }
    }

    @Override
    public void showReplyEmpty() {
        showState(3);
    }

    @Override
    public void showReplyError() {
        showState(2);
    }

    @Override
    public void onAnswerClick(String answerId, int position, InteractionRepleyDetailBean bean) {
        RepleyQaDetailActivity.start(getParentActivity(), answerId, 0, 0);
    }

    @Override
    public void onAnswerAction(String id, String text, int position) {
        // The action opens the answer editor for this answer's id.
        SaveAnswerActivity.startForAnswer(getParentActivity(), id);
    }
}
