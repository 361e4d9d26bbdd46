package com.teldatro.dblib.database.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A voice recording of the recognition recorder and its upload state.
 */
@Entity
public class RecordCache {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String filename;
    private String filePath;
    private String createTime;
    private String duration;
    private String uploadState;

    public RecordCache() {
    }

    public RecordCache(Long id, String userId, String filename, String filePath, String createTime, String duration, String uploadState) {
        this.id = id;
        this.userId = userId;
        this.filename = filename;
        this.filePath = filePath;
        this.createTime = createTime;
        this.duration = duration;
        this.uploadState = uploadState;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUploadState() {
        return uploadState;
    }

    public void setUploadState(String uploadState) {
        this.uploadState = uploadState;
    }
}
