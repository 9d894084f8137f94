/*
 * Splits a follower list screen into a view and a presenter. The view gets first, appended and
 * updated follower lists, plus empty, error and load-more error states. The presenter follows or
 * unfollows by user id.
 */
package presenter2;

import com.ralvadex.rongyun.model.UserFollow;

import java.util.List;

public interface FollowContract {
    interface FollowView {
        void showFollowers(List<UserFollow> userFollows);
        void showMoreFollowers(List<UserFollow> userFollows);
        void updateFollowers(List<UserFollow> userFollows);
        void showEmpty();
        void showError();
        void showLoadMoreError();
        void setLoading(boolean loading);
        boolean isLoading();
    }

    interface FollowPresenter extends BasePresenter {
        void follow(String userId);
        void unfollow(String userId);
    }
}
