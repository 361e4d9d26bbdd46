/*
 * Fixed build constants: a release build with debugging off, version 1 named 1.0, and a deprecated
 * alias for the package name.
 */
package com.tuya.sdk.lighting_sdk;

/**
 * Constants
 */
public final class SdkConstants {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.tuya.smart.lighting.sdk.core";
    @Deprecated
    public static final String LEGACY_PACKAGE = LIBRARY_PACKAGE;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String EMPTY_SUFFIX = "";
    public static final String VERSION_NAME = "1.0";
}
