/*
 * Puts the login page's RouteInfo under the name user.login. Router.findRoute matches that name by
 * direct key lookup, so a RouteRequest for "user.login" opens LoginGuideActivity.
 */
package com.drarono.router;

import com.drarono.autoeasy.module.login.activity.LoginGuideActivity;
import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

/**
 * The login module's pages, under the paths of their @ActivityRouter.
 */
public class LoginRouteInfoTable implements RouteInfoTable {

    @Override
    public void handle(Map<String, RouteInfo> routeTable) {
        routeTable.put("user.login", RouteInfo.build(LoginGuideActivity.class,
                "com.drarono.autoeasy.module.login.activity.LoginGuideActivity", null, "user.login"));
    }

    @Override
    public void remove(Map<String, RouteInfo> routeTable) {
        // Removes only this module's key; routes that other modules put in the same map stay.
        routeTable.remove("user.login");
    }
}
