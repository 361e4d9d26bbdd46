package com.teldatro.model.im;

import java.io.Serializable;

/** Body of a "new group owner" system message (type 17): the new owner's id and name. */
public class GroupAddMsg implements Serializable {

    private String newOwnerUserId;
    private String newOwnerUserName;

    public String getNewOwnerUserId() {
        return newOwnerUserId;
    }

    public void setNewOwnerUserId(String newOwnerUserId) {
        this.newOwnerUserId = newOwnerUserId;
    }

    public String getNewOwnerUserName() {
        return newOwnerUserName;
    }

    public void setNewOwnerUserName(String newOwnerUserName) {
        this.newOwnerUserName = newOwnerUserName;
    }
}
