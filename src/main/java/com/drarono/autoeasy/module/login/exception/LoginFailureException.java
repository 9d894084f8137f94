package com.drarono.autoeasy.module.login.exception;

import com.ralvadex.libcommon.net.retrofit2.ApiException;
import com.drarono.autoeasy.module.login.data.UserModel;

/**
 * A login request that the server turned down: its status and message, and the user that the
 * answer names, if any.
 */
public class LoginFailureException extends Exception {
    private final int status;
    private final UserModel user;

    public LoginFailureException(int status, String message, UserModel user) {
        super(message);
        this.status = status;
        this.user = user;
    }

    public LoginFailureException(ApiException e) {
        this(e.getStatus(), e.getMessage(), null);
    }
}
