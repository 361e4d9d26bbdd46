/*
 * Serializable item describing one attachment, a photo, video or voice clip chosen by attachType,
 * with separate string fields for image, video and voice paths plus a click flag.
 */
package com.teldatro.model.aiproblem;

import java.io.Serializable;

public class DialogAttachListBean implements Serializable {

    /**
     * A new object holds 0, none of the listed codes 1 to 3, until setAttachType is called.
     */
    private int attachType; //1照片 2视频 3语音
    private String imgUrl;
    private String videoUrl;


    private String baiduResult;
    /**
     * False until set; it is a plain field with no listener or toggle logic in this class.
     */
    private boolean otherClick;   //点击图片或者视频使用的变量
    private String path;    //语音路径

    public int getAttachType() {
        return attachType;
    }

    public void setAttachType(int attachType) {
        this.attachType = attachType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getBaiduResult() {
        return baiduResult;
    }

    public void setBaiduResult(String baiduResult) {
        this.baiduResult = baiduResult;
    }

    public boolean isOtherClick() {
        return otherClick;
    }

    public void setOtherClick(boolean otherClick) {
        this.otherClick = otherClick;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
