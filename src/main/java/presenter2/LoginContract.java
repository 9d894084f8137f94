package presenter2;

/**
 * The login screens as their presenters (LoginPresenter, SmsCodePresenter) see them.
 */
public interface LoginContract {

    interface LoginView {
        /** An SMS code request has gone out. */
        void showSendingCode();

        /** A third-party account signed in without a phone number: it has to bind one. */
        void onAccountChecked(PhoneBindEvent event);

        /** A request failed; the user may try again. */
        void onRetry();

        /** A request has finished, whatever its answer. */
        void onNext();

        /** The SMS code is on its way: the code is what the user enters next. */
        void jumpToVerifyMsgCode();

        void showError(Throwable e);

        /** False once the screen is closing: answers that come later are dropped. */
        boolean isActive();
    }
}
