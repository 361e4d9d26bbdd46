package com.teldatro.model.oss;

/**
 * The reply envelope of the OSS credentials request: result ("ok" on success) and data.
 */
public class BaseResponse<T> {
    private String result;
    private T data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
