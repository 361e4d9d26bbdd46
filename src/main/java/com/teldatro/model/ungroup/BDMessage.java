package com.teldatro.model.ungroup;

/**
 * A push message as the push channels deliver it (parsed from the push extra): title,
 * description and content, the push payload. Also carried by ExitEvent to log the user out: data
 * or description is the text shown, goLogin whether to go to the login screen (true unless a
 * sender says otherwise), clearPwd whether to forget the saved password, reLogin whether the
 * login screen logs in again by itself.
 */
public class BDMessage {

    private String title;
    private String description;
    private PushCallBackData content;
    private String data;
    private boolean goLogin = true;
    private boolean clearPwd;
    private boolean reLogin;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public PushCallBackData getContent() {
        return content;
    }

    public void setContent(PushCallBackData content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isGoLogin() {
        return goLogin;
    }

    public void setGoLogin(boolean goLogin) {
        this.goLogin = goLogin;
    }

    public boolean isClearPwd() {
        return clearPwd;
    }

    public void setClearPwd(boolean clearPwd) {
        this.clearPwd = clearPwd;
    }

    public boolean isReLogin() {
        return reLogin;
    }

    public void setReLogin(boolean reLogin) {
        this.reLogin = reLogin;
    }
}
