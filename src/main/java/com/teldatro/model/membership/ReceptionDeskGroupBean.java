package com.teldatro.model.membership;

/** A reception group (a shop group of the reception desk): id and groupName. */
public class ReceptionDeskGroupBean {

    private int id;
    private String groupName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
