/*
 * Maps the group conversation activity class to the single interceptor name
 * "uri_login_interceptor", replacing any earlier array for that class.
 */
package com.drarono.router;

import java.util.Map;

/**
 * 页面拦截器表
 */
public class RongTargetInterceptors implements TargetInterceptors {
    @Override
    public void handle(Map<Class<?>, String[]> classRouterInterceptorsMap) {
        classRouterInterceptorsMap.put(com.ralvadex.rongyun.activity.ConversationGroupActivity.class, new String[]{"uri_login_interceptor"});
    }
}
