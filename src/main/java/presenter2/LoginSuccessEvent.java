package presenter2;

/**
 * Posted on the EventBus once a login has succeeded and the user is stored; the login screens
 * close on it.
 */
public class LoginSuccessEvent {
}
