/*
 * Shows one article and the lists below it, driven by NewsDetailPresenter2. newInstance packs id,
 * type, source, click type, the News object and the paged flag into the arguments; onViewCreated
 * reads them back, sets up the comment helper, adapter, refresh layout and loading overlay, then
 * starts the presenter. The presenter answers through the NewsDetailView callbacks, which fill the
 * adapter and update the host activity's bottom bar and title bar, while the host's taps arrive
 * through the public click methods. detailModel, favorited and detailItemCount are set by those
 * callbacks and read by the taps, so some taps do nothing until the first callbacks have come in.
 */
package com.ralvadex.news.fragment;

import presenter2.CallbackDefaults;
import presenter2.NewsDetailContract;
import presenter2.NewsDetailPresenter2;
import presenter2.NewsRepository;
import presenter2.NewsRequests;
import presenter2.ResponseCallback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.NewsDetailBaseActivity;
import com.ralvadex.news.adapter.BaseNewsDetailAdapter;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.RelevantRecommCarModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.UserActiveModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.conetentmodel.MediaInfo;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsStarLevelModel;
import com.ralvadex.news.model.itemmodel.PariseAndShareModel;
import com.ralvadex.news.untils.LoadingStateHelper;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsShareHelper;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.widget.NewsMessageView;
import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

/**
 * An article: its title, author and body, then its likes and share, related cars, recommended
 * news and comments, from NewsDetailPresenter2. It fills a NewsDetialActivity on its own, or one
 * page of a NewsPageDetailActivity; the host's bottom bar hands its taps here.
 */
public class NewsDetailFragment extends BaseNewsFragment implements NewsDetailContract.NewsDetailView,
        OnRefreshLoadmoreListener, Loading.OnReloadListener, NewsCommentHelper.PariseListener {
    /**
     * Argument keys; setStatisticsParams stores dataType and pageTitle under their own literal
     * keys instead.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_TYPE = "type";
    private static final String KEY_FROM = "from";
    private static final String KEY_CLICK_TYPE = "clickType";
    private static final String KEY_NEWS = "news";
    private static final String KEY_PAGED = "paged";

    FrameLayout mRootLayout;
    RelativeLayout mContainerStick;
    RecyclerView mRecyclerView;
    BPRefreshLayout mRefreshLayout;
    NewsMessageView mMessageView;

    /**
     * Set straight away in newInstance as well as from the arguments in onViewCreated, so they
     * hold values before the view exists.
     */
    public String newsId;
    public int newsType;

    private NewsDetailPresenter2 presenter;
    private BaseNewsDetailAdapter adapter;
    private NewsCommentHelper commentHelper;
    private Loading loading;
    private NewsDetailModel detailModel;
    private ShareConfig shareConfig;
    private News news;
    /**
     * Set only by initDetailMode; lets showDetail update the host's title bar even when
     * getUserVisibleHint is false.
     */
    private boolean singleDetail;
    /**
     * Collect state: showDynamic sets it from the server and each successful collect request flips
     * it.
     */
    private boolean favorited;
    /**
     * Adapter position where the article's own items end, from setDetailItemCount; onCommentClick
     * scrolls to it.
     */
    private int detailItemCount;

    /**
     * Same as the full factory with paged false.
     */
    public static NewsDetailFragment newInstance(String newsId, int newsType, int from, int clickType, News news) {
        return newInstance(newsId, newsType, from, clickType, news, false);
    }

    /**
     * paged: the article is one page of a swiped list.
     */
    public static NewsDetailFragment newInstance(String newsId, int newsType, int from, int clickType, News news, boolean paged) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ID, newsId);
        args.putInt(KEY_TYPE, newsType);
        args.putInt(KEY_FROM, from);
        args.putInt(KEY_CLICK_TYPE, clickType);
        args.putSerializable(KEY_NEWS, news);
        args.putBoolean(KEY_PAGED, paged);
        fragment.setArguments(args);
        fragment.newsId = newsId;
        fragment.newsType = newsType;
        return fragment;
    }

    /**
     * The article fills its screen alone, so it tells the screen's title bar its author.
     */
    public void initDetailMode() {
        singleDetail = true;
    }

    /**
     * Before onViewCreated no comment helper exists, so the values are parked in the arguments and
     * read back when the helper is built; afterwards they go to the helper directly. With neither
     * helper nor arguments, the values are not kept.
     */
    public void setStatisticsParams(String dataType, String pageTitle) {
        if (commentHelper != null) {
            commentHelper.setReferrer(dataType);
            commentHelper.setChannelName(pageTitle);
        } else if (getArguments() != null) {
            getArguments().putString("dataType", dataType);
            getArguments().putString("pageTitle", pageTitle);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(R.layout.news_fragment_news_detail, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments become an empty Bundle, so the reads below give null or 0 instead of
        // throwing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        newsId = args.getString(KEY_ID);
        newsType = args.getInt(KEY_TYPE);
        news = (News) args.getSerializable(KEY_NEWS);
        // The helper must exist before the adapter receives it and before setStatisticsParams can
        // route values to it.
        commentHelper = new NewsCommentHelper(newsType, 0);
        commentHelper.setPariseListener(this);
        commentHelper.setPageSource(newsId);
        commentHelper.setReferrer(args.getString("dataType"));
        commentHelper.setChannelName(args.getString("pageTitle"));
        commentHelper.setFragmentManager(getChildFragmentManager());
        adapter = new BaseNewsDetailAdapter();
        adapter.setCommentHelper(commentHelper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.init();
        // Load-more starts off; setLoadingMore turns it on when the presenter reports comments can
        // be paged in.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        loading = Loading.create(getContext(), mRootLayout);
        loading.setOnReloadListener(this);
        // Last argument: newsType 20 gives 1, any other type gives 8; onCommentContentClick sends
        // the same value as a string.
        presenter = new NewsDetailPresenter2(this, new NewsRepository(), newsId, newsType, args.getInt(KEY_FROM),
                newsType == 20 ? 1 : 8);
        // A passed News whose newsDetail is non-empty goes to the presenter before refresh;
        // otherwise the presenter has only the id and type.
        if (news != null && !TextUtils.isEmpty(news.newsDetail)) {
            presenter.setNews(news);
        }
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        // presenter is null when the view never reached onViewCreated, hence the check before
        // dispose.
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Reload and pull refresh both call refreshDetail, while the first load in onViewCreated calls
     * refresh.
     */
    @Override
    public void reload(Loading.Status status) {
        presenter.refreshDetail();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refreshDetail();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadComments();
    }

    /**
     * Null when there is no activity or it is of another type; every caller checks this, and
     * bottomNavigation as well.
     */
    private NewsDetailBaseActivity host() {
        return getActivity() instanceof NewsDetailBaseActivity ? (NewsDetailBaseActivity) getActivity() : null;
    }

    // The host's bottom bar and title bar
    // -------------------------------------------------------------------------

    public void onCommentClick() {
        // Scrolls only when the count lies strictly between 0 and the item count: 5 with 12 items
        // puts item 5 at the top, while 0 (not yet set) or 12 leaves the list where it is.
        if (detailItemCount > 0 && detailItemCount < adapter.getItemCount()) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(detailItemCount, 0);
        }
    }

    public void onCommentContentClick() {
        // The fourth argument is "1" for type 20 and "8" for any other type.
        commentHelper.checkLoginAndComment(0, getActivity(), "" + (newsType == 20 ? 1 : 8), newsId, "", null,
                commentHelper.getChannelName(), newsType, null);
    }

    /**
     * Adds the article to the user's collection, or takes it out.
     */
    public void onCollectClick() {
        // Without detailModel there is no title or share data for the request, so the tap does
        // nothing.
        if (detailModel == null) {
            return;
        }
        // Each null field becomes "" before the request; the last argument is "1" to add when not
        // yet favorited and "0" to remove when already favorited.
        String cover = detailModel.shareData == null ? "" : detailModel.shareData.img;
        String link = detailModel.shareData == null ? "" : detailModel.shareData.link;
        RxHttp.newRequest(new NewsRequests().syncArticleCollect(newsId, "" + newsType, link == null ? "" : link,
                detailModel.title == null ? "" : detailModel.title, cover == null ? "" : cover,
                detailModel.publishTime == null ? "" : detailModel.publishTime, favorited ? "0" : "1"))
                .setCache(new ResponseCallback<HttpResult<String>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<String> result) {
                        // The state flips only on status 1 with the fragment still added; any
                        // other result leaves favorited and the bottom bar unchanged and shows no
                        // toast.
                        if (result == null || result.status != 1 || !isAdded()) {
                            return;
                        }
                        favorited = !favorited;
                        ToastUtils.show(favorited ? "收藏成功" : "已取消收藏");
                        if (host() != null && host().bottomNavigation != null) {
                            host().bottomNavigation.setCollectIconState(favorited);
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable e) {
                        ToastUtils.show(R.string.news_live_net_error1);
                    }

                    @Override
                    public boolean isActive() {
                        return CallbackDefaults.canReceive(this);
                    }
                }).execute();
    }

    public void onPraiseClick() {
        // Praises through the first PariseAndShareModel in the adapter, passing its position so
        // onPariseUpdate can redraw that row; with none in the list the tap does nothing.
        List<INewDetailData> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof PariseAndShareModel) {
                commentHelper.praiseArticle(getContext(), i, (PariseAndShareModel) items.get(i), 1, "");
                return;
            }
        }
    }

    public void onShareClick() {
        // Sharing needs both the loaded detail and an activity to start from.
        if (detailModel == null || getActivity() == null) {
            return;
        }
        NewsShareHelper.shareNews(getActivity(), detailModel.shareData, newsId, newsType, detailModel.title,
                commentHelper.getChannelName(), "", 0, news, commentHelper.getReferrer());
    }

    public void onRelevantCarClick() {
        // Opens the car page only when the article names a related serial id.
        if (detailModel != null && !TextUtils.isEmpty(detailModel.relateSerialId)) {
            NewsNavigator.openSerialSummarize(getContext(), detailModel.relateSerialId, detailModel.title);
        }
    }

    /**
     * In landscape (a video of the article playing full screen) the host's bottom bar hides.
     */
    public void onOrientationChanged(boolean landscape) {
        if (host() != null && host().bottomNavigation != null) {
            host().bottomNavigation.setVisibility(landscape ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The body is drawn again in the font size just chosen.
     */
    public void refreshFontSize() {
        // adapter is null before onViewCreated, so a font change then has nothing to redraw.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // NewsDetailView
    // -------------------------------------------------------------------------

    @Override
    public void showLoading() {
        PageStateHelper.showLoading(loading);
    }

    @Override
    public void showLoadingView() {
        PageStateHelper.showLoading(loading);
    }

    @Override
    public void hideLoadingView() {
        PageStateHelper.showContent(loading);
    }

    @Override
    public void showNetError() {
        PageStateHelper.showLoadError(loading);
    }

    @Override
    public void showNetErrorToast() {
        // Used for errors while content is already shown; it leaves the list visible, unlike
        // showNetError's full-page error.
        mMessageView.showMessage(getString(R.string.news_live_net_error1));
    }

    @Override
    public void showNewsDeleted() {
        LoadingStateHelper.showEmptyWithMessage(loading, "内容不存在或已被删除");
    }

    @Override
    public void showDetail(NewsDetailModel data) {
        // detailModel is kept even when null, for the tap handlers; the host is updated only for a
        // non-null model on a single-article screen or a visible page.
        detailModel = data;
        if (data != null && (singleDetail || getUserVisibleHint()) && host() != null) {
            host().setUserInfo(data.user, true);
            if (host().relevantCarImage != null) {
                // The host's related-car icon hides when the article names no serial id.
                host().relevantCarImage.setVisibility(TextUtils.isEmpty(data.relateSerialId) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void showDynamic(NewsDynamicModel dynamicModel) {
        // A null model leaves favorited and the bottom bar as they were.
        if (dynamicModel == null) {
            return;
        }
        favorited = dynamicModel.favorited;
        if (host() != null && host().bottomNavigation != null) {
            host().bottomNavigation.setPraiseCount(dynamicModel.ups);
            host().bottomNavigation.initPraiseIconState(dynamicModel.voteUp);
            host().bottomNavigation.setCollectIconState(dynamicModel.favorited);
            host().bottomNavigation.setCommentCount(dynamicModel.comments);
        }
    }

    @Override
    public void showUserActive(UserActiveModel compositeModel) {
    }

    @Override
    public void showStarLevel(StarLevelFooterBean footerBean, int prosecontent) {
        // Every star-level row in the adapter gets the footer bean and is redrawn at its own
        // position.
        List<INewDetailData> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof NewsStarLevelModel) {
                ((NewsStarLevelModel) items.get(i)).starlevel = footerBean;
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showStarLevelError() {
        ToastUtils.show(R.string.news_live_net_error1);
    }

    @Override
    public void showShare(ShareConfig shareConfig) {
        this.shareConfig = shareConfig;
    }

    @Override
    public void showContent(List<INewDetailData> contentData) {
        PageStateHelper.showContent(loading);
        adapter.setItems(contentData);
    }

    @Override
    public void onRecommendLoaded() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void setDetailItemCount(int count) {
        detailItemCount = count;
    }

    @Override
    public void setCommentCount(int count) {
        if (host() != null && host().bottomNavigation != null) {
            host().bottomNavigation.setCommentCount(count);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mRefreshLayout.finishRefresh();
    }

    /**
     * Whether comments can be paged in.
     */
    @Override
    public void setLoadingMore(boolean isLoading) {
        // true enables load-more for comments, false turns it off.
        mRefreshLayout.setEnableLoadmore(isLoading);
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void showNoMoreComments() {
        // Marks load-more finished, so the footer stops asking for more comments.
        mRefreshLayout.setLoadmoreFinished(true);
    }

    @Override
    public void showShareBar() {
    }

    @Override
    public void showPlayer() {
    }

    @Override
    public void showCommentEntry() {
    }

    @Override
    public void showFollow() {
    }

    @Override
    public void showMedia(MediaInfo mediaInfo) {
    }

    @Override
    public void showExtraButton(String tag, ExtraBtnType originType) {
    }

    @Override
    public void showRelevantCars(RelevantRecommCarModel.RelevantRecommCar relevantRecommCars) {
    }

    @Override
    public void showAds(List<AdBean> adBeanList) {
    }

    @Override
    public void appendContent(List<INewDetailData> data) {
        adapter.appendItems(data);
    }

    /**
     * The callbacks from here on reuse the methods above: showError as showNetError,
     * showRefreshDone as setRefreshing, hideLoading as hideLoadingView, hideFooter as
     * setLoadingMore(false), onLoadComplete as finishLoadMore.
     */
    @Override
    public void showError() {
        showNetError();
    }

    @Override
    public void showRefreshDone() {
        setRefreshing(false);
    }

    @Override
    public void showEmpty() {
        PageStateHelper.showEmpty(loading);
    }

    @Override
    public void showCommentCount(int count) {
        setCommentCount(count);
    }

    @Override
    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void hideFooter() {
        setLoadingMore(false);
    }

    @Override
    public void onLoadComplete() {
        finishLoadMore();
    }

    @Override
    public boolean isViewActive() {
        return hasMore();
    }

    // Likes
    // -------------------------------------------------------------------------

    @Override
    public void onPariseResult(int pariseCount, int position) {
    }

    @Override
    public void onPariseUpdate(boolean success, String commentId, int position, int what, PariseModel pariseModel) {
        // Failed updates, or ones arriving after the fragment is detached, are dropped; a success
        // redraws the row at position and updates the bottom bar's count and icon.
        if (!isAdded() || !success) {
            return;
        }
        adapter.updatePraise(position, pariseModel);
        if (host() != null && host().bottomNavigation != null) {
            host().bottomNavigation.setPraiseCount(pariseModel.ups);
            host().bottomNavigation.initPraiseIconState(pariseModel.voteUp);
        }
    }

    @Override
    public void onPariseStart(boolean success, String commentId, int position) {
    }

    @Override
    public void onPariseFail(boolean success, String commentId, int position) {
        // A failed like only shows a toast; the row and bottom bar are left unchanged.
        ToastUtils.show(R.string.news_live_net_error1);
    }

    @Override
    public void onPariseCancel(boolean success, String commentId, int position) {
    }

    @Override
    public void onPariseCancelUpdate(boolean success, String commentId, int position, int what, PariseModel pariseModel) {
        // Cancelling a like updates the row and bottom bar the same way as a new like.
        onPariseUpdate(success, commentId, position, what, pariseModel);
    }
}
