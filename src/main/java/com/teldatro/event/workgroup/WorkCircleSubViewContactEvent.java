/*
 * Carries the index of the requesting view plus either a list of users or an at-all flag. Each
 * constructor sets only one of the two, so the other keeps its default: a null list or false.
 */
package com.teldatro.event.workgroup;

import com.teldatro.model.ungroup.User;

import java.util.List;

public class WorkCircleSubViewContactEvent {

    private int requestViewIndex = 0;

    private List<User> users;

    private boolean isAtAll;

    public WorkCircleSubViewContactEvent(int requestViewIndex, List<User> users) {
        this.requestViewIndex = requestViewIndex;
        this.users = users;
    }

    /**
     * This form leaves users null, so readers of getUsers must handle null whenever isAtAll was
     * used.
     */
    public WorkCircleSubViewContactEvent(int requestViewIndex, boolean isAtAll) {
        this.requestViewIndex = requestViewIndex;
        this.isAtAll = isAtAll;
    }



    public boolean isAtAll() {
        return isAtAll;
    }

    public void setAtAll(boolean atAll) {
        isAtAll = atAll;
    }

    public int getRequestViewIndex() {
        return requestViewIndex;
    }

    public void setRequestViewIndex(int requestViewIndex) {
        this.requestViewIndex = requestViewIndex;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
