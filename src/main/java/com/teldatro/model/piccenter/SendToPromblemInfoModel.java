package com.teldatro.model.piccenter;

import java.io.Serializable;

/**
 * A picture or video being shared or turned into a problem (the share sheet's "create problem"): id
 * (the picture id), position in the browsed list, sourceType (3 a stored picture, 4 a video, 6 a local
 * one), url / thumbUrl, type (image or video), the shop (depId, shopName), deviceId and the inspection
 * item it was taken for (inspectionItemId, 0 or -1 when none; inspectionItemName).
 */
public class SendToPromblemInfoModel implements Serializable {

    private String id;
    private int position;
    private int sourceType;
    private String url;
    private String thumbUrl;
    private Integer type;
    private int depId;
    private String shopName;
    private String deviceId;
    private int inspectionItemId;
    private String inspectionItemName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getInspectionItemId() {
        return inspectionItemId;
    }

    public void setInspectionItemId(int inspectionItemId) {
        this.inspectionItemId = inspectionItemId;
    }

    public String getInspectionItemName() {
        return inspectionItemName;
    }

    public void setInspectionItemName(String inspectionItemName) {
        this.inspectionItemName = inspectionItemName;
    }
}
