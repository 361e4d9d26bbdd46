package com.teldatro.model.im;

import java.io.Serializable;

/**
 * An IM session (conversation) as the session list and the IM notifications carry it: groupId (0 for
 * a one-to-one chat), groupName and portrait of a group, the contact of a single chat (contactUserId,
 * contactUserName, contactNickName, contactUserPortrait), the last message (message as JSON text,
 * msgType, 15 a group notice) and its sender (fromUserName).
 */
public class SessionBean implements Serializable {

    private int groupId;
    private String groupName;
    private String portrait;
    private int contactUserId;
    private String contactUserName;
    private String contactNickName;
    private String contactUserPortrait;
    private String message;
    private int msgType;
    private String fromUserName;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getContactUserId() {
        return contactUserId;
    }

    public void setContactUserId(int contactUserId) {
        this.contactUserId = contactUserId;
    }

    public String getContactUserName() {
        return contactUserName;
    }

    public void setContactUserName(String contactUserName) {
        this.contactUserName = contactUserName;
    }

    public String getContactNickName() {
        return contactNickName;
    }

    public void setContactNickName(String contactNickName) {
        this.contactNickName = contactNickName;
    }

    public String getContactUserPortrait() {
        return contactUserPortrait;
    }

    public void setContactUserPortrait(String contactUserPortrait) {
        this.contactUserPortrait = contactUserPortrait;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }
}
