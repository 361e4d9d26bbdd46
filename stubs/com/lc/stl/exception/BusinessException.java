// Stand-in for com.lc.stl (the LC device cloud's base library), not served by any registry: only the members this project calls.
package com.lc.stl.exception;

/**
 * A cloud call that failed: its error code, description, the text meant for the user and how
 * the request went out.
 */
public class BusinessException extends Exception {

    private final int errorCode;
    private final String errorDescription;
    private final String errorReminder;
    private final int requestType;

    public BusinessException(int errorCode, String errorDescription, String errorReminder, int requestType) {
        super(errorCode + " " + errorDescription);
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorReminder = errorReminder;
        this.requestType = requestType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorReminder() {
        return errorReminder;
    }

    public int getRequestType() {
        return requestType;
    }
}
