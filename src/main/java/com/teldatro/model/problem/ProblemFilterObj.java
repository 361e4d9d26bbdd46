package com.teldatro.model.problem;

import java.io.Serializable;

/**
 * A picked value of a filter row (contact, shop or organisation, check item, template): the
 * names shown, the ids sent, and for person picks the user ids. Empty name means "all".
 */
public class ProblemFilterObj implements Serializable, Cloneable {

    private String name;
    private String id;
    private String userId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
