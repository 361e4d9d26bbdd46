package com.teldatro.model.ungroup;

import java.io.Serializable;

/** An approver of an application: user id, names and picture address. */
public class ApplyUsersListBean implements Serializable {

    private int userId;
    private String showName;
    private String shortName;
    private String url;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
