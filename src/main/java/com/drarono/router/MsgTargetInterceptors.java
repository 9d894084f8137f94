/*
 * Attaches uri_login_interceptor, as a one-element name array, to MsgCenterIndexActivity, the
 * class MsgRouteInfoTable registers.
 */
package com.drarono.router;

import com.ralvadex.msgcenter.activity.MsgCenterIndexActivity;

import java.util.Map;

public class MsgTargetInterceptors implements TargetInterceptors {

    @Override
    public void handle(Map<Class<?>, String[]> interceptorTable) {
        interceptorTable.put(MsgCenterIndexActivity.class, new String[]{"uri_login_interceptor"});
    }

}
