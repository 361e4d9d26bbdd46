package com.oblaria.lib_video;

/**
 * Build settings of the video module (generated form): the app's name as shown to users, and the
 * route of the algorithm configuration screen.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.oblaria.lib_video";
  public static final String BUILD_TYPE = "release";
  // Fields from the default config
  public static final String APP_NAME = "Teldatro";
  public static final String AI_ALGO_CONFIG1 = "/lib_video/DetectionConfig1Activity";
}
