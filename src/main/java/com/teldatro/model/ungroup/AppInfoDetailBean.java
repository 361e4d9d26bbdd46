package com.teldatro.model.ungroup;

import java.io.Serializable;

/** Answer of a scanned web-login QR code: isError with its message, or the web client asking to log in (data). */
public class AppInfoDetailBean implements Serializable {

    private boolean isError;
    private String message;
    private AppInfoBean data;

    public boolean isError() {
        return isError;
    }

    public void setError(boolean isError) {
        this.isError = isError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AppInfoBean getData() {
        return data;
    }

    public void setData(AppInfoBean data) {
        this.data = data;
    }
}
