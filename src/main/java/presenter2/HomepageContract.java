/*
 * Contract between a user's home page and its presenter. The view takes the loading state, the
 * profile (its own or another user's), the chat entry, the recommended users, the background image
 * and an upload failure.
 */
package presenter2;

import com.ralvadex.news.model.ChatInfo;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.personalcenter.base.BaseView;
import com.ralvadex.personalcenter.model.PersonalInfo;

import java.util.List;

/**
 * A user's home page and its presenter.
 */
public interface HomepageContract {
    /**
     * Declares no methods, so the view has no calls to make on its presenter through this type.
     */
    interface HomepagePresenter {
    }

    interface HomepageView extends BaseView {
        void showContent();

        void showError();

        void setLoadSuccess(boolean success);

        /**
         * Null when the user was not found.
         */
        void showPersonalInfo(PersonalInfo info);

        void showOwnInfo(PersonalInfo info, String userId);

        void showEntry(String rongId);

        void showChatInfo(ChatInfo chatInfo);

        void showRecommendUsers(List<RecommendUser> users);

        void showBackground(String url);

        void showUploadFailed();
    }
}
