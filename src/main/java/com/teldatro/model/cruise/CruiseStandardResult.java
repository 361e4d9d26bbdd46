package com.teldatro.model.cruise;

/**
 * One standard picture of a check item, shown in the problem standard pop-up (picUrl).
 */
public class CruiseStandardResult {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
