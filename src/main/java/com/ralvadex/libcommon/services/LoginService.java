package com.ralvadex.libcommon.services;

/**
 * The login module's service (ralvadex://draronoApp/login.core): login state, the login screens
 * and logout, reached by method name through Router.callMethod().
 */
public interface LoginService extends IModuleService {
    void release();

    boolean isAvailiable();
}
