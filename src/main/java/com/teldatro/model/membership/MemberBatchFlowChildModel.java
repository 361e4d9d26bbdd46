package com.teldatro.model.membership;

import java.io.Serializable;

/** A face recorded in a passenger-flow batch: picture, face id and time ("yyyy-MM-dd HH:mm"). */
public class MemberBatchFlowChildModel implements Serializable {

    private String faceUrl;
    private String faceId;
    private String createTime;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
