// Stand-in for the login module's link to the carrier one-tap login SDK (a sign-in service, not
// served): there is no SDK authorization page to close.
package com.drarono.autoeasy.module.login.elogin.gy;

public class GYLoginProvider {
    private static final GYLoginProvider INSTANCE = new GYLoginProvider();

    public static GYLoginProvider getInstance() {
        return INSTANCE;
    }

    public void finishAuth() {
    }
}
