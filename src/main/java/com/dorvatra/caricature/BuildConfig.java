package com.dorvatra.caricature;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorvatra.caricature";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "2.0.0.2";
  public static final boolean APP_DEBUG = false;
}
