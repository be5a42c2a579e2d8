package com.dalnerix.lowbrightness;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);

  public static final String APPLICATION_ID = "com.dalnerix.lowbrightness";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 47;

  public static final String VERSION_NAME = "5.0.1";

  public static final String GITHUB_TOKEN = "YOUR_GITHUB_TOKEN";
}
