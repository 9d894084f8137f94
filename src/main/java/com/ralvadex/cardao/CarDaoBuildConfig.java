/*
 * Compile-time constants describing the car_dao module's build: release type, debug off, empty
 * channel, package, version code and name.
 */
package com.ralvadex.cardao;

public final class CarDaoBuildConfig {
    public static final String buildType = "release";
    public static final String channel = "";
    public static final boolean isDebug = false;
    public static final String moduleName = "car_dao";
    public static final String packageName = "com.ralvadex.cardao";
    public static final int versionCode = 107;
    public static final String versionName = "10.1.0";
}
