package com.oblaria.cameraview.rxbus.event;

import java.util.List;

/**
 * Result of the camera screens, posted on RxBus. type tells what it carries, e.g. 1001 a photo
 * (photoPath, and pathList for a burst), 1002 a video (videoPath, videoTime in ms).
 */
public class CameraVideoResultEvent implements BaseResultEvent {

    private String photoPath;
    private String videoPath;
    private long videoTime;
    private int type;
    private List<String> pathList;

    public CameraVideoResultEvent(String photoPath, String videoPath, long videoTime, int type) {
        this.photoPath = photoPath;
        this.videoPath = videoPath;
        this.videoTime = videoTime;
        this.type = type;
    }

    public CameraVideoResultEvent(String photoPath, String videoPath, int type) {
        this(photoPath, videoPath, 0L, type);
    }

    public String getPhotoPath() {
        return photoPath;
    }

    /** The photo's path under the name most camera callers read. */
    public String getImagePath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getPathList() {
        return pathList;
    }

    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }
}
