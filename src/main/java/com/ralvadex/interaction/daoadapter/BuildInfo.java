/*
 * Holds fixed build metadata for the DAO adapter library as compile-time constants: the artifact
 * id, version name and code, build type, flavor and debug flag.
 */
package com.ralvadex.interaction.daoadapter;

public final class BuildInfo {
  public static final String artifactId = "interaction_dao_adapter";

  public static final String versionName = "10.1.0";

  public static final int versionCode = 107;

  public static final String buildType = "release";

  public static final String flavor = "";

  public static final boolean debug = false;

  public static final String libraryPackageName = "com.ralvadex.interaction.daoadapter";
}
