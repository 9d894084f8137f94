/*
 * Treats the user as logged in only when the router's checkLogin call returns true and
 * ServiceLocator holds a login service; a null reply counts as logged out.
 */
package com.ralvadex.rongyun.util;

import com.ralvadex.libcommon.services.ServiceLocator;
import com.drarono.router.Router;

public class LoginChecker {
    public static boolean isLoggedIn() {
        Boolean isLogin = (Boolean) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.core")
                .setMethodValue("checkLogin")
                .execute();
        if (ServiceLocator.getLoginService() != null && isLogin != null && isLogin) {
            return true;
        }
        return false;
    }
}
