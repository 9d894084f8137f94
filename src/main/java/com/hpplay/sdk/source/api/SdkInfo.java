/*
 * Holds build metadata as compile-time constants. Because the fields are static final primitives
 * and strings with constant initialisers, Java inlines them into any class that reads them at
 * compile time. Changing a value therefore needs those readers to be recompiled.
 */
package com.hpplay.sdk.source.api;

public final class SdkInfo {
    /**
     * Fixed false at compile time, so code guarded by this flag is never run.
     */
    public static final boolean debug = false;

    public static final String packageName = "com.hpplay.sdk.source.api";

    public static final String flavor = "";

    public static final String buildType = "release";

    public static final int buildNumber = 31855;

    public static final String versionName = "3.18.55-2020-02-28-15-58";

    public static final int patchLevel = 0;

    public static final String commitId = "d1e8a81";

    public static final int majorVersion = 1;

    public static final int minorVersion = 0;

    public static final String brandName = "lecast";

}
