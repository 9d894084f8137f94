/*
 * Shows one video and the items under it. The arguments from newInstance carry the id, the video
 * type and the source data. onViewCreated finds the views, sets up the detail adapter with a
 * comment helper for the video type, a refresh layout with only load more, and a Loading page. It
 * then creates a VideoDetailPresenter and has it load the saved detail first. The presenter calls
 * back to play the video, fill the item list, append comments, and redraw single items after
 * follow, agree or star-level results. play keeps a running video when the same URL comes again,
 * and contentLoaded, which the presenter sets, decides whether an error may cover the page.
 */
package com.ralvadex.news.fragment;

import presenter2.VideoDetailContract;
import presenter2.VideoDetailPresenter;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.adapter.BaseNewsDetailAdapter;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.VideoDetailCacheBean;
import com.ralvadex.news.model.VideoDetailModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.model.itemmodel.NewsStarLevelModel;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

/**
 * A video's page: the player, then the items under it (description, likes and share, related
 * cars and videos, comments), from VideoDetailPresenter. Comments page in as the list ends.
 */
public class VideoDetailFragment extends BaseNewsFragment implements VideoDetailContract.VideoDetailView,
        OnLoadmoreListener, Loading.OnReloadListener {
    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_MODEL = "model";
    private static final String KEY_FROM = "from";
    private static final String KEY_VIDEO_TYPE = "videoType";
    private static final String KEY_CLICK_TYPE = "clickType";
    private static final String KEY_SEEK = "videoSeek";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_TYPE = "type";

    FrameLayout mRoot;
    YCVideoView mPlayer;
    BPRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;

    /**
     * Created in onViewCreated; reload and onLoadmore use it without a null check, so they depend
     * on the view having been created.
     */
    private VideoDetailPresenter presenter;
    private BaseNewsDetailAdapter adapter;
    private Loading loading;
    /**
     * Starts from the arguments and is replaced by the id of each detail the presenter shows, so a
     * reload fetches that id.
     */
    private String videoId;
    private int videoType;
    /**
     * Set only through setContentLoaded. While it is false, an error shows the error page.
     */
    private boolean contentLoaded;
    /**
     * URL last passed to the player, compared in play so the same video is not started again.
     */
    private String playingUrl;

    /**
     * Every value goes into the arguments bundle, which Android restores when it re-creates the
     * fragment.
     */
    public static VideoDetailFragment newInstance(String videoId, int from, int videoType, int clickType, float videoSeek,
                                                  int userId, int type) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ID, videoId);
        args.putInt(KEY_FROM, from);
        args.putInt(KEY_VIDEO_TYPE, videoType);
        args.putInt(KEY_CLICK_TYPE, clickType);
        args.putFloat(KEY_SEEK, videoSeek);
        args.putInt(KEY_USER_ID, userId);
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public static VideoDetailFragment newInstance(VideoDetailModel model, int clickType, float videoSeek, int from,
                                                  long longTime, int type) {
        // Builds the bundle through the other factory with user id 0, then adds the model so that
        // onViewCreated can hand it to the presenter.
        VideoDetailFragment fragment = newInstance(model.videoId, from, model.videoType, clickType, videoSeek, 0, type);
        fragment.getArguments().putSerializable(KEY_MODEL, model);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(R.layout.news_fragment_video_detail, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRoot = (FrameLayout) view.findViewById(R.id.video_root);
        mPlayer = (YCVideoView) view.findViewById(R.id.video_player);
        mRefreshLayout = (BPRefreshLayout) view.findViewById(R.id.video_refresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.video_items);
        // Without arguments an empty bundle is read, which gives a null id and 0 for each int.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        videoId = args.getString(KEY_ID);
        videoType = args.getInt(KEY_VIDEO_TYPE);
        adapter = new BaseNewsDetailAdapter();
        adapter.setCommentHelper(new NewsCommentHelper(videoType, 0));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.init();
        // Pulling down is off; only load more, which fetches comments, calls back here.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(this);
        loading = Loading.create(getContext(), mRoot);
        loading.setOnReloadListener(this);
        presenter = new VideoDetailPresenter(this);
        VideoDetailModel model = (VideoDetailModel) args.getSerializable(KEY_MODEL);
        if (model != null) {
            presenter.setVideo(model);
        }
        // The model, when one was passed in, and the source type reach the presenter before the
        // saved detail is loaded.
        presenter.setSourceType(args.getInt(KEY_TYPE), args.getInt(KEY_USER_ID));
        presenter.loadCachedDetail(videoId, videoType);
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled and the player is released before the base teardown.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        super.onDestroyView();
    }

    @Override
    public String getVideoId() {
        return videoId;
    }

    /**
     * In landscape back turns the page upright instead of leaving it.
     */
    public boolean handleBackPressed() {
        // Back is consumed only in landscape and while an activity is attached: portrait is
        // requested and true returned. Otherwise false leaves back to the caller.
        if (getActivity() != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    @Override
    public void reload(Loading.Status status) {
        PageStateHelper.showLoading(loading);
        // A reload fetches the detail from the network, not the saved copy, for the current
        // videoId.
        presenter.fetchVideoDetail(videoId, videoType);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadComments();
    }

    @Override
    public String getUserId() {
        // The session id becomes a string by concatenation; for example, 42 becomes "42".
        return "" + UserSession.getInstance().getUserId();
    }

    @Override
    public void showCacheDetail(VideoDetailCacheBean cacheBean, int contentType) {
        // A null saved detail leaves the page as it is. Otherwise the saved video plays, the saved
        // items fill the list and the loading page switches to content.
        if (cacheBean == null) {
            return;
        }
        play(cacheBean.videoModel);
        adapter.setItems(cacheBean.list);
        PageStateHelper.showContent(loading);
    }

    @Override
    public void setContentLoaded(boolean loaded) {
        contentLoaded = loaded;
    }

    @Override
    public boolean isContentShown() {
        return contentLoaded;
    }

    @Override
    public void showLoading() {
        PageStateHelper.showLoading(loading);
    }

    /**
     * The error page covers only a page that shows nothing yet.
     */
    @Override
    public void showLoadError() {
        // Once content is marked loaded, errors leave the page as it is.
        if (!contentLoaded) {
            PageStateHelper.showLoadError(loading);
        }
    }

    @Override
    public void showVideoDetail(VideoDetailModel detailModel, boolean isLoadedNoData, int contentType) {
        // A null detail keeps the old id, and play then does nothing, yet the loading page still
        // switches to content.
        if (detailModel != null) {
            videoId = detailModel.videoId;
        }
        play(detailModel);
        PageStateHelper.showContent(loading);
        // The host activity's own loading view is hidden only when it is a VideoDetailActivity.
        if (getActivity() instanceof VideoDetailActivity) {
            ((VideoDetailActivity) getActivity()).hideLoading();
        }
    }

    /**
     * A video keeps playing when the same one is shown again (from the cache, then the network).
     */
    private void play(VideoDetailModel model) {
        if (model == null) {
            return;
        }
        String url = model.transToYCPlayerModel().videoURL;
        // A null URL never matches, so a model without a URL is always handed to the player. A
        // repeat of the playing URL returns early; for example, a saved detail followed by a
        // network detail with the same address plays only once.
        if (url != null && url.equals(playingUrl)) {
            return;
        }
        playingUrl = url;
        mPlayer.playModel(model.transToYCPlayerModel());
    }

    @Override
    public void showDynamic(NewsDynamicModel newsDynamicModel) {
    }

    @Override
    public void showDetailItems(List<INewDetailData> items, int commentCount, int recommendIndex, int commentSectionIndex) {
        // Only the items are used; the count and indexes are not read here.
        adapter.setItems(items);
    }

    @Override
    public void setFoldedRecommends(List<NewsRecommend> folded) {
    }

    @Override
    public void setRecommendList(List<NewsRecommend> recommends) {
    }

    @Override
    public void setCommentCount(int count) {
    }

    @Override
    public void appendComments(List<INewDetailData> comments) {
        // Load more ends, then the comments are added after the current items.
        mRefreshLayout.finishLoadmore();
        adapter.appendItems(comments);
    }

    @Override
    public void setHasMoreComments(boolean hasMore) {
        mRefreshLayout.finishLoadmore();
        // hasMore is inverted: false marks the comments as finished.
        mRefreshLayout.setLoadmoreFinished(!hasMore);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        mRefreshLayout.setEnableLoadmore(enabled);
    }

    @Override
    public void showNoMoreComments() {
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.setLoadmoreFinished(true);
    }

    @Override
    public void onFollowResult(int position, int attentionType) {
        // Only the item at that position is redrawn; the item object is not changed here.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onFollowFailed(int position) {
        // A failed follow shows the network error toast and redraws the item at that position.
        ToastUtils.show(R.string.news_live_net_error1);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onCommentAgreed(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showStarLevel(StarLevelFooterBean starLevelFooterBean, int position) {
        INewDetailData item = adapter.getItem(position);
        // The star level is set only when the item at that position is a NewsStarLevelModel; any
        // other item stays unchanged and is not redrawn.
        if (item instanceof NewsStarLevelModel) {
            ((NewsStarLevelModel) item).starlevel = starLevelFooterBean;
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onStarLevelFailed() {
        ToastUtils.show(R.string.news_live_net_error1);
    }

    @Override
    public void showLikeCount(int addTotal, int videoId) {
    }

    @Override
    public void showCache(VideoDetailCacheBean videoDetailCacheBean, int videoId) {
        // The second argument is passed on as contentType, which showCacheDetail does not read.
        showCacheDetail(videoDetailCacheBean, videoId);
    }

    @Override
    public void showShareButton(String shareUrl, ExtraBtnType extraBtnType) {
    }

    @Override
    public void showDetailList(List<INewDetailData> typeDatas) {
        adapter.setItems(typeDatas);
    }

    @Override
    public void showDetailPage(List<INewDetailData> typeDatas, int size, int currentPage, int maxSize) {
    }

    @Override
    public void setLoading(boolean isLoadMore) {
    }

    @Override
    public void showCommentCount(int newCounts) {
        // Both comment-count callbacks end in setCommentCount.
        setCommentCount(newCounts);
    }

    @Override
    public void showRecommendList(List<NewsRecommend> newsRecommendList) {
        setRecommendList(newsRecommendList);
    }

    @Override
    public void hideLoading() {
        // Hiding the loading means switching the Loading page to content.
        PageStateHelper.showContent(loading);
    }

    @Override
    public void updateLikeState(int dynamicVideoId) {
    }

    @Override
    public void appendRecommendList(List<NewsRecommend> newsRecommendList) {
    }

    @Override
    public void setFinished(boolean isLoadMore) {
    }

    @Override
    public void showError() {
        // Goes through showLoadError, so it also leaves a page with content as it is.
        showLoadError();
    }

    @Override
    public boolean isLiked() {
        // Always reports the video as not liked.
        return false;
    }

    @Override
    public void showEmptyDetail() {
        // The empty page is shown whatever contentLoaded holds.
        PageStateHelper.showEmpty(loading);
    }

    @Override
    public void updateCommentCount(int newCounts) {
        setCommentCount(newCounts);
    }
}
