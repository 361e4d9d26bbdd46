package com.teldatro.model.membership;

import java.io.Serializable;

/** A tag given to a member (VipBo.tagList; nothing reads its members yet). */
public class VipTags implements Serializable {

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
