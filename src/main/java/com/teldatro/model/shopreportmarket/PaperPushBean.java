package com.teldatro.model.shopreportmarket;

import java.io.Serializable;

/** A read / share event of a shop report: the WeChat user (user), paperName, type (the action) and createTime (epoch millis). */
public class PaperPushBean implements Serializable {

    private WxUsers user;
    private String paperName;
    private String type;
    private long createTime;

    public WxUsers getUser() {
        return user;
    }

    public void setUser(WxUsers user) {
        this.user = user;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
