package com.teldatro.result.obj;

import java.io.Serializable;

/** A user handed to a web page (users of UserWebViewResult): userId (as text) and showName. */
public class UserWebViewObj implements Serializable {

    private String userId;
    private String showName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
