package com.teldatro.model.membership;

/**
 * An event (description) recorded on a blacklist entry: text, createTime and its author
 * (createUserId, createUserName, userImage).
 */
public class BlackListDescribeModel {

    private String text;
    private String createTime;
    private Integer createUserId;
    private String createUserName;
    private String userImage;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
