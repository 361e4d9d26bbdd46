package com.lorletia.business.data.modle;

import java.io.Serializable;

/**
 * The sign-in token of a user as the server hands it out (login, token refresh, switching
 * enterprise): the token, its creation and expiry times in ms, and whose it is. Posted on the
 * EventBus it asks the home screen for a token refresh (isRefreshNow; callBack names the web page's
 * function to call with the result).
 */
public class UserToken implements Serializable {

    private String token;
    private Long createAtTimestamp;
    private Long refreshExpirationTimestamp;
    private Long tokenExpirationTimestamp;
    private String userName;
    private Integer groupId;
    /** As an event (token expired or the web page asks): refresh at once, and the page's JS callback. */
    private transient boolean refreshNow;
    private transient String callBack;

    public UserToken() {
    }

    public UserToken(boolean refreshNow) {
        this(refreshNow, null);
    }

    public UserToken(boolean refreshNow, String callBack) {
        this.refreshNow = refreshNow;
        this.callBack = callBack;
    }

    public boolean isRefreshNow() {
        return refreshNow;
    }

    public String getCallBack() {
        return callBack;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getCreateAtTimestamp() {
        return createAtTimestamp;
    }

    public void setCreateAtTimestamp(Long createAtTimestamp) {
        this.createAtTimestamp = createAtTimestamp;
    }

    public Long getRefreshExpirationTimestamp() {
        return refreshExpirationTimestamp;
    }

    public void setRefreshExpirationTimestamp(Long refreshExpirationTimestamp) {
        this.refreshExpirationTimestamp = refreshExpirationTimestamp;
    }

    public Long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }

    public void setTokenExpirationTimestamp(Long tokenExpirationTimestamp) {
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }
}
