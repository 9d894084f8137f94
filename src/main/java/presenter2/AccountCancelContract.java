package presenter2;

import com.ralvadex.personalcenter.base.BaseView;

/**
 * The account cancellation screen and its presenter.
 */
public interface AccountCancelContract {
    interface AccountCancelPresenterContract {
        void release();

        void loadLogoutAgreement();

        void checkAllowCancel();
    }

    interface AccountCancelViewContract {
        boolean isViewAttached();

        void setLoading(boolean loading);

        void showAccessToken(String accessToken);

        void showCancelNotAllowed(int allowStatus, String title, String content);

        void showLogoutAgreement(String agreement);

        void showLogoutAgreementError();

        void showMessage(String message);
    }
}
