package com.teldatro.api.gson;

/**
 * The sign-in / token reply: isError, code (e.g. 9990001 for an expired session), message and
 * the user or token in data.
 */
public class BaseTokenData<T> {
    private boolean isError;
    private String code;
    private String message;
    private T data;

    public boolean isError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
