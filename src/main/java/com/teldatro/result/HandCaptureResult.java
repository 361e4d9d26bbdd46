package com.teldatro.result;

import com.teldatro.result.obj.HandCaptureScenes;

import java.io.Serializable;
import java.util.List;

/**
 * A manual capture task (the capture task list, the TYPE_CAPTURE to-do's details): id, the shop
 * (deptId, deptName), createTime and the preset points to capture (scenes). Serializable: passed to
 * the task screen.
 */
public class HandCaptureResult implements Serializable {

    private String id;
    private String deptId;
    private String deptName;
    private String createTime;
    private List<HandCaptureScenes> scenes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<HandCaptureScenes> getScenes() {
        return scenes;
    }

    public void setScenes(List<HandCaptureScenes> scenes) {
        this.scenes = scenes;
    }
}
