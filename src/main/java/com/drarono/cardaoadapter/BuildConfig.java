package com.drarono.cardaoadapter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drarono.cardaoadapter";
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "10.1.0";
  // Fields from build type: release
  public static final String LIBRARY_NAME = "car_dao_adapter";
}
