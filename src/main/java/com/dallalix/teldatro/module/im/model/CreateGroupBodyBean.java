/*
 * Plain holder for a group-creation body: a member list, a portrait and a source number, each with
 * a getter and a setter.
 */
package com.dallalix.teldatro.module.im.model;

import java.util.List;

public class CreateGroupBodyBean {

    /**
     * The accessors use the name ImUserList, but the field itself is called users.
     */
    private List<ImUser> users;

    private String portrait;

    private int source;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public List<ImUser> getImUserList() {
        return users;
    }

    public void setImUserList(List<ImUser> imUserList) {
        this.users = imUserList;
    }
}
