/*
 * Shows one program. onCreate wires the article list, pull-to-refresh and a Loading overlay,
 * creates ProgramPresenter with a ProgramRepository and the program id from the intent, and starts
 * the first load. The presenter answers through the ProgramView methods: it shows the header, sets
 * or appends articles, reports whether more pages exist, ends the refresh or load-more animation,
 * and switches between the loading, content, empty and error states. Pull-to-refresh and the
 * overlay's retry both call loadPrograms(false), while pulling up calls loadMore.
 */
package com.ralvadex.news.activity;

import presenter2.ProgramContract;
import presenter2.ProgramPresenter;
import presenter2.ProgramRepository;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TabCommonAdapter;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.ProgramInfo;
import com.ralvadex.news.model.ProgramModel;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.widget.ProgramHeadView;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * A program (节目) of a column: its header (cover, name, followers) over its articles, from
 * ProgramPresenter.
 */
public class ProgramDetailActivity extends BaseNewsFragmentActivity implements ProgramContract.ProgramView,
        OnRefreshLoadmoreListener, Loading.OnReloadListener {

    /**
     * onCreate uses mRecyclerView, mBPRefreshLayout and mTitleLayoutBg right after setContentView,
     * so these fields must already refer to the layout's views by then.
     */
    ProgramHeadView mColumHead;
    RecyclerView mRecyclerView;
    BPRefreshLayout mBPRefreshLayout;
    AppBarLayout mAppbarLayout;
    ImageView mBackView;
    ImageView mShareView;
    TextView mTitleView;
    FrameLayout mTitleLayoutBg;
    LinearLayout mLayout;
    Toolbar mToolBar;

    private ProgramPresenter presenter;
    private TabCommonAdapter adapter;
    private Loading loading;

    public static void start(Context context, String programId) {
        Intent intent = new Intent(context, ProgramDetailActivity.class);
        intent.putExtra("id", programId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_program_detail);
        adapter = new TabCommonAdapter();
        adapter.setItemWidget(new NewsItemWidget());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mBPRefreshLayout.init();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        // The overlay is created on mTitleLayoutBg, so the loading, empty and error states appear
        // inside that frame.
        loading = Loading.create(this, mTitleLayoutBg);
        loading.setOnReloadListener(this);
        presenter = new ProgramPresenter(this, new ProgramRepository());
        // The id passed to start under "id" is handed to the presenter before loadFirstPage runs.
        presenter.setChannelId(getIntent().getStringExtra("id"));
        // The overlay enters its loading state before the first request goes out.
        PageStateHelper.showLoading(loading);
        presenter.loadFirstPage();
    }

    /**
     * Only the view with id iv_back does anything here; any other id is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh and retry make the same loadPrograms(false) call, so they reload the list the
        // same way.
        presenter.loadPrograms(false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void reload(Loading.Status status) {
        PageStateHelper.showLoading(loading);
        // Unlike a pull-to-refresh, a retry from the overlay first puts the overlay back into its
        // loading state.
        presenter.loadPrograms(false);
    }

    @Override
    public void showLoading() {
        PageStateHelper.showLoading(loading);
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state shows the content whether or not the list has rows; emptiness
        // is reported separately through showEmpty.
        PageStateHelper.showContent(loading);
    }

    @Override
    public void showProgramInfo(ProgramInfo data) {
        // A null info leaves the header as it was.
        if (data != null) {
            mColumHead.setDataToView(data);
        }
    }

    @Override
    public void showPrograms(ProgramModel data) {
        // A null model passes null to setItems instead of reading data.list.
        adapter.setItems(data == null ? null : data.list);
    }

    @Override
    public void appendPrograms(ProgramModel data) {
        // Unlike showPrograms, this reads data.list without a null check, so the presenter must
        // pass a non-null model here.
        adapter.appendItems(data.list);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // The refresh layout takes the opposite flag: hasMore false marks load-more as finished,
        // so pulling up stops asking for pages.
        mBPRefreshLayout.setLoadmoreFinished(!hasMore);
    }

    @Override
    public boolean isContentEmpty() {
        // Lets the presenter choose between the empty state and the current rows by the adapter's
        // row count.
        return adapter.getItemCount() == 0;
    }

    @Override
    public void showEmpty() {
        PageStateHelper.showEmpty(loading);
    }

    @Override
    public void showError() {
        PageStateHelper.showLoadError(loading);
    }

    @Override
    public void finishRefresh() {
        mBPRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mBPRefreshLayout.finishLoadmore();
    }
}
