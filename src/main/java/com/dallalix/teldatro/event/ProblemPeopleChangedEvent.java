/*
 * Event carrying a type string and a User list, plus an isReceive flag that starts false and only
 * changes through its setter.
 */
package com.dallalix.teldatro.event;

import com.teldatro.model.ungroup.User;

import java.util.List;

/**
 * event to problem people changed
 */
@SuppressWarnings("ALL")
public class ProblemPeopleChangedEvent {

    private String type;
    private List<User> users;
    private boolean isReceive;

    public ProblemPeopleChangedEvent(String type, List<User> users) {
        this.type = type;
        this.users = users;
        // Set to false explicitly, which matches Java's default for a boolean field.
        isReceive = false;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public List<User> getUsers() {
        return users;
    }

    public String getType() {
        return type;
    }
}
