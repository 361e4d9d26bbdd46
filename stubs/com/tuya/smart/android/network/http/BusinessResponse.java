package com.tuya.smart.android.network.http;

/*
 * Stand-in for BusinessResponse of the smart-lighting device SDK, which no registry serves.
 * The outcome of one cloud request: its action, and on failure the error code and message.
 */
public class BusinessResponse {
    private final String apiName;
    private final String errorCode;
    private final String errorMsg;

    public BusinessResponse(String apiName, String errorCode, String errorMsg) {
        this.apiName = apiName;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getApiName() { return apiName; }
    public String getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
}
