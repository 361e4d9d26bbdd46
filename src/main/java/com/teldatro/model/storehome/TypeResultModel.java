package com.teldatro.model.storehome;

import java.io.Serializable;

/** One opinion type's result of the customer opinion block (nothing reads its members yet). */
public class TypeResultModel implements Serializable {

    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
