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

    }

    /**
     * Several show calls take a videoId with their data, so the view receives the id each result
     * belongs to.
     */
    interface VideoDetailView extends HasMore<VideoDetailPresenter> {
        String getVideoId();

        void showLikeCount(int addTotal, int videoId);

        void showStarLevel(StarLevelFooterBean starLevelFooterBean, int videoId);

        void showCache(VideoDetailCacheBean videoDetailCacheBean, int videoId);

        void showVideoDetail(VideoDetailModel detailModel, boolean isLoadedNoData, int videoId);

        void showDynamic(NewsDynamicModel newsDynamicModel);

        void showShareButton(String shareUrl, ExtraBtnType extraBtnType);

        void showDetailList(List<INewDetailData> typeDatas);

        /**
         * Besides the items, takes their size, the current page and a maximum size for paging.
         */
        void showDetailPage(List<INewDetailData> typeDatas, int size, int currentPage, int maxSize);

        /**
         * setLoading, setLoadMoreEnabled and setFinished each take a boolean named isLoadMore.
         */
        void setLoading(boolean isLoadMore);

        void showCommentCount(int newCounts);

        void showRecommendList(List<NewsRecommend> newsRecommendList);

        void setLoadMoreEnabled(boolean isLoadMore);

        void showLoading();

        void hideLoading();

        void updateLikeState(int dynamicVideoId);

        void appendRecommendList(List<NewsRecommend> newsRecommendList);

        void setFinished(boolean isLoadMore);

        void showError();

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
