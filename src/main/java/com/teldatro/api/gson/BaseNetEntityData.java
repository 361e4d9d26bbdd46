package com.teldatro.api.gson;

/**
 * One entity wrapped a second time under "data".
 */
public class BaseNetEntityData<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
