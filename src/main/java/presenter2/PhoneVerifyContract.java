/*
 * Declares the calls between the phone-code screens and their presenter. Presenter holds the
 * requests, and CommonView holds the callbacks every such screen shares: loading, a sent code, the
 * countdown and errors. CancellationView and ChangeMobileView add the callbacks of the
 * cancellation and phone-change flows. ChangeMobileView.onVerified hands the view a verifyToken
 * string, the same kind of value Presenter.bindNewMobile takes with the new number.
 */
package presenter2;

import com.ralvadex.personalcenter.base.BaseView;
import com.ralvadex.personalcenter.model.AllowCancel;

/**
 * The screens that verify the user's phone by a code (account cancellation, changing the phone)
 * and their presenter.
 */
public interface PhoneVerifyContract {
    interface Presenter {
        void sendCode(String mobile);

        void checkCancellation(String code);

        void sendCancellationCode();

        void verifyOldMobile(String code);

        void sendChangeMobileCode(String mobile);

        void bindNewMobile(String mobile, String verifyToken, String bindCode);

        void startCountdown();

        void stopCountdown();

        void logoutAccount();
    }

    interface CommonView extends BaseView {
        void hideLoading();

        /**
         * The code was sent.
         */
        void onSuccess();

        void showCountdown(long leftSeconds);

        /**
         * No network.
         */
        void showError();

        void showError(String message);
    }

    interface CancellationView extends CommonView {
        void showCancellation(AllowCancel result);

        void onLogoutFinished();
    }

    interface ChangeMobileView extends CommonView {
        void onVerified(String verifyToken);

        void onBindSuccess(String mobile);

        void showDialog(String message);
    }
}
