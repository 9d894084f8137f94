// Stand-in for the login module's carrier one-tap login (the carrier's sign-in SDK is an outside
// service, not served): with no carrier SDK in this build, a one-tap login is never available, so
// every request goes on to the caller's fallback, the SMS login page.
package com.drarono.autoeasy.module.login.elogin;

import presenter2.LoginPresenter;

import android.app.Activity;

public class ELoginManager {

    public static void init() {
    }

    public static void release() {
    }

    /**
     * Whether this user is offered one-tap login: never, without the SDK.
     */
    public static void checkAbTest() {
    }

    public static void loginWithCallback(Activity activity, boolean fromGuide, LoginPresenter presenter, Runnable fallback) {
        fallback.run();
    }
}
