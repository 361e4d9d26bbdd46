package com.teldatro.model.ungroup;

import com.teldatro.model.videosetting.RvcVo;

import java.io.Serializable;

/**
 * A device snapshot or picture-centre picture: url is the shown (thumbnail) image, picUrl the
 * full photo; shopId/shopName the store, devicesId the camera. The snapshot request answers
 * with url, shopName and pic (the stored picture's id and store). picState is a public field:
 * Kotlin callers write it both as picState and as isPicState.
 */
public class ShakeCheckEntity implements Serializable {

    private String id;
    private String url;
    private String picUrl;
    private String name;
    private String shopName;
    private int shopId;
    private String devicesId;
    private String createTime;
    private int picType;
    private String inspectionItemName;
    private int inspectionItemId;
    private boolean picChoose;
    private RvcVo rvcVo;
    private Pic pic;

    public boolean picState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getDevicesId() {
        return devicesId;
    }

    public void setDevicesId(String devicesId) {
        this.devicesId = devicesId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public String getInspectionItemName() {
        return inspectionItemName;
    }

    public void setInspectionItemName(String inspectionItemName) {
        this.inspectionItemName = inspectionItemName;
    }

    public int getInspectionItemId() {
        return inspectionItemId;
    }

    public void setInspectionItemId(int inspectionItemId) {
        this.inspectionItemId = inspectionItemId;
    }

    public boolean isPicChoose() {
        return picChoose;
    }

    public void setPicChoose(boolean picChoose) {
        this.picChoose = picChoose;
    }

    public boolean isPicState() {
        return picState;
    }

    public void setPicState(boolean picState) {
        this.picState = picState;
    }

    public RvcVo getRvcVo() {
        return rvcVo;
    }

    public void setRvcVo(RvcVo rvcVo) {
        this.rvcVo = rvcVo;
    }

    public Pic getPic() {
        return pic;
    }

    public void setPic(Pic pic) {
        this.pic = pic;
    }

    /** The stored picture a snapshot produced. */
    public static class Pic implements Serializable {
        private String id;
        private int depId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getDepId() {
            return depId;
        }

        public void setDepId(int depId) {
            this.depId = depId;
        }
    }
}
