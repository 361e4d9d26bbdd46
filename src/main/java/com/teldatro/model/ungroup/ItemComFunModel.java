package com.teldatro.model.ungroup;

import java.io.Serializable;

/** One common function of the home function list (ComFunModel.list; nothing reads its members yet). */
public class ItemComFunModel implements Serializable {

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
