/*
 * Shows a serial's question list below a header of tags, inside a refresh layout that only loads
 * more, with a button that opens the question form for the serial. onViewCreated builds the views
 * and the SummaryQaPresenter, and loadData starts the presenter at most once, right away when the
 * fragment is visible or on a later call otherwise. The presenter answers through the
 * SummaryListView callbacks: head data goes to the header, pages replace or extend the adapter's
 * list, and the rest end the layout's load-more or refresh state. A tap on a tag in the header
 * asks the presenter for that tag's summary.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.activity.SaveQuestionActivity;
import com.ralvadex.libinteraction_qa.adapter.QAListAdapter;
import com.ralvadex.libinteraction_qa.base.InteractionQaFragmentBase;
import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.QATag;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.ralvadex.libinteraction_qa.widgets.QAListHeaderView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

import presenter2.SummaryListContract;
import presenter2.SummaryQaPresenter;

/**
 * A car's questions (a serial's, or with no serial all questions): the chart and tags of what
 * is asked (a tag picks the questions shown), then the questions with an answer each, page by
 * page, and a button to ask one.
 */
public class QaFragment extends InteractionQaFragmentBase<SummaryQaPresenter>
        implements SummaryListContract.SummaryListView, OnLoadmoreListener, QAListHeaderView.OnQATagListener {
    /**
     * Argument keys written by newInstance and read back in onViewCreated and initPresenter.
     */
    private static final String KEY_MASTER_ID = "masterId";
    private static final String KEY_SERIAL_ID = "serialId";
    private static final String KEY_CAR_ID = "carId";

    private BPRefreshLayout refreshLayout;
    private QAListAdapter adapter;
    private QAListHeaderView header;
    private int serialId;
    /**
     * Guards loadData so the presenter is started at most once per fragment instance.
     */
    private boolean loaded;

    /**
     * The ids go into the arguments bundle, which Android keeps when it re-creates the fragment.
     */
    public static QaFragment newInstance(int masterId, int serialId, int carId, boolean cacheControl, int from) {
        QaFragment fragment = new QaFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_MASTER_ID, masterId);
        args.putInt(KEY_SERIAL_ID, serialId);
        args.putInt(KEY_CAR_ID, carId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, R.layout.interaction_qa_activity_qa_list_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Read before initPresenter, which picks the list type from it, and before the ask button
        // can be tapped.
        serialId = args.getInt(KEY_SERIAL_ID);
        refreshLayout = (BPRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.init();
        // Pull-to-refresh is off, so the only gesture left is load more at the bottom, which
        // reaches onLoadmore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(this);
        LinearLayout content = (LinearLayout) view.findViewById(R.id.ll_content);
        header = new QAListHeaderView(getActivity(), content);
        header.setTagListener(this);
        // Index 0 puts the header above the list inside the content layout.
        content.addView(header.getView(), 0);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.rv_qa_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new QAListAdapter();
        list.setAdapter(adapter);
        view.findViewById(R.id.iv_ask_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fragment with no serial passes "0" as the serial id.
                SaveQuestionActivity.startForSerial(getActivity(), String.valueOf(serialId), "");
            }
        });
        // The presenter is made after the views, so its callbacks find refreshLayout, header and
        // adapter set.
        initPresenter();
        // When the fragment is not the visible one, loading waits for a later loadData call.
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    /**
     * Loads the questions once, when the tab is first shown.
     */
    public void loadData() {
        // presenter is null until onViewCreated, so an early call does nothing and leaves loaded
        // false for a later call to succeed.
        if (presenter != null && !loaded) {
            loaded = true;
            presenter.run2();
        }
    }

    /**
     * With no serial the list is of all questions (list type 1).
     */
    @Override
    public void initPresenter() {
        Bundle args = getArguments();
        // A serialId of 12 gives list type 0; a serialId of 0 or below gives 1.
        presenter = new SummaryQaPresenter(this, args.getInt(KEY_MASTER_ID), serialId, args.getInt(KEY_CAR_ID), serialId > 0 ? 0 : 1);
    }

    @Override
    public boolean isActive() {
        // Lets the presenter check whether the fragment can still take results.
        return isAdded() && getActivity() != null;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // A load-more gesture calls the presenter's detach.
        presenter.detach();
    }

    @Override
    public void onCallBack(QATag tag, int index, boolean isTouch) {
        // Only the tapped tag's id and parentId reach the presenter.
        presenter.loadSummary(tag.id, tag.parentId);
    }

    @Override
    public void showSummaryHead(QASummaryHeadResp headResp) {
        header.setData(headResp, serialId);
    }

    @Override
    public void showSummaryList(List<SummaryQA> list) {
        // setData replaces the list, while appendSummaryList below adds a page to its end.
        adapter.setData(list);
    }

    @Override
    public void appendSummaryList(List<SummaryQA> list) {
        adapter.addData(list);
    }

    @Override
    public void hideSummaryLoading() {
    }

    @Override
    public void setSummaryHasMore(boolean hasMore) {
        // Turns the load-more gesture on or off for the next swipe.
        refreshLayout.setEnableLoadmore(hasMore);
    }

    /**
     * The page shown was the last one.
     */
    @Override
    public void showLastPageLoaded() {
        refreshLayout.finishLoadmore(0, true, true);
    }

    /**
     * The page shown was full: more may follow.
     */
    @Override
    public void showSummaryError() {
        refreshLayout.finishLoadmore(0, true, false);
    }

    @Override
    public void showSummaryEmpty() {
        refreshLayout.finishLoadmore();
    }

    /**
     * Same ending as showLastPageLoaded: no delay, success, and no more data.
     */
    @Override
    public void showNoMore() {
        refreshLayout.finishLoadmore(0, true, true);
    }

    @Override
    public void resetList() {
        adapter.setData(null);
    }

    @Override
    public void hideRefresh() {
        // Refresh is disabled in onViewCreated; this and showRefreshEnd only end a refresh state
        // the layout may be in.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showRefreshEnd() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showLoadMoreEnd() {
        refreshLayout.finishLoadmore(0, true, true);
    }

    @Override
    public void showLoadMoreError() {
        // Ends load more without marking the end of the data, so the user can try again.
        refreshLayout.finishLoadmore();
    }
}
