package presenter2;

/**
 * Posted on the EventBus when the login state changes: after a login and after a logout.
 */
public class LoginResultEvent {
    public final boolean loggedIn;

    public LoginResultEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
