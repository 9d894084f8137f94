package presenter2;

import android.net.Uri;

/**
 * The login page's route (LoginGuideActivity's "user.login").
 */
public interface LoginRoutes {
    Uri LOGIN_PAGE = Uri.parse("user.login");
}
