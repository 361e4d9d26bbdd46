package com.teldatro.model.shopreportmarket;

import java.io.Serializable;

/**
 * A message of the shop report helper (also pushed over the web socket, msgType 9007): the WeChat
 * user (user), paperName, type ("0" ...) and createTime (epoch millis).
 */
public class PaperHelperBean implements Serializable {

    private WxUsers user;
    private String paperName;
    private String paperId;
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

    /** Id of the paper (report article), opening its analysis detail. */
    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }
}
