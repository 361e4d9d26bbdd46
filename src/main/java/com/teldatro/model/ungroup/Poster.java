package com.teldatro.model.ungroup;

import java.io.Serializable;

/** Answer data of posting a comment (nothing reads its members yet). */
public class Poster implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
