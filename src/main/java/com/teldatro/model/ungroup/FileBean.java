package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * A file (video or attachment) of a course (attachList of CourseData): id, name, path (the file's
 * address), createTime and isFinish (0 not finished, 1 finished).
 */
public class FileBean implements Serializable {

    private int id;
    private String name;
    private String path;
    private String createTime;
    private int isFinish;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }
}
