package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * One stored device snapshot: its id, the camera (deviceId), name, the picture (path), picType and
 * createtime.
 */
public class SnapShotEntity implements Serializable {
    private String id;
    private String deviceId;
    private String name;
    private String path;
    private Integer picType;
    private String createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    public Integer getPicType() {
        return picType;
    }

    public void setPicType(Integer picType) {
        this.picType = picType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
