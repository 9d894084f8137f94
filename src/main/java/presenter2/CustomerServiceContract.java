package presenter2;

import com.ralvadex.personalcenter.model.AppUpgradeInfo;

/**
 * The settings page's customer service call and version check, and their presenter
 * (CustomerServicePresenter).
 */
public interface CustomerServiceContract {
    interface CustomerServiceView {
        boolean isFragmentAlive();

        /**
         * The customer service's number; dial says whether the user asked to call it.
         */
        void onCustomerPhoneResult(String phone, boolean dial);

        void onVersionChecked(AppUpgradeInfo info);

        void onVersionCheckFailed(Throwable e);

        void showErrorToast(Throwable e);

        void onLoginNetError();

        void showToast(String toast);

        void showLoading(boolean show);
    }
}
