package com.ralvadex.carmodel;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 107;
    public static final String VERSION_NAME = "10.1.0";
    public static final String LIBRARY_PACKAGE_NAME = "com.ralvadex.carmodel";
}
