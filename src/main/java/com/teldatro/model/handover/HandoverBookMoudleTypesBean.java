package com.teldatro.model.handover;

import java.io.Serializable;

/** A module type shown on a handover book (showTypeList): its name. */
public class HandoverBookMoudleTypesBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
