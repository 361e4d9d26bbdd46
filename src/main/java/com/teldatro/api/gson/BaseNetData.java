package com.teldatro.api.gson;

/**
 * The reply envelope: result ("ok" on success), message, isError and the payload in data.
 * Parsed with Gson (fields) and fastjson (setters).
 */
public class BaseNetData<T> {
    private String result;
    private String message;
    private boolean isError;
    private T data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
