/*
 * Shows a paged list of members for the id given to newInstance, loaded through
 * MemberListPresenter2. onViewCreated binds the views, builds the adapter, refresh layout and
 * loading overlay, then starts the first refresh. Pull-to-refresh, reload and load-more at the end
 * of the list all go back to the presenter, which answers through the MemberView2 callbacks below.
 * Whether the adapter is empty decides both the page index reported and whether the empty page
 * appears.
 */
package com.ralvadex.news.fragment;

import presenter2.MemberContract2;
import presenter2.MemberListPresenter2;
import presenter2.MemberListRepository;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.MemberAdapter;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.MemberModel;
import com.ralvadex.news.untils.PageStateHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * The member authors of an organisation author, a page of 20 at a time, from MemberListPresenter2.
 */
public class MemberFragment extends BaseNewsFragment implements MemberContract2.MemberView2,
        OnRefreshLoadmoreListener, Loading.OnReloadListener {
    /**
     * Bundle key for the member id; newInstance writes it and onViewCreated reads it back.
     */
    private static final String KEY_ID = "id";

    FrameLayout mContent;
    BPRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;

    private MemberAdapter adapter;
    private MemberListPresenter2 presenter;
    private Loading loading;

    public static MemberFragment newInstance(int id) {
        MemberFragment fragment = new MemberFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(R.layout.news_fragment_member, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContent = (FrameLayout) view.findViewById(R.id.content);
        mRefreshLayout = (BPRefreshLayout) view.findViewById(R.id.container_smart);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        adapter = new MemberAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.init();
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        loading = Loading.create(getContext(), mContent);
        loading.setOnReloadListener(this);
        // With no arguments the id falls back to 0 instead of failing.
        int id = getArguments() == null ? 0 : getArguments().getInt(KEY_ID);
        presenter = new MemberListPresenter2(this, new MemberListRepository(), id);
        // The overlay goes up before the first refresh, so the request never runs over a blank
        // list.
        PageStateHelper.showLoading(loading);
        presenter.refresh();
    }

    @Override
    public void reload(Loading.Status status) {
        PageStateHelper.showLoading(loading);
        presenter.refresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadMembers();
    }

    @Override
    public void showLoading() {
        PageStateHelper.showLoading(loading);
    }

    /**
     * hasMore false marks load-more finished, so the footer stops offering pages until a later
     * call passes true.
     */
    @Override
    public void setRefreshing(boolean hasMore) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.setLoadmoreFinished(!hasMore);
    }

    @Override
    public void hideLoading() {
        // Only the load-more indicator is closed here; a running pull-to-refresh is left to
        // setRefreshing or showEmpty.
        mRefreshLayout.finishLoadmore();
        PageStateHelper.showContent(loading);
    }

    @Override
    public void showMembers(List<MemberModel.MemberList> data) {
        PageStateHelper.showContent(loading);
        adapter.setMembers(data);
    }

    @Override
    public void appendMembers(List<MemberModel.MemberList> data) {
        // Appending leaves the overlay as it is; only showMembers and hideLoading switch it to
        // content.
        adapter.addMembers(data);
    }

    /**
     * Shows the empty page while the list holds nothing.
     */
    @Override
    public void showEmpty() {
        mRefreshLayout.finishRefresh();
        // An empty later page keeps the members already shown instead of swapping them for the
        // empty page.
        if (adapter.getItemCount() == 0) {
            PageStateHelper.showEmpty(loading);
        }
    }

    @Override
    public int getPageIndex() {
        // Reports 0 while the adapter holds no member and 1 once it holds any, e.g. 0 during the
        // first refresh of an empty list.
        return adapter.getItemCount() == 0 ? 0 : 1;
    }
}
