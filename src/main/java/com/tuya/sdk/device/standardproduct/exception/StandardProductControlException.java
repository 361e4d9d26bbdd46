/*
 * A runtime exception for standard-product control errors that can carry a string error code next
 * to its message. The code is set only by the two code-taking constructors or by setErrorCode, and
 * stays null otherwise.
 */
package com.tuya.sdk.device.standardproduct.exception;

/**
 * 标准产品异常
 */
public class StandardProductControlException extends RuntimeException {

    public static final long serialVersionUID = 1L;

    public StandardProductControlException() {
        super();
    }

    public StandardProductControlException(String message) {
        super(message);
    }

    public StandardProductControlException(Throwable cause) {
        super(cause);
    }

    public StandardProductControlException(String message, Throwable cause) {
        super(message, cause);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Unlike the (message, cause) form, both arguments here are text: the first is the code and
     * the second is the message.
     */
    public StandardProductControlException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public StandardProductControlException(ErrorCode errorCode) {
        super(errorCode.getErrorMessage());
        this.errorCode = errorCode.getErrorCode();
    }

    public String errorCode;


}
