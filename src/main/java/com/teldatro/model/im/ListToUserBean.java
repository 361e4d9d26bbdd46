package com.teldatro.model.im;

import java.io.Serializable;

/** A receiver of a shared camera (IpcExtra.list; nothing reads its members yet). */
public class ListToUserBean implements Serializable {

    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
