/*
 * Drives two phone-verification screens: account cancellation, and changing the bound mobile
 * number. Each constructor stores one view object both as the common view and as the
 * screen-specific view, and leaves the other specific view null, so only the methods for that
 * screen may be called. Requests go through UserInfoApi and report back through observers. These
 * hide loading, check that the view is still active, then show a result or an error. A 60-second
 * resend countdown runs on an Rx interval whose Disposable is held until stopCountdown.
 */
package presenter2;

import android.accounts.NetworkErrorException;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.ApiException;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.AccountCallback;
import com.ralvadex.libcommon.tools.EncryptUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.PersonalCenterManager;
import com.ralvadex.personalcenter.model.AllowCancel;
import com.ralvadex.personalcenter.tools.AccountHelper;
import com.ralvadex.personalcenter.tools.UserInfoManager;
import com.ralvadex.rongyun.model.event.LogoutEvent;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneVerifyPresenter extends BasePresenter3 implements PhoneVerifyContract.Presenter {

    private PhoneVerifyContract.CommonView commonView;
    private PhoneVerifyContract.CancellationView cancellationView;
    private PhoneVerifyContract.ChangeMobileView changeMobileView;
    private UserInfoApi repository;
    private Disposable countdownDisposable;

    /**
     * Cancellation mode: commonView and cancellationView refer to the same object, while
     * changeMobileView stays null. verifyOldMobile and bindNewMobile dereference changeMobileView,
     * so they belong to the other mode.
     */
    public PhoneVerifyPresenter(PhoneVerifyContract.CancellationView view) {
        this.commonView = ResourceUtils.checkNotNull(view, "PhoneVerifyContract.CommonView");
        this.cancellationView = ResourceUtils.checkNotNull(view, "PhoneVerifyContract.CancellationView");
        this.repository = new UserInfoApi();
    }

    /**
     * Change-mobile mode mirrors the constructor above and leaves cancellationView null, so
     * logoutAccount's failure callback skips the view in this mode.
     */
    public PhoneVerifyPresenter(PhoneVerifyContract.ChangeMobileView view) {
        this.commonView = ResourceUtils.checkNotNull(view, "PhoneVerifyContract.CommonView");
        this.changeMobileView = ResourceUtils.checkNotNull(view, "PhoneVerifyContract.ChangeMobileView");
        this.repository = new UserInfoApi();
    }

    @Override
    public void sendCode(String mobile) {
        // Requests a code for the given mobile through sendCancelMsg. CodeRequestObserver turns
        // the outcome into onSuccess or an error on the common view.
        repository.sendCancelMsg(mobile)
                .subscribe(new CodeRequestObserver());
    }

    @Override
    public void checkCancellation(String code) {
        repository.cancelAccount(code)
                .subscribe(new ResultObserver<HttpResult<AllowCancel>>() {
                    @Override
                    public void handleSuccess(HttpResult<AllowCancel> result) {
                        // Loading is hidden before the active check, so an inactive view still
                        // gets hideLoading on a reply. On failure the active check comes first,
                        // and showError then hides loading.
                        commonView.hideLoading();
                        if (!cancellationView.isActive()) {
                            return;
                        }

                        // A reply counts only when it succeeded and carries AllowCancel data;
                        // anything else shows the server message.
                        if (result.isSuccess() && result.data != null) {
                            cancellationView.showCancellation(result.data);
                        } else {
                            cancellationView.showError(result.message);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        if (!cancellationView.isActive()) {
                            return;
                        }
                        showError(e);
                    }
                });
    }

    @Override
    public void sendCancellationCode() {
        // Takes no mobile: the request goes to sendChangeMobileSms and shares CodeRequestObserver
        // with the other code requests.
        repository.sendChangeMobileSms()
                .subscribe(new CodeRequestObserver());
    }

    @Override
    public void verifyOldMobile(String code) {
        repository.verifyChangeMobileSms(code)
                .subscribe(new ResultObserver<HttpResult<AllowCancel>>() {
                    @Override
                    public void handleSuccess(HttpResult<AllowCancel> result) {
                        commonView.hideLoading();
                        if (!changeMobileView.isActive()) {
                            return;
                        }

                        // Only a successful reply with data yields a verify token for onVerified;
                        // any other reply shows the server message.
                        if (result.isSuccess() && result.data != null) {
                            changeMobileView.onVerified(result.data.getVerifyToken());
                        } else {
                            changeMobileView.showError(result.message);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        if (!changeMobileView.isActive()) {
                            return;
                        }
                        showError(e);
                    }
                });
    }

    @Override
    public void sendChangeMobileCode(String mobile) {
        // The mobile is sent as the JSON object {"mobile": ...}, encrypted by EncryptUtils. If
        // encryption throws, the request is still sent, with an empty string.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        String json = new Gson().toJson(params);
        String encrypted = "";
        try {
            encrypted = EncryptUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        repository.sendBindMobileSms(encrypted)
                .subscribe(new CodeRequestObserver());
    }

    @Override
    public void bindNewMobile(String mobile, String verifyToken, String bindCode) {
        // All three values travel as plain strings in one map handed to changeMobile, whereas
        // sendChangeMobileCode encrypts its JSON.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("verifyToken", verifyToken);
        params.put("bindCode", bindCode);

        repository.changeMobile(params)
                .subscribe(new ResultObserver<HttpResult<Object>>() {
                    @Override
                    public void handleSuccess(HttpResult<Object> result) {
                        changeMobileView.hideLoading();
                        if (!changeMobileView.isActive()) {
                            return;
                        }
                        // A reply that is not successful shows nothing beyond hiding the loading
                        // indicator. onBindSuccess receives the mobile argument, not a value from
                        // the reply.
                        if (result.isSuccess()) {
                            changeMobileView.onBindSuccess(mobile);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        changeMobileView.hideLoading();
                        if (!changeMobileView.isActive()) {
                            return;
                        }
                        // No connectivity or a NetworkErrorException gives the view's generic
                        // no-argument error. An ApiException is inspected for a popup type, and
                        // anything else shows the exception message.
                        if (!NetworkUtils.isConnected() || e instanceof NetworkErrorException) {
                            changeMobileView.showError();
                        } else if (e instanceof ApiException) {
                            try {
                                // The exception is read as YCCallAdapter.APIRuntimeError to get
                                // the raw response JSON, whose data object decides how the message
                                // is presented.
                                String json = ((YCCallAdapter.APIRuntimeError) e).getOriginJsonString();
                                JSONObject jsonObject = new JSONObject(json);
                                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                // optInt yields 0 when popupType is absent, so only an explicit 1
                                // opens a dialog. A missing data object throws JSONException,
                                // which falls back to the plain message.
                                int popupType = dataJsonObject.optInt("popupType");
                                if (popupType == 1) {
                                    changeMobileView.showDialog(e.getMessage());
                                } else {
                                    changeMobileView.showError(e.getMessage());
                                }
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                                changeMobileView.showError(e.getMessage());
                            }
                        } else {
                            changeMobileView.showError(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void startCountdown() {
        // Ticks once per second on the io scheduler, stops after 60 ticks and delivers on the main
        // thread. The Disposable is kept so stopCountdown can cancel it.
        countdownDisposable = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS, SchedulerProvider.io())
                .take(60L)
                .map(new ResponseMapper<Long, Long>() {
                    @Override
                    public Long apply(Long count) throws Exception {
                        // The interval counts from 0, so the first tick shows 60 - (0 + 1) = 59
                        // and the 60th tick (count 59) shows 0.
                        return 60L - (count + 1L);
                    }
                })
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long leftTime) {
                        commonView.showCountdown(leftTime);
                    }
                });

    }

    @Override
    public void logoutAccount() {
        // The logout call is made only when a login service is registered; in every case all
        // activities are finished at the end of this method.
        if (ServiceLocator.getLoginService() != null) {
            AccountHelper.logout(new AccountCallback() {
                @Override
                public void onSuccess() {
                    // On success the stored login state and cached user info are cleared, and a
                    // LogoutEvent is posted on the default EventBus.
                    AccountHelper.clearLoginState();
                    UserInfoManager.getInstance().clear();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new LogoutEvent());
                }

                @Override
                public void onFailure() {
                    // On failure only the login state is cleared. The cancellation screen, when
                    // this presenter has one, is then told that logout has finished.
                    AccountHelper.clearLoginState();
                    if (cancellationView != null) {
                        cancellationView.onLogoutFinished();
                    }
                }

                @Override
                public void onCancel() {
                }

            });
        }
        // Runs right after AccountHelper.logout returns, whichever callback fires and whenever it
        // fires.
        PersonalCenterManager.getInstance().finishAllActivities();
    }

    /**
     * Shared error display for the common view: hides loading, then shows the no-argument error
     * when offline or on NetworkErrorException, else the exception message.
     */
    private void showError(Throwable e){
        commonView.hideLoading();
        if (!NetworkUtils.isConnected() || e instanceof NetworkErrorException) {
            commonView.showError();
        } else {
            commonView.showError(e.getMessage());
        }
    }

    @Override
    public void stopCountdown() {
        // Null until startCountdown has run, so stopping before any countdown does nothing.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Observer shared by the three code-request methods. It reports only through commonView, so it
     * works in either mode.
     */
    private class CodeRequestObserver extends ResultObserver<HttpResult<Object>> {
        @Override
        public void handleSuccess(HttpResult<Object> result) {
            commonView.hideLoading();
            if (!commonView.isActive()) {
                return;
            }

            if (result.isSuccess()) {
                commonView.onSuccess();
            } else {
                commonView.showError(result.message);
            }
        }

        @Override
        public void handleError(Throwable e) {
            if (!commonView.isActive()) {
                return;
            }

            showError(e);
        }
    }
}
