package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.widget.view.FocusButton;

import java.util.List;

public interface RecommendUserContract2 {
    /**
     * The recommended users (推荐易车号): the copy of the last visit first, then pages of the
     * network.
     */
    interface RecommendUserPresenter {
        void loadRecommend();

        void loadUsers(int page);

        /**
         * The FocusButton travels with the user bean, so that the result acts on the same button
         * that started the follow.
         */
        void toggleFollow(RecommendUserBean user, FocusButton button);

        void onDetach();
    }

    interface RecommendUserView2 extends HasMore<RecommendUserPresenter> {
        /**
         * The stored first page, shown before the network answers.
         */
        void showFirstPage(List<RecommendUserBean> users);

        void showLoading();

        void showNoData();

        void showLoadFailed();

        void reportUiTime(boolean isSuccess);

        void showRefreshedList(List<RecommendUserBean> users);

        void appendList(List<RecommendUserBean> users);

        /**
         * The more flag passed in decides whether load-more stays enabled.
         */
        void setHasMore(boolean hasMore);

        void onFollowResult(FollowResultModel model, RecommendUserBean target, FocusButton button);

        void onFollowFailed(RecommendUserBean target, FocusButton button);
    }

}
