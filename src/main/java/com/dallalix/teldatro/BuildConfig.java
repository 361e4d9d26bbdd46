package com.dallalix.teldatro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dallalix.teldatro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "a_teldatroCommon";

  public static final String MAIN_GIT_HASH = "5379713bef";
  public static final String MAIN_GIT_TIME = "2026-08-24 10:12:45 +0800";
  public static final String BUILDER = "";
  public static final String BUILD_TIME = "2026-08-24 10:19";
  public static final String BUILD_OS = "macOS";

  public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";

  public static final String FLUTTER_GIT_HASH = "9e408cd9";

  public static final String FLUTTER_GIT_TIME = "2026-08-22 16:49:43 +0800";

  // Fields from product flavor: a_teldatro
  public static final String FLAVOR_version = "a_teldatro";
  // Fields from product flavor: common
  public static final String FLAVOR_channel = "common";
  public static final int VERSION_CODE = 5005101;
  public static final String VERSION_NAME = "5.51.01";
}
