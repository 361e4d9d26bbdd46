package com.teldatro.model.im;

import java.util.List;

/**
 * Body of the remove-members request of an IM group: the users removed, the group, the source
 * (2 = app) and the group's new portrait.
 */
public class KickGroupBodyBean {

    private List<KickUser> groupUsers;
    private int groupId;
    private int source;
    private String portrait;

    public List<KickUser> getGroupUsers() {
        return groupUsers;
    }

    public void setGroupUsers(List<KickUser> groupUsers) {
        this.groupUsers = groupUsers;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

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
}
