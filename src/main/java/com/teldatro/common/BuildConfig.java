package com.teldatro.common;

/**
 * Build settings of the common module (generated form).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.teldatro.common";
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final boolean SHOW_DEBUG_LOG = false;
}
