package com.drarono.router;

import android.net.Uri;

public interface RouteCallback {
    /**
     * @param url  the route's name or URI as given
     * @param info what went wrong, or the page's class name
     */
    void callback(RouteResult result, Uri url, String info);
}
