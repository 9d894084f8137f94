/*
 * Registers two route entries for the interaction_evaluation activities and removes both keys
 * again. Each entry is keyed by the same string it passes as its last build argument.
 */
package com.drarono.router;

import com.ralvadex.interaction_evaluation.activity.CarAppraiseDetailActivity;
import com.ralvadex.interaction_evaluation.activity.CarPublishAppraiseNewActivity;
import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

public class Interaction_evaluationRouteInfoTable implements RouteInfoTable {

    @Override
    public void handle(Map<String, RouteInfo> routeTable) {
        // Both URIs in this table use the dot-separated drarono.app form.
        // CarPublishAppraiseNewActivity is also the class that
        // Interaction_evaluationTargetInterceptors ties to uri_login_interceptor.
        routeTable.put("\u53e3\u7891",
                RouteInfo.build(CarPublishAppraiseNewActivity.class,
                        "com.ralvadex.interaction_evaluation.activity.CarPublishAppraiseNewActivity", "ralvadex.yicheapp://drarono.app/xuanche.publishrepulation", "\u53e3\u7891"));
        routeTable.put("\u53e3\u7891\u8be6\u60c5",
                RouteInfo.build(CarAppraiseDetailActivity.class,
                        "com.ralvadex.interaction_evaluation.activity.CarAppraiseDetailActivity", "ralvadex.yicheapp://drarono.app/xuanche.reputationdetail", "\u53e3\u7891\u8be6\u60c5"));
    }

    @Override
    public void remove(Map<String, RouteInfo> routeTable) {
        routeTable.remove("\u53e3\u7891");
        routeTable.remove("\u53e3\u7891\u8be6\u60c5");
    }
}
