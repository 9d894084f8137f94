/*
 * Compile-time build metadata constants: a debug switch set off, the package name, an empty
 * flavor, the release build type, a build number, a version label and a commit identifier.
 */
package com.hpplay.sdk.source.mirror;

public final class SdkBuildInfo {
    public static final boolean debugEnabled = false;

    public static final String packageName = "com.hpplay.sdk.source.mirror";
    public static final String flavor = "";
    public static final String buildType = "release";
    public static final int buildNumber = 31855;
    public static final String versionName = "3.18.55-2020-02-28-15-59";
    public static final String commitHash = "d1e8a81";

}
