package presenter2;

import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.VideoDetailCacheBean;
import com.ralvadex.news.model.VideoDetailModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.itemmodel.CommentBean;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;

import java.util.List;

/**
 * Contract for the video detail screen. Many view calls carry a video id beside their data.
 * Others carry the position or content type their data belongs to: the video, then the items
 * under it (its description, related cars and videos, comments).
 */
public interface VideoDetailContract {
    interface VideoDetailPresenter extends Refreshable {
        /**
         * The video id is an int here, but the view's getVideoId returns a String.
         */
        void loadVideo(int videoId);

        void loadRecommend(int page, int size);

        void replyComment(int videoId, CommentBean commentBean);

        /**
         * The current like state and count are supplied by the caller.
         */
        void likeComment(int videoId, boolean isLiked, int likeNum);

        void onVideoLoaded(VideoDetailModel videoDetailModel);

        void loadDetail(String newsUrl, int likeNum);

        /**
         * The like count and current favorite state are supplied by the caller.
         */
        void favorite(String id, int likeNum, boolean isFavorite);

        void setAutoPlay(boolean isAutoPlay);

        void onRefresh();

        /**
         * Comments are loaded by a String source and an int id.
         */
        void loadComments(String commentSource, int id);

        void onLoadMore();

        void setExpandRecommend(boolean expand);

        void setSourceType(int sourceType, int authorId);

        /**
         * Shows the copy kept from the last visit, then asks the network.
         */
        void loadCachedDetail(String newsId, int contentType);

        /**
         * A video handed in by the opener, shown before anything loads.
         */
        void setVideo(VideoDetailModel video);

        void loadVideoKeepHistory(String newsId, int contentType, boolean includeUserVideos);

        void fetchVideoDetail(String newsId, int contentType);

        /**
         * The next page of comments.
         */
        void loadComments();

        void followAuthor(int userId, boolean isSubscribed, int position);

        void agreeComment(int position, CommentBean comment);

        /**
         * Drops the requests still running.
         */
        void cancelRequests();

        void loadStarLevel(int position);
    }

    /**
     * Several show calls take a videoId with their data, so the view receives the id each result
     * belongs to.
     */
    interface VideoDetailView extends HasMore<VideoDetailPresenter> {
        String getVideoId();

        String getUserId();

        void showLikeCount(int addTotal, int videoId);

        void showStarLevel(StarLevelFooterBean starLevelFooterBean, int videoId);

        void showCache(VideoDetailCacheBean videoDetailCacheBean, int videoId);

        void showCacheDetail(VideoDetailCacheBean cacheBean, int contentType);

        void setContentLoaded(boolean loaded);

        boolean isContentShown();

        void showVideoDetail(VideoDetailModel detailModel, boolean isLoadedNoData, int videoId);

        void showDynamic(NewsDynamicModel newsDynamicModel);

        void showShareButton(String shareUrl, ExtraBtnType extraBtnType);

        void showDetailList(List<INewDetailData> typeDatas);

        /**
         * Besides the items, takes their size, the current page and a maximum size for paging.
         */
        void showDetailPage(List<INewDetailData> typeDatas, int size, int currentPage, int maxSize);

        /**
         * The items under the video, with the comment count and where the recommendations and the
         * comments begin.
         */
        void showDetailItems(List<INewDetailData> items, int commentCount, int recommendIndex, int commentSectionIndex);

        /**
         * setLoading, setLoadMoreEnabled and setFinished each take a boolean named isLoadMore.
         */
        void setLoading(boolean isLoadMore);

        void showCommentCount(int newCounts);

        void showRecommendList(List<NewsRecommend> newsRecommendList);

        void setFoldedRecommends(List<NewsRecommend> folded);

        void setRecommendList(List<NewsRecommend> recommends);

        void setCommentCount(int count);

        void appendComments(List<INewDetailData> comments);

        void setHasMoreComments(boolean hasMore);

        void setLoadMoreEnabled(boolean isLoadMore);

        void showLoading();

        void showLoadError();

        void hideLoading();

        void updateLikeState(int dynamicVideoId);

        void appendRecommendList(List<NewsRecommend> newsRecommendList);

        void setFinished(boolean isLoadMore);

        void showError();

        void showNoMoreComments();

        void onFollowResult(int position, int attentionType);

        void onFollowFailed(int position);

        void onCommentAgreed(int position);

        void onStarLevelFailed();

        /**
         * Like state is read from the view.
         */
        boolean isLiked();

        void showEmptyDetail();

        /**
         * showCommentCount and updateCommentCount both take the new count as an int.
         */
        void updateCommentCount(int newCounts);
    }
}
