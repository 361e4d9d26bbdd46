package com.teldatro.model.im;

import java.io.Serializable;

/** Body of a "group renamed" system message (types 7/16): who renamed it (id, name), the new name, and the remark text. */
public class GroupNameMsg implements Serializable {

    private String fromUserId;
    private String fromUserName;
    private String groupName;
    private String remark;

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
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
}
