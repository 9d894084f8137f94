package presenter2;

import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.RelevantRecommCarModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.UserActiveModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.conetentmodel.MediaInfo;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

/**
 * Desc: 资讯详情契约类
 */

public class NewsDetailContract {

    /**
     * loadDetail takes a tag, while refresh and load-more take none.
     */
    public interface NewsDetailPresenter extends Refreshable {
        /**
         * 加载新闻
         */
        void loadDetail(String tag);

        /**
         * 刷新新闻
         */
        void refreshDetail();

        /**
         * 获取更多新闻
         */
        void loadMoreDetail();
    }

    /**
     * Each section of the detail page has its own show method, so sections can be filled
     * independently.
     * The presenter asks hasMore whether the page is still shown.
     */
    public interface NewsDetailView extends HasMore {

        void showShareBar();

        void showPlayer();

        void showCommentEntry();

        void showFollow();

        void showLoading();

        /**
         * The loading page over an empty detail, and its end.
         */
        void showLoadingView();

        void hideLoadingView();

        void showNetError();

        /**
         * A network error while content is shown.
         */
        void showNetErrorToast();

        void showNewsDeleted();

        void showDetail(NewsDetailModel data);

        void showMedia(MediaInfo mediaInfo);

        /**
         * The tag is passed together with the ExtraBtnType.
         */
        void showExtraButton(String tag, ExtraBtnType originType);

        void showUserActive(UserActiveModel compositeModel);

        void showDynamic(NewsDynamicModel dynamicModel);

        void showRelevantCars(RelevantRecommCarModel.RelevantRecommCar relevantRecommCars);

        /**
         * prosecontent is an int passed as given with the footer bean.
         */
        void showStarLevel(StarLevelFooterBean footerBean, int prosecontent);

        void showStarLevelError();

        void showAds(List<AdBean> adBeanList);

        /**
         * null when there is no share config.
         */
        void showShare(ShareConfig shareConfig);

        /**
         * The whole list of the page's items.
         */
        void showContent(List<INewDetailData> contentData);

        void appendContent(List<INewDetailData> data);

        void onRecommendLoaded();

        void showError();

        void showRefreshDone();

        void setRefreshing(boolean refreshing);

        void setLoadingMore(boolean isLoading);

        void showEmpty();

        /**
         * The comment count comes as a plain int, separate from showDetail.
         */
        void showCommentCount(int count);

        /**
         * How many items come before the comments.
         */
        void setDetailItemCount(int count);

        void setCommentCount(int count);

        void scrollToPosition(int position);

        void hideLoading();

        void hideFooter();

        /**
         * Declared alongside hideLoading, showRefreshDone and hideFooter. isViewActive sits next to
         * the HasMore methods.
         */
        void onLoadComplete();

        boolean isViewActive();

        void finishLoadMore();

        void showNoMoreComments();
    }
}
