package com.teldatro.model.ungroup;

import java.io.Serializable;

/** Set-up data of the shake page (nothing reads its members yet). */
public class ShakeInitData implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
