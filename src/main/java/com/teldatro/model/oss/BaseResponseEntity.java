package com.teldatro.model.oss;

/**
 * The data layer of the OSS credentials reply, holding the payload under data.
 */
public class BaseResponseEntity<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
