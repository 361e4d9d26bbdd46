package com.teldatro.model.membership;

import java.io.Serializable;

/**
 * One capture of a member in a shop (faceCustomerHistoryVo of ShopTrajectoryModel): faceCustomerId,
 * faceUrl, createTime ("yyyy-MM-dd HH:mm:ss"), deviceName, tagName and whether it is ticked (select,
 * read as isSelect).
 */
public class ShopTrajectoryDetailModel implements Serializable {

    private String faceCustomerId;
    private String faceUrl;
    private String createTime;
    private String deviceName;
    private String tagName;
    private boolean select;

    public String getFaceCustomerId() {
        return faceCustomerId;
    }

    public void setFaceCustomerId(String faceCustomerId) {
        this.faceCustomerId = faceCustomerId;
    }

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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
