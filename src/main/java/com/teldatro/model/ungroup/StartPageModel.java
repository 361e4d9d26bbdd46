package com.teldatro.model.ungroup;

import java.io.Serializable;

/** A splash (start page) picture set up for the enterprise: its address and when it was set (names the cached file). */
public class StartPageModel implements Serializable {

    private String pictureUrl;
    private String createTime;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
