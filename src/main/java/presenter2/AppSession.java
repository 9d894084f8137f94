/*
 * Holds one eagerly built AppSession with one AccountState. Its two onLogout overloads pass a
 * logout's outcome to the logout listener set in LoginConfig, if any. Only a successful logout
 * also posts LoginResultEvent(false).
 */
package presenter2;

/**
 * The app's session: its account state hears how a logout ended and tells the login module's
 * logout listener (LoginConfig).
 */
public class AppSession {
    private static final AppSession INSTANCE = new AppSession();
    private final AccountState accountState = new AccountState();

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public AccountState getAccountState() {
        return accountState;
    }

    public static class AccountState {

        public void onLogout() {
            LoginConfig.LogoutListener listener = LoginConfig.getInstance().getLogoutListener();
            if (listener != null) {
                listener.onLogoutSuccess();
            }
            // This is posted even when no listener is registered, so bus subscribers learn of the
            // logout either way.
            EventBusHelper.post(new LoginResultEvent(false));
        }

        public void onLogout(Throwable error) {
            LoginConfig.LogoutListener listener = LoginConfig.getInstance().getLogoutListener();
            if (listener != null) {
                listener.onLogoutFailure(error);
            }
        }
    }
}
