package com.teldatro.model.ungroup;

/**
 * The body of requests that only acknowledge, or answer with one value in data (for example the
 * last customer filter type).
 */
public class DefaultModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
