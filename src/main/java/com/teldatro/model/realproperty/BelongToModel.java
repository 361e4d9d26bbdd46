package com.teldatro.model.realproperty;

import java.io.Serializable;

/** The consultant a real-property customer belongs to (belongers): id and name. */
public class BelongToModel implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
