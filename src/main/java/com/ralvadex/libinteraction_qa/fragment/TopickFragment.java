/*
 * Shows a topic's head (title, description, cover) above its questions in a list that only loads
 * more, with a Loading cover over the page during the first load and on empty or error.
 * onViewCreated reads the topic id and type from the arguments, builds the views and the
 * AskTopicPresenter, then starts the first request through reload. The presenter is asked for the
 * first page with TAG_FIRST and for later pages with TAG_MORE; showError compares its message with
 * TAG_MORE to tell a failed later page from a failed first load. A page shorter than
 * AskTopicPresenter.PAGE_SIZE ends loading more.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.interactionbase.fragment.BaseInteractionFragment;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.adapter.QAListAdapter;
import com.ralvadex.libinteraction_qa.model.AskTopickStateBean;
import com.ralvadex.libinteraction_qa.model.AskTopictTitleBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import presenter2.AskTopicPresenter;
import presenter2.QaAnswerContract;

/**
 * A topic's questions (topic type "0") or a reward topic's (type "1"): the topic's title,
 * description and cover, then its questions with an answer each, page by page.
 */
public class TopickFragment extends BaseInteractionFragment<AskTopicPresenter>
        implements QaAnswerContract.QaAnswerView, OnLoadmoreListener, Loading.OnReloadListener {
    private static final String KEY_TOPIC_ID = "topicId";
    private static final String KEY_TOPIC_TYPE = "topicType";
    /**
     * Tags passed to the presenter with each request; showError looks for TAG_MORE in its message.
     */
    private static final String TAG_FIRST = "firstPage";
    private static final String TAG_MORE = "nextPage";

    /**
     * 0 when the argument is missing or empty.
     */
    private long topicId;
    private String topicType;
    private BPRefreshLayout refreshLayout;
    private QAListAdapter adapter;
    private Loading loading;
    private TextView titleView;
    private TextView describeView;
    private ImageView coverView;

    /**
     * Both values are stored as strings; onViewCreated turns the id into a long.
     */
    public static TopickFragment newInstance(Activity activity, String topicId, String topicType) {
        TopickFragment fragment = new TopickFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TOPIC_ID, topicId);
        args.putString(KEY_TOPIC_TYPE, topicType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_topick_detail_activity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String id = getArguments().getString(KEY_TOPIC_ID);
        // "1024" becomes 1024L; a non-numeric id makes parseLong throw NumberFormatException.
        topicId = StringUtils.isEmpty(id) ? 0 : Long.parseLong(id);
        // The type defaults to "0" when the key is absent.
        topicType = getArguments().getString(KEY_TOPIC_TYPE, "0");
        titleView = (TextView) view.findViewById(R.id.interaction_qa_tv_head_title);
        describeView = (TextView) view.findViewById(R.id.interaction_qa_tv_head_content);
        coverView = (ImageView) view.findViewById(R.id.interaction_qa_iv_head_content);
        refreshLayout = (BPRefreshLayout) view.findViewById(R.id.bp_refresh);
        refreshLayout.init();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(this);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.interaction_qa_recyclerView);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new QAListAdapter();
        list.setAdapter(adapter);
        // The Loading view lives in its own container, and a reload tap on it comes back through
        // reload.
        loading = Loading.create(context, (ViewGroup) view.findViewById(R.id.interaction_qa_loading_view));
        loading.setOnReloadListener(this);
        initPresenter();
        // The first load starts as soon as the view exists, whether the fragment is visible or
        // not.
        reload(Loading.Status.START);
    }

    @Override
    public void initPresenter() {
        presenter = new AskTopicPresenter(this);
    }

    @Override
    public boolean isActive() {
        return isAdded() && getParentActivity() != null;
    }

    @Override
    public void reload(Loading.Status status) {
        // Whatever status is passed, the cover shows START before the first page is asked for with
        // TAG_FIRST.
        loading.setStatus(Loading.Status.START);
        presenter.praiseAnswer(TAG_FIRST, topicId, 0, topicType);
    }

    @Override
    public void onLoadmore(RefreshLayout layout) {
        // Same request as the first load, only tagged TAG_MORE so its failure is told apart.
        presenter.cancelPraise(TAG_MORE, topicId, 0, topicType);
    }

    @Override
    public void run2() {
    }

    /**
     * The topic and its first page.
     */
    @Override
    public void showSuccess(Object data, String message) {
        // Assumes the presenter hands an AskTopickStateBean; any other object throws
        // ClassCastException.
        AskTopickStateBean state = (AskTopickStateBean) data;
        AskTopictTitleBean topic = state.topic;
        // With no topic in the result, the head keeps whatever it showed before.
        if (topic != null) {
            titleView.setText(topic.title);
            describeView.setText(topic.describe);
            ImageLoaderFacade.load(topic.coverImage).into(coverView);
        }
        adapter.setData(state.list);
        // An empty page, or one with fewer items than PAGE_SIZE, marks load more finished; a full
        // page leaves it on.
        refreshLayout.setLoadmoreFinished(CollectionUtils.isEmpty(state.list) || state.list.size() < AskTopicPresenter.PAGE_SIZE);
        loading.setStatus(Loading.Status.SUCCESS);
    }

    /**
     * A later page.
     */
    @Override
    public void showSuccessWithFlag(Object data, String message, boolean hasNextpage) {
        AskTopickStateBean state = (AskTopickStateBean) data;
        adapter.addData(state.list);
        // The third argument marks no more data when this page is empty or short, so the layout
        // stops offering more.
        refreshLayout.finishLoadmore(0, true, CollectionUtils.isEmpty(state.list) || state.list.size() < AskTopicPresenter.PAGE_SIZE);
    }

    @Override
    public void showEmpty(String message) {
        loading.setStatus(Loading.Status.EMPTY);
    }

    @Override
    public void showError(String message) {
        // A failed later page only ends load more; a failed first load shows the error cover only
        // when nothing is listed yet, so items already shown stay visible.
        if (TAG_MORE.equals(message)) {
            refreshLayout.finishLoadmore();
        } else if (adapter.getItemCount() == 0) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    public void hideLoading() {
        // Hiding the loading is done by switching the cover to SUCCESS.
        loading.setStatus(Loading.Status.SUCCESS);
    }
}
