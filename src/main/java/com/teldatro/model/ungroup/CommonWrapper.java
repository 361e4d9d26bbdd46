package com.teldatro.model.ungroup;

/**
 * A reply whose payload sits in data, typed by the caller (e.g. the CRM/HR app list).
 */
public class CommonWrapper<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
