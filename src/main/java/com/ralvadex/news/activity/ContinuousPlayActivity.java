package com.ralvadex.news.activity;

import presenter2.ContinuePlayPresenter;
import presenter2.ContinuousPlayContract;
import presenter2.EmptyPlayerControl;
import presenter2.PlayerManager;
import presenter2.VideoApi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.NewsContinuousPlayAdapter;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.ContinuousPlayPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Videos played one after another: the video tapped in a feed first, then the videos recommended
 * after it, a page at a time. One player moves into the row that plays.
 */
public class ContinuousPlayActivity extends BaseNewsFragmentActivity implements ContinuousPlayContract.ContinuousPlayView,
        OnRefreshLoadmoreListener {
    private static final String KEY_NEWS = "news";
    private static final String KEY_ITEM_TYPE = "itemType";

    private BPRefreshLayout refreshLayout;
    private NewsContinuousPlayAdapter adapter;
    private ContinuePlayPresenter presenter;
    private ContinuousPlayListModel head;

    public static void startFromNews(Context context, ImageView cover, News news, int itemType) {
        Intent intent = new Intent(context, ContinuousPlayActivity.class);
        intent.putExtra(KEY_NEWS, news);
        intent.putExtra(KEY_ITEM_TYPE, itemType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_continuous_play);
        findViewById(R.id.news_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ContinuousPlayPresenter callback = new ContinuousPlayPresenter()
                .setSourceType(getIntent().getIntExtra(KEY_ITEM_TYPE, 0));
        callback.setItemPlayListener(new ContinuousPlayPresenter.ItemPlayListener() {
            @Override
            public void onItemPlayRequest(ViewGroup container, ContinuousPlayListModel item, int position, boolean isPlaying) {
                PlayerManager.getInstance().startPlayback(container, NewsTools.transToYCPlayerModel(item.videoId, item.videoType,
                        item.filePath, item.resource, item.picCover, item.title, item.source, item.legibility,
                        item.user == null ? 0 : item.user.uid), position, null, new EmptyPlayerControl());
            }
        });
        adapter = new NewsContinuousPlayAdapter(callback);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.news_rlv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout = (BPRefreshLayout) findViewById(R.id.container_smart);
        refreshLayout.init();
        refreshLayout.setOnRefreshLoadmoreListener(this);
        head = toListModel((News) getIntent().getSerializableExtra(KEY_NEWS));
        List<ContinuousPlayListModel> first = new ArrayList<>();
        if (head != null) {
            first.add(head);
        }
        adapter.setItems(first);
        presenter = new ContinuePlayPresenter(this, new VideoApi());
        presenter.refresh();
    }

    /**
     * The tapped feed video as the list's first row.
     */
    private static ContinuousPlayListModel toListModel(News news) {
        if (news == null) {
            return null;
        }
        ContinuousPlayListModel model = new ContinuousPlayListModel();
        model.videoId = news.id;
        model.type = news.type;
        model.videoType = news.type;
        model.title = news.title;
        model.picCover = NewsTools.getCoverImage(news);
        model.filePath = news.mp4Link;
        model.resource = news.resource;
        model.duration = news.duration;
        model.user = news.user;
        model.commentCount = news.commentCount;
        model.source = news.source;
        model.legibility = news.legibility;
        return model;
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlayerManager.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        PlayerManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    /**
     * The first page came: the pull header closes.
     */
    @Override
    public void showLoading() {
        refreshLayout.finishRefresh();
    }

    /**
     * A first page: the tapped video stays at the top.
     */
    @Override
    public void showItems(List<ContinuousPlayListModel> data) {
        List<ContinuousPlayListModel> items = new ArrayList<>();
        if (head != null) {
            items.add(head);
        }
        items.addAll(data);
        adapter.setItems(items);
    }

    /**
     * Whether a further page can be loaded.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setLoadmoreFinished(!refreshing);
    }

    @Override
    public void appendItems(List<ContinuousPlayListModel> data) {
        adapter.appendItems(data);
    }

    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    /**
     * A further page came: the load-more footer closes.
     */
    @Override
    public void showEmpty() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void appendMoreItems(List<ContinuousPlayListModel> data) {
        adapter.appendItems(data);
    }
}
