/*
 * Adds one route for the short-video detail activity, keyed by its class name with an empty alias
 * and the "shortvideo/shortvideodetail" URI path. remove issues a single call, matching the single
 * put.
 */
package com.drarono.router;

import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

/**
 * 路由地址表
 */
public class ShortvideoRouteInfoTable implements RouteInfoTable {

    @Override
    public void handle(Map<String, RouteInfo> routerInfoMap) {
        routerInfoMap.put(com.ralvadex.shortvideo.activity.ShortVideoDetailActivity.class.getName(), RouteInfo.build(com.ralvadex.shortvideo.activity.ShortVideoDetailActivity.class, com.ralvadex.shortvideo.activity.ShortVideoDetailActivity.class.getName(), "ralvadex.yicheapp://shortvideo/shortvideodetail", ""));
    }

    /**
     * 按别名移除，未设置别名的路由移除的是空键
     */
    @Override
    public void remove(Map<String, RouteInfo> routerInfoMap) {
        routerInfoMap.remove("");
    }
}
