/*
 * Attaches a one-element array of interceptor names to BPWebViewActivity in a map keyed by class
 * object.
 */
package com.drarono.router;

import com.ralvadex.libcommon.webview.BPWebViewActivity;

import java.util.Map;

public class ComponentTargetInterceptors implements TargetInterceptors {

    @Override
    public void handle(Map<Class<?>, String[]> interceptorTable) {
        interceptorTable.put(BPWebViewActivity.class, new String[]{"login_interceptor"});
    }

}
