/*
 * Fixed build constants for the login library: a release build of the standard flavor, with DEBUG
 * off, version 10.1.0, code 107.
 */
package com.drarono.autoeasy.module.login;

public final class LoginBuildConfig {
  public static final boolean DEBUG = false;
  public static final String libraryPackageName = "com.drarono.autoeasy.module.login";
  public static final String flavor = "standard";
  public static final String buildType = "release";
  public static final int versionCode = 107;
  public static final String versionName = "10.1.0";
}
