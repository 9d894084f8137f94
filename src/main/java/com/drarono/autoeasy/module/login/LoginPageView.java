package com.drarono.autoeasy.module.login;

import android.app.Activity;
import android.view.View;

/**
 * A login page that offers the ways to log in (LoginDialog, LoginGuideActivity).
 */
public interface LoginPageView {
    void onClose();

    boolean isActive();

    /**
     * Closes the page, handing back the phone number that was bound, if any.
     */
    void onCloseWithPhone(String phone);

    View getRootView();

    Activity getActivity();
}
