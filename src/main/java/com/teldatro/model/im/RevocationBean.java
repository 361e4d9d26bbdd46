package com.teldatro.model.im;

import java.io.Serializable;

/** A revoke request sent over the IM socket (command 22): the message (mid) and the chat (toUserId, or groupId for a group). */
public class RevocationBean implements Serializable {

    private int command;
    private int version;
    private String toUserId;
    private int groupId;
    private long mid;
    /** When the revoke was requested (ms); not sent on the socket */
    private long time;

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
