package com.drarono.router;

/**
 * How a route ended, handed to RouteCallback.
 */
public enum RouteResult {
    SUCCEED,
    INTERCEPTED,
    FAILED
}
