package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * A picture or video attached to a problem record / comment, or a picture-center picture as
 * returned by getPictureInfoDo (with the shop it was taken at, departmentDo). attachType 0 is a
 * picture (shown from picUrl), anything else a video (thumbUrl is its cover, videoTime its length).
 * id and picUrl are public fields because PicBo reads them directly. Serializable because it sits
 * in Remark / ProblemAiOperateData, which are.
 */
public class PictureInfo implements Serializable {

    public String id;
    public String picUrl;
    private String thumbUrl;
    private int attachType;
    private long videoTime;
    private DepartmentDo departmentDo;
    /** The AI detection result for this picture (JSON with a "results" array of boxes). */
    private String baiduResult;
    /** The device the picture or video was taken from; empty for a phone capture. */
    private String deviceId;
    /** Whether this picture came from another source than the problem's own capture (AI check). */
    private boolean isOtherClick;
    /** Whether the attachment (a rectification picture) is the finished state. */
    private boolean isFinish;

    public String getBaiduResult() {
        return baiduResult;
    }

    public void setBaiduResult(String baiduResult) {
        this.baiduResult = baiduResult;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isOtherClick() {
        return isOtherClick;
    }

    public void setOtherClick(boolean otherClick) {
        isOtherClick = otherClick;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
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

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public int getAttachType() {
        return attachType;
    }

    public void setAttachType(int attachType) {
        this.attachType = attachType;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    public DepartmentDo getDepartmentDo() {
        return departmentDo;
    }

    public void setDepartmentDo(DepartmentDo departmentDo) {
        this.departmentDo = departmentDo;
    }

    /** The shop (department) a picture belongs to. */
    public static class DepartmentDo implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
