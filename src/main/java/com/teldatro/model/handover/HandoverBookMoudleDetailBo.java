package com.teldatro.model.handover;

import java.io.Serializable;

/** A detail item of a handover book module (nothing reads its members yet). */
public class HandoverBookMoudleDetailBo implements Serializable {

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
