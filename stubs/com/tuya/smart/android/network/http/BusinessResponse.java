package com.tuya.smart.android.network.http;

/*
 * Stand-in for BusinessResponse of the smart-lighting device SDK, which no registry serves.
 * The outcome of one cloud request: on failure its error code and message.
 */
public class BusinessResponse {
    private final String errorCode;
    private final String errorMsg;

    public BusinessResponse(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
}
