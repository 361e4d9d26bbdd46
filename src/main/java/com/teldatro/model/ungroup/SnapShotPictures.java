package com.teldatro.model.ungroup;

/** A snapshot of a preset point in the check center (pictures of SingleScene): its id and picUrl. */
public class SnapShotPictures {

    private String id;
    private String picUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
