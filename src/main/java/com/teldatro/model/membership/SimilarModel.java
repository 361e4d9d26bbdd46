/*
 * Carries a single string under the property data, with no parsing or checks.
 */
package com.teldatro.model.membership;

public class SimilarModel {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
