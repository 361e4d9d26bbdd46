/*
 * Compile-time build and package constants; LEGACY_IDENTITY_PACKAGE holds the same string as
 * IDENTITY_PACKAGE.
 */
package com.tuya.sdk.lighting_sdk;

public final class LightingConstants {
    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final String IDENTITY_PACKAGE = "com.tuya.smart.lighting.sdk.identity";

    @Deprecated
    public static final String LEGACY_IDENTITY_PACKAGE = IDENTITY_PACKAGE;

    public static final String EMPTY_STRING = "";

    /**
     * As a constant, checks against DEBUG are fixed when callers compile.
     */
    public static final boolean DEBUG = false;

}
