package com.teldatro.model.im;

import java.io.Serializable;

/**
 * An IM user's profile (getUserInfo): userId, nickName, portrait (the avatar url) and shortName (the
 * short name shown in the avatar, filled in by the app from the nick name).
 */
public class UserInfoBean implements Serializable {

    private int userId;
    private String nickName;
    private String portrait;
    private String shortName;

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

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
