/*
 * Lists the user's collected articles with pull-to-refresh, load-more and long-press deletion,
 * driven by a CollectionArticlePresenter that reports back through the NewsReplyView callbacks.
 * initViews shows a loading state, creates the presenter and starts its refresh, then wires up the
 * adapter, refresh layout and long-press listener. appendReplies replaces the list with a first
 * page, showReplies appends a later page, and showReplyResult removes a deleted article. The
 * EventBus subscription lasts from onViewCreated to onDestroyView; collection changes trigger a
 * delayed reload, and comment events update one row's count.
 */
package com.ralvadex.news.fragment;

import presenter2.CollectionArticlePresenter;
import presenter2.NewsReplyContract;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.CollectionArticleAdapter;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.event.CollectionChangedEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.untils.OnItemTouchListener;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionArticlesFragment extends BaseNewsFragment implements NewsReplyContract.NewsReplyView, Loading.OnReloadListener, OnRefreshLoadmoreListener {

    public static CollectionArticlesFragment newInstance() {
        return new CollectionArticlesFragment();
    }

    @BindView(R2.id.collectionArticleRoot)
    FrameLayout mCollectionArticleRoot;
    @BindView(R2.id.collectionArticleRl)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.collectionArticleRv)
    RecyclerView mCollectionArticleRv;

    private Loading loadingView;
    private CollectionArticlePresenter presenter;
    private CollectionArticleAdapter adapter;

    public CollectionArticlesFragment() {
        setPtitle("shoucangwenzhang");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(R.layout.news_fragment_collection_articles, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView, so events reach this fragment only while its
        // view exists.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        loadingView = Loading.create(getContext(), mCollectionArticleRoot);
        loadingView.setOnReloadListener(this);
        loadingView.setStatus(Loading.Status.START);
        presenter = new CollectionArticlePresenter(this);
        presenter.refresh();
        adapter = new CollectionArticleAdapter();
        NewsItemWidget header = new NewsItemWidget(1108);
        header.setCarId("shoucang");
        adapter.setHeader(header);

        mRefreshLayout.init();
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);

        mCollectionArticleRv.setAdapter(adapter);
        mCollectionArticleRv.setLayoutManager(new FixedLinearLayoutManager(getContext()));
        mCollectionArticleRv.addOnItemTouchListener(new OnItemTouchListener(mCollectionArticleRv) {
            @Override
            public void onItemLongPress(RecyclerView.ViewHolder holder) {
                // The long-pressed row's adapter position; showDeleteDialog checks it against the
                // data list before offering deletion.
                final int longPosition = holder.getAdapterPosition();
                showDeleteDialog(longPosition);
            }
        });

    }

    /**
     * Returns without a dialog when there is no data or the position is past the end. The delete
     * button checks the same list again when clicked, because it can change while the dialog is
     * open. It then hands the article to presenter.setCollected, whose outcome arrives in
     * showReplyResult.
     */
    private void showDeleteDialog(final int position) {
        final List<INewsData> list = adapter.getData();
        if (CollectionUtils.isEmpty(list) || position >= list.size()) {
            return;
        }

        String deleteTip = ResourceUtils.getString(R.string.news_delete_article_tip);
        DialogBuilder.create().
                setTitle(ResourceUtils.getString(R.string.news_favorite_folder))
                .setMessage(deleteTip)
                .setButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.news_cancel);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.news_delete);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                if (!CollectionUtils.isEmpty(list) && position <= list.size() - 1) {
                                    // Assumes every data item is a News; any other INewsData here
                                    // would throw ClassCastException.
                                    News news = (News) list.get(position);
                                    presenter.setCollected(news);
                                    dialog.dismiss();
                                    return;
                                }
                                dialog.dismiss();
                            }
                        };
                    }
                }).setContext(getParentActivity()).show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // An empty cursor asks the presenter for the first page, and the answer arrives in
        // appendReplies.
        if (presenter != null) {
            presenter.submitReply("");
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            List<INewsData> list = adapter.getData();
            if (!CollectionUtils.isEmpty(list)) {
                News news = (News) list.get(list.size() - 1);
                String lastId = news.createTime;
                presenter.submitReply(lastId);
            } else {
                PageStateHelper.finishLoadMore(mRefreshLayout);
            }
        }
    }

    @Override
    public void reload(Loading.Status status) {
        PageStateHelper.showLoading(loadingView);
        if (presenter != null) {
            // Passes null as the cursor here, whereas pull-to-refresh and event reloads pass an
            // empty string.
            presenter.submitReply(null);
        }
    }

    @Override
    public void appendReplies(@Nullable List<INewsData> replyList, boolean hasError) {
        PageStateHelper.finishRefresh(mRefreshLayout);
        if (!CollectionUtils.isEmpty(replyList)) {
            if (hasError && adapter.getItemCount() != 0) {
                return;
            }
            PageStateHelper.showContent(loadingView);
            mRefreshLayout.setLoadmoreFinished(false);
            adapter.setData(replyList);
        } else {
            if (!hasError) {
                PageStateHelper.showEmptyMessage(loadingView, ResourceUtils.getString(R.string.news_empty_collection_article));
            }
        }
    }

    @Override
    public void showReplies(@Nullable List<INewsData> replyList) {
        // stopScroll runs before appending so an ongoing fling does not act on a list that is
        // changing underneath it. An empty page marks the end of the data.
        if (!CollectionUtils.isEmpty(replyList)) {
            PageStateHelper.finishLoadMore(mRefreshLayout);
            mCollectionArticleRv.stopScroll();
            adapter.appendData(replyList);
        } else {
            PageStateHelper.finishLoadMoreNoMoreData(mRefreshLayout);
        }
    }

    @Override
    public void showReplyResult(boolean sucess, News news) {
        if (sucess) {
            List<INewsData> list = adapter.getData();
            if (list != null) {
                int index = list.indexOf(news);
                if (index != -1) {
                    list.remove(news);
                    adapter.removeItem(index);
                    if (list.isEmpty()) {
                        // loadingView can still be null here, so it is created before showing the
                        // empty state.
                        if (loadingView == null) {
                            loadingView = Loading.create(getContext(), mCollectionArticleRoot);
                        }
                        PageStateHelper.showEmptyMessage(loadingView, ResourceUtils.getString(R.string.news_empty_collection_article));
                        // Runs only when the last article has been removed: the cached first page
                        // (keyed per user id) is dropped.
                        RxCacheProvider.getInstance().remove("collection_articles_" + UserSession.getInstance().getUserId());
                    }
                    ToastUtils.showToast(R.string.news_delete_collection_article_sucess);
                    return;
                }
            }
        }
        ToastUtils.showToast(R.string.news_delete_collection_article_failure);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionStateChanged(CollectionChangedEvent event) {
        if (presenter != null) {
            // Runs on the main thread per the subscription, so the Handler posts there; the first
            // page is re-requested after 500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.submitReply("");
                }
            },500);

        }
    }

    @Override
    public void showLoading() {
        PageStateHelper.finishRefreshWithNetCheck(mRefreshLayout);
        if (adapter.getItemCount() == 0) {
            PageStateHelper.showLoadError(loadingView);
        }
    }

    @Override
    public void hideLoading() {
        PageStateHelper.finishLoadMoreWithNetCheck(mRefreshLayout);
    }

    @Override
    public boolean isListEmpty() {
        // Reports empty even before initViews has created the adapter.
        return adapter == null || adapter.getItemCount() == 0;
    }

    @Override
    public boolean hasMore() {
        // Returns whether the fragment is currently attached.
        return this.isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangeEvent(NewsEvent.NewsCommentChangeEvent event) {
        String id = event.newsId;
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
            List<INewsData> data = adapter.getData();
            int index = 0;
            int dataSize = data.size();
            for (; index < dataSize; index++) {
                INewsData info = data.get(index);
                if (info instanceof News) {
                    if (TextUtils.equals(id, ((News) info).id)) {
                        adapter.updateCount(event.count, index);
                        break;
                    }
                }
            }

        }
    }

}
