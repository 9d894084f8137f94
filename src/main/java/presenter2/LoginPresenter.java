package presenter2;

import android.text.TextUtils;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.data.MsgCodeModel;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;

/**
 * The logins against the account API (LoginConfig's data source): by phone and SMS code, by
 * password, by a third-party account and by setting a new password. A login's user is stored and
 * announced (LoginEvents.handleLogin), then LoginSuccessEvent and LoginResultEvent go out on the
 * EventBus; a refused one reaches the view's showError and LoginConfig's login listener.
 */
public class LoginPresenter {
    private final LoginContract.LoginView view;

    public LoginPresenter(LoginContract.LoginView view) {
        this.view = view;
    }

    private static LoginDataSource dataSource() {
        return LoginConfig.getInstance().getDataSource();
    }

    private boolean checkPhone(String mobile) {
        if (!PhoneValidator.isValidPhone(mobile)) {
            view.showError(new IllegalArgumentException(ResourceUtils.getString(R.string.login_please_input_right_lenght_phone_number)));
            return false;
        }
        return true;
    }

    private boolean checkNotEmpty(String value, int messageRes) {
        if (TextUtils.isEmpty(value)) {
            view.showError(new IllegalArgumentException(ResourceUtils.getString(messageRes)));
            return false;
        }
        return true;
    }

    public void sendLoginCode(String mobile) {
        if (!checkPhone(mobile)) {
            return;
        }
        view.showSendingCode();
        dataSource().getLoginMsgCode(mobile, codeCallback(view));
    }

    public void loginByPhone(String mobile, String code) {
        if (checkPhone(mobile) && checkNotEmpty(code, R.string.login_please_input_code)) {
            dataSource().loginByPhone(mobile, code, loginCallback(UserModel.LoginType.DYNAMIC_LOGIN));
        }
    }

    public void loginByPassword(String mobile, String password) {
        if (checkPhone(mobile) && checkNotEmpty(password, R.string.login_please_input_password)) {
            dataSource().loginByUserName(mobile, password, loginCallback(UserModel.LoginType.PASSWORD_LOGIN));
        }
    }

    /**
     * A third-party account without a phone number goes on to bind one (view.onAccountChecked).
     */
    public void loginWithThirdParty(final UserModel.LoginType loginType, final String uid, final String openId,
                                    String unionId) {
        final LoginDataSource.Callback<UserModel> login = loginCallback(loginType);
        dataSource().newLoginByThird(openId, uid, unionId, loginType, new LoginDataSource.Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel user) {
                if (user != null && TextUtils.isEmpty(user.Mobile)) {
                    if (view.isActive()) {
                        view.onAccountChecked(new PhoneBindEvent(loginType.getValue(), openId, user.ShowName, user.UserAvatar));
                    }
                } else {
                    login.onSuccess(user);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                login.onFailure(e);
            }
        });
    }

    /**
     * Registers a third-party account with the phone and SMS code that bind it.
     */
    public void registerThird(int loginType, String openId, String thirdName, String avatar, String mobile, String code) {
        if (checkNotEmpty(code, R.string.login_please_input_code)) {
            UserModel.LoginType type = UserModel.LoginType.valueOf(loginType);
            dataSource().registerThird(avatar, openId, type, thirdName, mobile, code, "", 0, loginCallback(type));
        }
    }

    /**
     * Sets a new password with the token of a verified SMS code; the answer's user is logged in.
     */
    public void setNewPassword(String mobile, String password, String token) {
        if (checkNotEmpty(password, R.string.login_please_input_password)) {
            dataSource().setNewPwd(mobile, password, token, loginCallback(UserModel.LoginType.PASSWORD_LOGIN));
        }
    }

    private LoginDataSource.Callback<UserModel> loginCallback(final UserModel.LoginType loginType) {
        return new LoginDataSource.Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel user) {
                if (user == null) {
                    onFailure(new IllegalStateException(ResourceUtils.getString(R.string.login_failed)));
                    return;
                }
                LoginEvents.handleLogin(user, loginType);
                EventBusHelper.post(new LoginSuccessEvent());
                EventBusHelper.post(new LoginResultEvent(true));
            }

            @Override
            public void onFailure(Throwable e) {
                LoginConfig.LoginListener listener = LoginConfig.getInstance().getLoginListener();
                if (listener != null) {
                    listener.onLoginFailure(e);
                }
                if (view.isActive()) {
                    view.showError(e);
                }
            }
        };
    }

    /**
     * An SMS code request's answer: onNext either way, then jumpToVerifyMsgCode, or onRetry and
     * the error.
     */
    static LoginDataSource.Callback<MsgCodeModel> codeCallback(final LoginContract.LoginView view) {
        return new LoginDataSource.Callback<MsgCodeModel>() {
            @Override
            public void onSuccess(MsgCodeModel data) {
                if (view.isActive()) {
                    view.onNext();
                    view.jumpToVerifyMsgCode();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (view.isActive()) {
                    view.onNext();
                    view.onRetry();
                    view.showError(e);
                }
            }
        };
    }
}
