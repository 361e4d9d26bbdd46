package com.teldatro.model.storehome;

import java.io.Serializable;

/** One point of the customer opinion line chart (nothing reads its members yet). */
public class LinePicModel implements Serializable {

    private String date;
    private String value;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
