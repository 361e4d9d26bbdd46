package com.dallalix.lib_video.event;

/**
 * Download progress posted on the EventBus: progress 0..99 while downloading, 100 when done
 * (videoPath holds the saved file), a negative value on failure.
 * Each constructor sets only its own fields; the others keep their defaults.
 */
public class VideoDownloadActionEvent {
    private int progress;
    private String videoPath;
    private boolean isBackground;
    private boolean isTransCode;
    private String startTime;
    private String endTime;
    /**
     * 1 when the saved video was made from pictures or transcoded, else 0.
     */
    private int flag;

    public VideoDownloadActionEvent(int progress, boolean isBackground) {
        this.progress = progress;
        this.isBackground = isBackground;
    }

    public VideoDownloadActionEvent(int progress, String videoPath, boolean isBackground) {
        this.progress = progress;
        this.videoPath = videoPath;
        this.isBackground = isBackground;
    }

    public VideoDownloadActionEvent(int progress, boolean isTransCode, boolean isBackground) {
        this.progress = progress;
        this.isTransCode = isTransCode;
        this.isBackground = isBackground;
    }

    public VideoDownloadActionEvent(int progress, String videoPath, boolean isBackground, String startTime, String endTime) {
        this.progress = progress;
        this.videoPath = videoPath;
        this.isBackground = isBackground;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getProgress() {
        return progress;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isBackground() {
        return isBackground;
    }

    public boolean isTransCode() {
        return isTransCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
