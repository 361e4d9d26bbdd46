package com.teldatro.model.ungroup;

/** An advertisement shown on the home screen (getAd): picUrl (the picture) and url (the page it opens). */
public class AdBean {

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
