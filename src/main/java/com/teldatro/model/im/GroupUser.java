package com.teldatro.model.im;

import java.io.Serializable;

/** A member of an IM group (getGroupUser): userId, nickName, portrait (the avatar) and status (0 still in the group). */
public class GroupUser implements Serializable {

    private int userId;
    private String nickName;
    private String userName;
    private String portrait;
    private int status;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
