package com.teldatro.dblib.database.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One entry of the local login log.
 */
@Entity
public class LoginInfoCache {
    @Id(autoincrement = true)
    private Long id;
    private String userCode;
    private String showName;
    private String loginDate;
    private boolean loginSuccess;
    private String logType;
    private String errorInfo;

    public LoginInfoCache() {
    }

    public LoginInfoCache(Long id, String userCode, String showName, String loginDate, boolean loginSuccess, String logType, String errorInfo) {
        this.id = id;
        this.userCode = userCode;
        this.showName = showName;
        this.loginDate = loginDate;
        this.loginSuccess = loginSuccess;
        this.logType = logType;
        this.errorInfo = errorInfo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public boolean getLoginSuccess() {
        return loginSuccess;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
