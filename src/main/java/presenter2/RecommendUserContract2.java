package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.widget.view.FocusButton;

import java.util.List;

public interface RecommendUserContract2 {
    interface RecommendUserPresenter extends Refreshable {
        void loadPage(int page);

        /**
         * The FocusButton travels with the user bean. This lets showFollowResult and
         * updateFollowButton act on the same button that started the follow.
         */
        void follow(RecommendUserBean recommendUserBean, FocusButton tvFocus);

        void onRefresh();

        void onLoadMore();
    }

    /**
     * Typed on RecommendUserPresenter. Paging goes through loadPage with an explicit page and
     * through onLoadMore.
     */
    interface RecommendUserView2 extends HasMore<RecommendUserPresenter> {
        void showEmpty();

        void showFollowResult(FollowResultModel followResultModel, RecommendUserBean model, FocusButton focusButton);

        void showList(List<RecommendUserBean> recommendUserList);

        void setLoading(boolean loading);

        void updateFollowButton(RecommendUserBean recommendUserBean, FocusButton tvFocus);

        void appendList(List<RecommendUserBean> recommendUserList);

        /**
         * The more flag passed in decides whether load-more stays enabled.
         */
        void setLoadMoreEnabled(boolean hasMore);

        void showMoreList(List<RecommendUserBean> recommendUserList);

        void hideLoading();

        void showError();
    }

}
