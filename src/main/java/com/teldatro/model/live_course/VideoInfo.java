package com.teldatro.model.live_course;

import java.io.Serializable;

/** A course video or audio file to play: id, file name and address. */
public class VideoInfo implements Serializable {

    private int id;
    private String fileName;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
