package com.teldatro.model.smartworkshop;

import java.io.Serializable;

/** A location of the electronic-control engineer's answer (locationListVos; nothing reads its members yet). */
public class ElectronicControlDetailBean implements Serializable {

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
