package com.teldatro.model.im;

import java.io.Serializable;

/**
 * An IM group's information (getGroupInfo): id, groupName, remark (the group notice), createUserId
 * and ownerUserId (the group owner; the owner manages the group).
 */
public class GroupInfoBean implements Serializable {

    private int id;
    private String groupName;
    private String remark;
    private int createUserId;
    private int ownerUserId;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public int getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(int ownerUserId) {
        this.ownerUserId = ownerUserId;
    }
}
