package com.teldatro.model.ungroup;

import java.util.List;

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
    /** The new notices (tasks, problems, ...) that came with the login reward, each with its contentType. */
    private List<GoldLoginBean> notifyNew;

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

    public List<GoldLoginBean> getNotifyNew() {
        return notifyNew;
    }

    public void setNotifyNew(List<GoldLoginBean> notifyNew) {
        this.notifyNew = notifyNew;
    }
}
