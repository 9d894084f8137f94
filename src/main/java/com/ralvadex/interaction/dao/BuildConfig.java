package com.ralvadex.interaction.dao;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ralvadex.interaction.dao";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "10.1.0";
  public static final String FLAVOR = "";
  public static final String ARTIFACT_ID = "interaction_dao";
}
