/*
 * Compile-time constants for the interaction library's release build: debug off, application id,
 * version code and name, and an empty flavor.
 */
package com.ralvadex.interaction;

public final class InteractionBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ralvadex.interaction";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 107;
    public static final String VERSION_NAME = "10.1.0";
    public static final String LIBRARY_NAME = "interaction";
}
