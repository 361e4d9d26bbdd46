package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * A file (video or attachment) of a course (attachList of CourseData): id, name, path (the file's
 * address), createTime and isFinish (0 not finished, 1 finished).
 */
public class FileBean implements EmptyInterface, Serializable {

    private int id;
    private String name;
    private String path;
    private String createTime;
    private int isFinish;
    /** How the course file list shows this file (e.g. "TYPE_CUSTOM_FILE" for an attachment). */
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    /** The row marker of the course file list: the type set on the file. */
    @Override
    public String emptyImp() {
        return type;
    }
}
