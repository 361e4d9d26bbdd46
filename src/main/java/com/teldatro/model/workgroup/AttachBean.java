package com.teldatro.model.workgroup;

import java.io.Serializable;

/**
 * A picture or video attached to a work-circle reply: for a video, videoUrl with its cover and
 * gif; for a picture only the cover. time is the video length, width/height the picture size.
 */
public class AttachBean implements Serializable {

    private String coverUrl;
    private String videoUrl;
    private String gifUrl;
    private int time;
    private int width;
    private int height;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
