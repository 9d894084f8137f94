/*
 * Shows one topic's grouped articles. onCreate sets up the list, adds a sticky-header decoration
 * built on the same adapter, creates a Loading overlay and a TopicDetailPresenter, and then calls
 * reload with the topic id from the intent. The presenter answers with showTopicGroups, which sets
 * the title, the groups and the items, or with showError. onDestroy disposes the presenter.
 */
package com.ralvadex.news.activity;

import presenter2.TopicDetailContract;
import presenter2.TopicDetailPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TopicDetailAdapter;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TopicDetailModel;
import com.ralvadex.news.model.TopicGroupBean;
import com.ralvadex.news.model.TopicGroupModel;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.widget.StickyRecyclerHeadersDecoration2;
import com.ralvadex.news.widget.item.NewsItemWidget;

import java.util.ArrayList;

/**
 * A topic (专题): its articles in groups, each group under a header that sticks while it scrolls.
 */
public class TopicDetailActivity extends BaseNewsFragmentActivity implements TopicDetailContract.TopicDetailView,
        Loading.OnReloadListener {

    private TopicDetailPresenter presenter;
    private TopicDetailAdapter adapter;
    private Loading loading;
    /**
     * Kept so that every retry from the overlay asks again for the same topic.
     */
    private String topicId;

    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("id", topicId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_topic_detail);
        // Only the style is set here; the title text comes later from the loaded model.
        titleStyle().defaultStyle();
        topicId = getIntent().getStringExtra("id");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TopicDetailAdapter();
        adapter.setItemWidget(new NewsItemWidget());
        recyclerView.setAdapter(adapter);
        // The decoration is built on the same adapter that receives the groups and items.
        recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration2(adapter));
        loading = Loading.create(this, (FrameLayout) findViewById(R.id.rootLayout));
        loading.setOnReloadListener(this);
        presenter = new TopicDetailPresenter(this);
        // The first load goes through the retry path; reload never reads the status.
        reload(Loading.Status.START);
    }

    @Override
    public void reload(Loading.Status status) {
        PageStateHelper.showLoading(loading);
        presenter.loadTopicDetail(topicId);
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before super.onDestroy runs.
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void showError() {
        // The error page covers the list only when it has no rows, so a failure after rows were
        // shown leaves them in place.
        if (adapter.getItemCount() == 0) {
            PageStateHelper.showLoadError(loading);
        }
    }

    @Override
    public void showTopicGroups(TopicDetailModel model, ArrayList<INewsData> newsList,
                                ArrayList<TopicGroupBean> groups, TopicGroupModel groupModel) {
        PageStateHelper.showContent(loading);
        // The title comes from the topic model, so the bar stays without a title until the first
        // successful load.
        titleStyle().setTitle(model.title);
        // groups and newsList arrive in the same response and are handed to the adapter together,
        // groups first.
        adapter.setGroups(groups);
        adapter.setItems(newsList);
    }
}
