package com.teldatro.model.im;

/**
 * One pending system message: its id, type (objectType) and description, which is JSON of the
 * approval it is about (ApproverEntity).
 */
public class SystemMsgBean {

    private int id;
    private String objectType;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
