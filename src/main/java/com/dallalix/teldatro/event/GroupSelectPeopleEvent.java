/*
 * Event exposing a User list and an int type as public fields, which receivers read directly and
 * can reassign.
 */
package com.dallalix.teldatro.event;

import com.teldatro.model.ungroup.User;

import java.util.List;

/**
 * Event to selectPeople
 */
public class GroupSelectPeopleEvent {
    public List<User> users;
    public int type;

    public GroupSelectPeopleEvent(List<User> users, int type) {
        this.users = users;
        this.type = type;
    }
}
