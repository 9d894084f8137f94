/*
 * Holds fixed build constants for the news module: a release, non-debug build with version code
 * 107 and name 10.1.0.
 */
package com.ralvadex.news;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.ralvadex.news";

  public static final String FLAVOR = "";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 107;

  public static final String VERSION_NAME = "10.1.0";

  public static final String MODULE_NAME = "news";
}
