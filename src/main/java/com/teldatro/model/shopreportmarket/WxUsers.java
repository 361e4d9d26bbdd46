package com.teldatro.model.shopreportmarket;

import java.io.Serializable;

/** A WeChat user of a shop report (who read or shared it): openId, nickname and headimgurl. */
public class WxUsers implements Serializable {

    private String openId;
    private String nickname;
    private String headimgurl;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
