package com.teldatro.model.ungroup;

import java.io.Serializable;

/** A customer of a reception booking (carried by MemberShipReceptionBookDetailsEvent; nothing reads it yet): id and name. */
public class CustomerModel implements Serializable {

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
