package com.teldatro.model.storehome;

import java.io.Serializable;

/** A member shown in the store-home member block (nothing reads its members yet). */
public class HomeMemberModel implements Serializable {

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
