package com.teldatro.model.handover;

import java.io.Serializable;

/** A module type shown on a handover book (showTypeList): its id and name. */
public class HandoverBookMoudleTypesBean implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
