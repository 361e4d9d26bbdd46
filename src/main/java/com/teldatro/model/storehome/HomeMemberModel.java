package com.teldatro.model.storehome;

import java.io.Serializable;

/** One figure of the store home's face report card: its name and its count (members, returning and new customers, in that order). */
public class HomeMemberModel implements Serializable {

    private String id;
    private String name;
    private String count;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
