package com.teldatro.model.ungroup;

import java.io.Serializable;

/** Answer of saving a customer to the reception book (nothing reads its members yet). */
public class MemberShipReceptionBookBean implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
