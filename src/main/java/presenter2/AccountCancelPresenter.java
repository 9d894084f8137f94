/*
 * Drives the account cancellation screen through two independent requests, each reporting to the
 * view given to the constructor. loadLogoutAgreement reads the "logoutAgreement" config entry and
 * passes its text to the view. checkAllowCancel asks UserInfoApi whether cancelling is allowed and
 * sends the view either an access token or a refusal. Every callback first checks that the view is
 * still attached, so results that arrive after the screen is gone are dropped. release hands off
 * to the inherited clear().
 */
package presenter2;

import android.accounts.NetworkErrorException;

import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.model.AllowCancel;
import com.ralvadex.personalcenter.model.MaterialManagementBean;

public class AccountCancelPresenter extends DisposableManager
        implements AccountCancelContract.AccountCancelPresenterContract{

    private AccountCancelContract.AccountCancelViewContract view;
    private UserInfoApi model;

    public AccountCancelPresenter(AccountCancelContract.AccountCancelViewContract view) {
        // The view goes through ResourceUtils.checkNotNull with a label naming the contract; the
        // model is created per presenter, not shared.
        this.view = ResourceUtils.checkNotNull(view, "AccountCancelContract.View");
        model = new UserInfoApi();
    }

    @Override
    public void release() {
        clear();
    }

    @Override
    public void loadLogoutAgreement() {
        // 加载注销用户协议
        ConfigReader.read("logoutAgreement",MaterialManagementBean.class)
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object httpResult) {
                        // The cast relies on ConfigReader emitting the class passed to read; any
                        // other object type would throw ClassCastException here.
                        MaterialManagementBean bean = (MaterialManagementBean) httpResult;
                        onLogoutAgreement(bean);
                    }

                    private void onLogoutAgreement(MaterialManagementBean bean){
                        if(!view.isViewAttached()){
                            return;
                        }
                        view.showLogoutAgreement(bean.logoutAgreement);
                    }

                    @Override
                    public void handleError(Throwable error) {
                        if(!view.isViewAttached()) {
                            return;
                        }
                        // Being offline or getting a NetworkErrorException only stops the loading
                        // state and shows no error text; every other failure calls
                        // showLogoutAgreementError.
                        if(!NetworkUtils.isNetworkAvailable() || error instanceof NetworkErrorException){
                            view.setLoading(false);
                        } else {
                            view.showLogoutAgreementError();
                        }
                    }
                });
    }

    @Override
    public void checkAllowCancel() {
        // 判断是否可注销；
        model.getAllowCancel()
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object httpResult) {
                        // This is an unchecked cast; the payload type is trusted to be
                        // AllowCancel.
                        HttpResult<AllowCancel> result = (HttpResult<AllowCancel>) httpResult;
                        onAllowCancel(result);
                    }

                    private void onAllowCancel(HttpResult<AllowCancel> result){
                        if(!view.isViewAttached()) {
                            return;
                        }
                        // Only a successful result with non-null data is read. A status of 1 hands
                        // over the access token, and any other status (for example 0 or 2) is
                        // passed to showCancelNotAllowed along with its title and content. A
                        // failed result, or a successful one with null data, falls through to
                        // showMessage with the server message.
                        if (result.isSuccess() && result.data != null){
                            if (result.data.getAllowStatus() == 1){
                                view.showAccessToken(result.data.getAccessToken());
                            }else{
                                view.showCancelNotAllowed(result.data.getAllowStatus(), result.data.getTitle(),result.data.getContent());
                            }
                            return;
                        }
                        view.showMessage(result.message);
                    }

                    @Override
                    public void handleError(Throwable error) {
                        if(!view.isViewAttached()) {
                            return;
                        }
                        if(!NetworkUtils.isNetworkAvailable() || error instanceof NetworkErrorException){
                            // For the same network case this passes false, as the agreement load
                            // does.
                            view.setLoading(false);
                        }else {
                            // Outside the network case the raw exception message is shown.
                            view.showMessage(error.getMessage());
                        }
                    }
                });
    }
}
