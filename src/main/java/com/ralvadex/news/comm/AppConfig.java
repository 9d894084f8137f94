/*
 * Fixed build constants read at compile time: a release build with debug off, version 10.1.0 (code
 * 107).
 */
package com.ralvadex.news.comm;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.ralvadex.news.comm";
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 107;
    public static final String VERSION_NAME = "10.1.0";
}
