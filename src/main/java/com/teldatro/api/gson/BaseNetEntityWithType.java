package com.teldatro.api.gson;

/**
 * An entity under "data" with the type string the reply names it by.
 */
public class BaseNetEntityWithType<T> {
    private T data;
    private String type;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
