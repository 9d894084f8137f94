/*
 * Attaches interceptor names to personal-center activity classes in the shared
 * class-to-interceptors map. Every class listed gets the single name "uri_login_interceptor".
 * Activities routed elsewhere, such as PersonalCenterActivity or RobCoinActivity, get no entry
 * here.
 */
package com.drarono.router;

import java.util.Map;

/**
 * 页面拦截器表
 */
public class PersoncenterTargetInterceptors implements TargetInterceptors {
    @Override
    public void handle(Map<Class<?>, String[]> classRouterInterceptorsMap) {
        // Each put stores a fresh one-element array and replaces any array already mapped to that
        // class, so interceptors from another table are not merged.
        classRouterInterceptorsMap.put(com.ralvadex.personalcenter.activity.TakePrizeActivity.class, new String[]{"uri_login_interceptor"});
        classRouterInterceptorsMap.put(com.ralvadex.personalcenter.activity.CarCoinActivity.class, new String[]{"uri_login_interceptor"});
        classRouterInterceptorsMap.put(com.ralvadex.personalcenter.activity.PersonalMyOrderActivity.class, new String[]{"uri_login_interceptor"});
        classRouterInterceptorsMap.put(com.ralvadex.personalcenter.activity.DraftboxActivity.class, new String[]{"uri_login_interceptor"});

        classRouterInterceptorsMap.put(com.ralvadex.personalcenter.activity.FootprintsActivity.class, new String[]{"uri_login_interceptor"});

        classRouterInterceptorsMap.put(com.ralvadex.personalcenter.activity.CollectionActivity.class, new String[]{"uri_login_interceptor"});

        classRouterInterceptorsMap.put(com.ralvadex.personalcenter.activity.FeedbackSubmitActivity.class, new String[]{"uri_login_interceptor"});
    }
}
