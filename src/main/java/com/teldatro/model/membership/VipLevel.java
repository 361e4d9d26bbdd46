package com.teldatro.model.membership;

import java.io.Serializable;

/** One member (VIP) level the enterprise set up (nothing reads its members yet). */
public class VipLevel implements Serializable {

    private Integer vipLevel;
    private String levelName;

    public Integer getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
