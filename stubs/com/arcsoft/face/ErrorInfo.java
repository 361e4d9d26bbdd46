// Stand-in for com.arcsoft.face (ArcSoft ArcFace SDK), not served by any registry: only the members this project calls.
package com.arcsoft.face;

public final class ErrorInfo {
    public static final int MOK = 0;
    public static final int MERR_ASF_ACTIVATION_FAIL = 90114;
    public static final int MERR_ASF_ALREADY_ACTIVATED = 90114 + 1;
    public static final int MERR_ASF_NOT_ACTIVATED = 90114 + 4;

    private ErrorInfo() { }
}
