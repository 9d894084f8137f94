package presenter2;

import com.drarono.viewmodel.user.model.User;
import com.ralvadex.libcommon.net.model.HttpResult;

/**
 * The user's base data and its presenter.
 */
public interface UserContract {
    interface Presenter {
        void loadUserInfo();
    }

    interface View2 {
        void showUserInfo(HttpResult<User> result);

        void showUserInfoError();
    }
}
