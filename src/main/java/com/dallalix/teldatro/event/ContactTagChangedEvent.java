package com.dallalix.teldatro.event;

import com.teldatro.model.ungroup.User;

import java.util.List;

/**
 * When the group tag is changed, this event is recieved
 */
@SuppressWarnings("ALL")
public class ContactTagChangedEvent {

    private String type;
    private List<User> users;

    /**
     * Keeps the given list reference, so later changes by the sender show through getUsers.
     */
    public ContactTagChangedEvent(String type, List<User> users) {
        this.type = type;
        this.users = users;
    }

    public List<User> getUsers() {
        return users;
    }

    public String getType() {
        return type;
    }
}
