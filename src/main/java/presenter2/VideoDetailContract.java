package presenter2;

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
 * Contract for the video detail screen: the video, then the items under it (its description,
 * related cars and videos, comments). Several view calls carry the position or content type their
 * data belongs to.
 */
public interface VideoDetailContract {
    interface VideoDetailPresenter extends Refreshable {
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
        void refresh7();

        void loadStarLevel(int position);
    }

    interface VideoDetailView extends HasMore<VideoDetailPresenter> {
        String getUserId();

        void showCacheDetail(VideoDetailCacheBean cacheBean, int contentType);

        void setContentLoaded(boolean loaded);

        boolean isContentShown();

        void showLoading();

        void showLoadError();

        void showVideoDetail(VideoDetailModel detailModel, boolean isLoadedNoData, int contentType);

        void showDynamic(NewsDynamicModel newsDynamicModel);

        /**
         * The items under the video, with the comment count and where the recommendations and the
         * comments begin.
         */
        void showDetailItems(List<INewDetailData> items, int commentCount, int recommendIndex, int commentSectionIndex);

        void setFoldedRecommends(List<NewsRecommend> folded);

        void setRecommendList(List<NewsRecommend> recommends);

        void setCommentCount(int count);

        void appendComments(List<INewDetailData> comments);

        void setHasMoreComments(boolean hasMore);

        void setLoadMoreEnabled(boolean enabled);

        void showNoMoreComments();

        void onFollowResult(int position, int attentionType);

        void onFollowFailed(int position);

        void onCommentAgreed(int position);

        void showStarLevel(StarLevelFooterBean starLevelFooterBean, int position);

        void onStarLevelFailed();
    }
}
