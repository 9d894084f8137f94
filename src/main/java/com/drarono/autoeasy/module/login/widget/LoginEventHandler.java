package com.drarono.autoeasy.module.login.widget;

import presenter2.AppSession;
import presenter2.PhoneValidator;

/**
 * The app event 1007: the server has turned a request down because the login expired, so the
 * user is logged out here as well.
 */
public class LoginEventHandler {

    public static void handle() {
        if (PhoneValidator.isLoggedIn()) {
            AppSession.getInstance().getAccountState().onLogout();
        }
    }
}
