package presenter2;

import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.personalcenter.model.AppUpgradeInfo;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The settings page's customer service number (an operating resource) and the check for a newer
 * version of the app.
 */
public class CustomerServicePresenter {
    private final CustomerServiceContract.CustomerServiceView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CustomerServicePresenter(CustomerServiceContract.CustomerServiceView view) {
        this.view = view;
    }

    /**
     * dial is handed back with the number, so that only a lookup the user asked for opens the
     * dial prompt.
     */
    public void loadCustomerServicePhone(final boolean dial) {
        disposables.add(ConfigReader.read("customerServicePhone", String.class)
                .observeOn(MainScheduler.get())
                .subscribe(phone -> {
                    if (view.isFragmentAlive()) {
                        view.showLoading(false);
                        view.onCustomerPhoneResult(phone, dial);
                    }
                }, e -> {
                    if (view.isFragmentAlive()) {
                        view.showLoading(false);
                        if (dial) {
                            view.showErrorToast(e);
                        }
                    }
                }));
    }

    /**
     * Null reaches onVersionChecked when the server knows of no newer version.
     */
    public void loadUpgradeInfo(String versionCode, int platform, String channel) {
        disposables.add(new UserInfoApi().getAppUpgradeInfo().subscribe((HttpResult<AppUpgradeInfo> result) -> {
            if (view.isFragmentAlive()) {
                view.onVersionChecked(result.isSuccess() ? result.data : null);
            }
        }, e -> {
            if (view.isFragmentAlive()) {
                view.onVersionCheckFailed(e);
            }
        }));
    }

    /**
     * Drops the answers still on their way.
     */
    public void loadAll() {
        disposables.clear();
    }
}
