package presenter2;

/**
 * Compile-time constants describing the build; as static final strings and primitives they are
 * inlined into callers at compile time.
 */
public final class SdkConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String PACKAGE_NAME = "com.hpplay.sdk.source.devicemgr";
    public static final String VERSION_NAME = "3.18.55-2020-02-28-15-59";
    public static final int VERSION_CODE = 31855;
}
