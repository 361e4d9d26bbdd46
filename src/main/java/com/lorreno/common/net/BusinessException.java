package com.lorreno.common.net;

/**
 * A request of the common SDK that failed, with its error code.
 */
public class BusinessException extends Exception {

    private final int errorCode;

    public BusinessException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
