package com.drarono.router;

import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

/**
 * A module's routes, page name -> RouteInfo. Router.addModules loads it by the module's name.
 */
public interface RouteInfoTable {
    void handle(Map<String, RouteInfo> routeTable);

    void remove(Map<String, RouteInfo> routeTable);
}
