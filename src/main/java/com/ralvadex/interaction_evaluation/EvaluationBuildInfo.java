/*
 * Holds fixed build metadata for the evaluation module as compile-time constants: the artifact id,
 * version name and code, build type, flavor and debug flag.
 */
package com.ralvadex.interaction_evaluation;

public final class EvaluationBuildInfo {
  public static final String artifactId = "interaction_evaluation";

  public static final String versionName = "10.1.0";

  public static final int versionCode = 107;

  public static final String buildType = "release";

  public static final String flavor = "";

  public static final boolean debug = false;

  public static final String libraryPackageName = "com.ralvadex.interaction_evaluation";
}
