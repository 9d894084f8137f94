/*
 * Build-time constants for the rongyun module: application identity, version, build type, and
 * gateway address strings that other code reads statically.
 */
package com.ralvadex.rongyun;

public final class AppConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ralvadex.rongyun";
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 107;
    public static final String VERSION_NAME = "10.1.0";
    public static final String HTTPS_SCHEME = "https://";
    /**
     * Same host as GATEWAY_HOST_URL but with a trailing slash.
     */
    public static final String GATEWAY_BASE_URL = "http://gateway.example/";
    public static final String GATEWAY_HOST_URL = "http://gateway.example";
    public static final String RONG_PREFIX = "rong";
}
