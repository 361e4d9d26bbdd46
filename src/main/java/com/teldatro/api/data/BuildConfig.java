package com.teldatro.api.data;

/**
 * Build settings of this module, as the build would generate them: the release build (the app's
 * BuildConfig.BUILD_TYPE) is not a pre-release.
 */
public final class BuildConfig {
  public static final boolean prerelease = false;
}
