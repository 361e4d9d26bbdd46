package com.teldatro.model.membership;

/**
 * One visit of a member to a shop (the attend / entering-store history): the face snapshot faceUrl and createTime, the visit time as display text.
 */
public class MemberAttendModel {

    private String faceUrl;
    private String createTime;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
