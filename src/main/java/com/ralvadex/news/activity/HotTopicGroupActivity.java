/*
 * Shows the chosen topics as a list of cards. onCreate builds the list and a Loading overlay, then
 * calls reload, which the overlay also calls when the user retries. reload puts the overlay into
 * its loading state and requests the topic list from HomeRepository through RxHttp. The callback
 * then either fills the adapter and shows the content, or shows the empty or error state.
 */
package com.ralvadex.news.activity;

import presenter2.HomeRepository;
import presenter2.ResponseCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.HotTopicGroupAdapter;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.ChoiceTopicBean;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.widget.item.NewsItemWidget;

import java.util.List;

/**
 * The chosen topics (精选话题聚合页): every topic as a card; a card opens the topic.
 */
public class HotTopicGroupActivity extends BaseNewsFragmentActivity implements Loading.OnReloadListener {

    private HotTopicGroupAdapter adapter;
    private Loading loading;

    /**
     * The intent that opens the page; the caller starts it.
     */
    public static Intent start(Activity activity) {
        return new Intent(activity, HotTopicGroupActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_topic_detail);
        titleStyle().defaultStyle().setTitle(getString(R.string.news_screens_b_hot_topics));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HotTopicGroupAdapter();
        adapter.setItemWidget(new NewsItemWidget());
        recyclerView.setAdapter(adapter);
        // The overlay is placed over the view with id rootLayout, and the cast requires that view
        // in news_activity_topic_detail to be a FrameLayout.
        loading = Loading.create(this, (FrameLayout) findViewById(R.id.rootLayout));
        loading.setOnReloadListener(this);
        // The first load takes the same path as a retry; reload never reads its status argument.
        reload(Loading.Status.START);
    }

    @Override
    public void reload(Loading.Status status) {
        PageStateHelper.showLoading(loading);
        // The callback handed to setCache receives the result, and nothing is sent until execute
        // is called.
        RxHttp.newRequest(new HomeRepository().getTopicList())
                .setCache(new ResponseCallback<HttpResult<List<ChoiceTopicBean>>>() {
                    @Override
                    public boolean isActive() {
                        // The callback counts as active only until the activity begins finishing.
                        return !isFinishing();
                    }

                    @Override
                    public void onSuccess(String tag, HttpResult<List<ChoiceTopicBean>> result) {
                        // Content shows only when the result passes PageStateHelper's check and
                        // carries at least one topic. A valid result whose data is null or empty
                        // gives the empty state: data = [] shows the empty page, not an empty
                        // list.
                        if (PageStateHelper.isResultValid(result) && result.data != null && !result.data.isEmpty()) {
                            adapter.setItems(result.data);
                            PageStateHelper.showContent(loading);
                        } else {
                            PageStateHelper.showEmpty(loading);
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable e) {
                        // Any failure replaces the page with the error state, even after topics
                        // were shown; the overlay's retry calls reload again.
                        PageStateHelper.showLoadError(loading);
                    }
                })
                .execute();
    }
}
