package com.teldatro.model.problem;

import java.io.Serializable;

/**
 * A picture or video of a problem being created or edited: url (after upload) and thumbUrl,
 * the local path, attachType 0 picture / 1 video, the video length in seconds, the file size and
 * the camera it was taken from (deviceId, 0 for none).
 */
public class ProblemPicVideoBean implements Serializable {

    private String url;
    private String thumbUrl;
    private long length;
    private long videoTime;
    private int attachType;
    private String path;
    private int deviceId;

    public ProblemPicVideoBean() {
    }

    public ProblemPicVideoBean(String url, String thumbUrl, long length, long videoTime, int attachType,
                               String path, int deviceId) {
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.length = length;
        this.videoTime = videoTime;
        this.attachType = attachType;
        this.path = path;
        this.deviceId = deviceId;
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

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    public int getAttachType() {
        return attachType;
    }

    public void setAttachType(int attachType) {
        this.attachType = attachType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
