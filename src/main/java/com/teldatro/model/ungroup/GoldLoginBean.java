package com.teldatro.model.ungroup;

/**
 * A gold-coin notice: the daily login reward (updateLoginGold: gold earned, loginStatus =
 * consecutive login days) or an unsolved-matter notice of the gold-coin dialog (contentType, a
 * GoldNotifyTypeEnum key, and its content text).
 */
public class GoldLoginBean {

    private int gold;
    private int loginStatus;
    private String contentType;
    private String content;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
