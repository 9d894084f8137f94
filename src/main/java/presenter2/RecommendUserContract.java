/*
 * Pairs a presenter that loads recommended users for a city name and a request code, follows or
 * unfollows them and loads more, with a view that shows or appends users, updates a follow button
 * and receives follow results.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.widget.view.FocusButton;

import java.util.List;

/**
 * 推荐关注列表
 */

public interface RecommendUserContract {

    interface RecommendUserPresenter extends Refreshable {
        void loadUsers(String cityName, int request);

        /**
         * The same item-and-button pair comes back in updateFocusButton and onFollowResult, so a
         * follow result can be matched to the button that started it; unfollow instead takes a
         * user id and an item index.
         */
        void follow(RecommendUserBean item, FocusButton view);

        void unfollow(String userId, int currentItem);

        void loadMore();
    }

    interface RecommendUserView2 extends HasMore<RecommendUserPresenter> {

        void showLoading();

        void setRefreshing(boolean refreshing);

        void updateFocusButton(RecommendUserBean item, FocusButton view);

        void setLoadingMore(boolean isLoading);

        void showEmpty();

        void hideLoading();

        boolean hasMore2();

        void showRecommendUsers(List<RecommendUserBean> recommendUserBeans);

        void appendRecommendUsers(List<RecommendUserBean> data, boolean endOfPage);

        void onFollowResult(FollowResultModel model, RecommendUserBean item, FocusButton view);
    }
}
