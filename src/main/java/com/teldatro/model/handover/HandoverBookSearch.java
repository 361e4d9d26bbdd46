package com.teldatro.model.handover;

/**
 * One filter entry of the work-circle drawer (getHandoverBookSearches): id and name.
 */
public class HandoverBookSearch {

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
