package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * An application descriptor: the app type of this build (getAppType: code, passed on to the update
 * check) and the web client asking to log in by QR code (AppInfoDetailBean.data: clientName,
 * clientIconUrl). Serializable: passed to the web-login confirmation screen as webApp.
 */
public class AppInfoBean implements Serializable {

    private String code;
    private String clientName;
    private String clientIconUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientIconUrl() {
        return clientIconUrl;
    }

    public void setClientIconUrl(String clientIconUrl) {
        this.clientIconUrl = clientIconUrl;
    }
}
