// Stand-in for com.arcsoft.imageutil (ArcSoft image util), not served by any registry: only the members this project calls.
package com.arcsoft.imageutil;

public final class ArcSoftImageUtilError {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_INVALID_PARAM = 0x10001;
    public static final int CODE_UNSUPPORTED_FORMAT = 0x10002;

    private ArcSoftImageUtilError() { }
}
