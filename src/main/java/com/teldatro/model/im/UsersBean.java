package com.teldatro.model.im;

/** A user named in an IM system message's "users" array (group joins, mutes...): userId and nickName. */
public class UsersBean {

    private int userId;
    private String nickName;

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
}
