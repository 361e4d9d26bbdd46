package com.teldatro.model.membership;

/**
 * A member that may be the same person as the one being viewed (getLikeVipByFaceUrl,
 * getWorkerListByVipId): its vipId (to merge into), name, face picture faceUrl and the face
 * similarity threshold (shown as a percentage).
 */
public class MemberMergeModel {

    private int vipId;
    private String name;
    private String faceUrl;
    private Double threshold;

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public Double getThreshold() {
        return threshold;
    }

    public void setThreshold(Double threshold) {
        this.threshold = threshold;
    }
}
