/*
 * Pairs a faceCustomerId with a createTime, both kept as plain strings, so any parsing of the id
 * or the time happens wherever the pair is built or read.
 */
package com.teldatro.model.membership;

public class ShopTrajectoryDetailForDeleteModel {
    private String createTime;
    private String faceCustomerId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFaceCustomerId() {
        return faceCustomerId;
    }

    public void setFaceCustomerId(String faceCustomerId) {
        this.faceCustomerId = faceCustomerId;
    }
}
