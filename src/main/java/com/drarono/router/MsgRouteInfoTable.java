/*
 * Registers one route for MsgCenterIndexActivity under the plain key Msg.MsgCenterIndexActivity,
 * which is also passed as its last build argument, and remove deletes that key.
 */
package com.drarono.router;

import com.ralvadex.msgcenter.activity.MsgCenterIndexActivity;
import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

public class MsgRouteInfoTable implements RouteInfoTable {

    @Override
    public void handle(Map<String, RouteInfo> routeTable) {
        // This URI mixes the two shapes, with a drarono.app host followed by the slash path
        // user/carchat.
        routeTable.put("Msg.MsgCenterIndexActivity",
                RouteInfo.build(MsgCenterIndexActivity.class,
                        "com.ralvadex.msgcenter.activity.MsgCenterIndexActivity", "ralvadex.yicheapp://drarono.app/user/carchat", "Msg.MsgCenterIndexActivity"));

    }

    @Override
    public void remove(Map<String, RouteInfo> routeTable) {
        routeTable.remove("Msg.MsgCenterIndexActivity");
    }
}
