package presenter2;


/**
 * Asks the account API for the SMS code that binds a phone to a third-party account.
 */
public class SmsCodePresenter {
    private final LoginContract.LoginView view;

    public SmsCodePresenter(LoginContract.LoginView view) {
        this.view = view;
    }

    public void sendCode(String mobile) {
        view.showSendingCode();
        LoginConfig.getInstance().getDataSource().getMsgAuthCode(mobile, LoginPresenter.codeCallback(view));
    }
}
