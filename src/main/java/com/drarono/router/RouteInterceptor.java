package com.drarono.router;

import android.content.Context;

/**
 * Runs before a page that TargetInterceptors lists under the interceptor's name is opened.
 */
public interface RouteInterceptor {
    /**
     * @return true when the interceptor takes the route over, so the page is not opened now
     */
    boolean intercept(Context context, RouteRequest request);
}
