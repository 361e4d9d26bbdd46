package com.teldatro.model.crm;

/** A comment (approval record) of a contract's approval process (getComment): userName, createTime, type (the action) and fullMessage. */
public class CrmCommentBean {

    private String userName;
    private String createTime;
    private String type;
    private String fullMessage;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFullMessage() {
        return fullMessage;
    }

    public void setFullMessage(String fullMessage) {
        this.fullMessage = fullMessage;
    }
}
