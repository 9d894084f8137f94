package com.ralvadex.libcommon.tools;

import com.drarono.router.RouteRequest;
import com.drarono.router.Router;

/**
 * Opens a page by its scheme URI or page name through the router.
 */
public class Router2 {

    public static RouteRequest fromUri(String uri) {
        return Router.buildWithUri(uri);
    }

    public static RouteRequest build(String uri) {
        return fromUri(uri);
    }
}
