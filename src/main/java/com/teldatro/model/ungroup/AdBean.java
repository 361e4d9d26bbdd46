package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * One home-screen advertisement: its picture (picUrl) and the page it opens (url).
 */
public class AdBean implements Serializable {
    private String picUrl;
    private String url;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
