/*
 * Compile-time constants identifying this browse module's build; because DEBUG is a constant
 * false, code guarded by it can be compiled out.
 */
package presenter2;

/**
 * 浏览模块的构建常量
 */
public final class BuildInfo {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.hpplay.sdk.source.browse";
    public static final String EXTRA_SUFFIX = "";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 31855;
    public static final String VERSION_NAME = "3.18.55-2020-02-28-15-59";
    public static final String GIT_COMMIT = "d1e8a81";

}
