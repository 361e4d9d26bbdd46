// Stand-in for com.iflytek.cloud (iFlytek MSC speech SDK), not served by any registry: only the members this project calls.
package com.iflytek.cloud;

public final class ErrorCode {
    public static final int SUCCESS = 0;
    /** The speech engine is not present. */
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;

    private ErrorCode() { }
}
