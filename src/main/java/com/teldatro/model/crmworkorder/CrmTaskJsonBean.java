package com.teldatro.model.crmworkorder;

import java.io.Serializable;

/** The taskJson of a CRM work-order push: the order's id and type ("1" order, "2" quality testing order). */
public class CrmTaskJsonBean implements Serializable {

    private int id;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
