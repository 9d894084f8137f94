/*
 * Maps CarPublishAppraiseNewActivity to the single interceptor name uri_login_interceptor, which
 * is the name LoginInterceptorTable binds to LoginInterceptor.
 */
package com.drarono.router;

import com.ralvadex.interaction_evaluation.activity.CarPublishAppraiseNewActivity;

import java.util.Map;

public class Interaction_evaluationTargetInterceptors implements TargetInterceptors {

    @Override
    public void handle(Map<Class<?>, String[]> interceptorTable) {
        interceptorTable.put(CarPublishAppraiseNewActivity.class, new String[]{"uri_login_interceptor"});
    }

}
