/*
 * Fetches the user's base data and passes the whole result to the view, or shows an error state.
 */
package presenter2;

import android.accounts.NetworkErrorException;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.tools.ErrorReporter;
import com.drarono.viewmodel.user.model.User;

/**
 * 用户信息
 */

public class UserInfoPresenter implements UserContract.Presenter {

    private UserContract.View2 view;
    private UserInfoApi repository;

    public UserInfoPresenter(UserContract.View2 view) {
        this.view = view;
        this.repository = new UserInfoApi();
    }

    @Override
    public void loadUserInfo() {

        repository.getBaseData().subscribe(new ResultObserver<HttpResult<User>>() {
            @Override
            public void handleSuccess(HttpResult<User> o) {
                onResult(o);
            }

            public void onResult(HttpResult<User> newProfileHttpResult) {

                // A result flagged unsuccessful shows the same error state as a thrown error.
                if (true == newProfileHttpResult.isSuccess()) {
                    // The view gets the full HttpResult, not only its data.
                    view.showUserInfo(newProfileHttpResult);
                } else {
                    view.showUserInfoError();
                }
            }

            @Override
            public void handleError(Throwable t) {
                // Every error shows the error state, but network errors are not reported, so
                // reports hold only other failures.
                view.showUserInfoError();

                if (!(t instanceof NetworkErrorException)) {
                    ErrorReporter.report(t);
                }
            }
        });

    }
}
