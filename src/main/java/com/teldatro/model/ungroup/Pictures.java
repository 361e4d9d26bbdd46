package com.teldatro.model.ungroup;

import java.io.Serializable;

/**
 * A picture-center item (picture or video) as listed by the picture API (data.data of the list
 * reply) and carried into problem operate data. id is the picture id as a string (map key of
 * selections); type 0 is a picture (thumbnailUrl shown), anything else a video (thumbPath shown,
 * path played). createTime starts with the yyyy-MM-dd day used for grouping; section/title are the
 * group set by the list screens, select the edit-mode mark. hasChildFolder == 1 marks a folder
 * entry with sub folders (read as a public field).
 */
public class Pictures implements Serializable {

    private String id;
    private String name;
    private String title;
    private String createTime;
    private String photoUrl;
    private String thumbnailUrl;
    private String thumbPath;
    private String path;
    private String deviceId;
    private String depId;
    private String inspectionItemName;
    private int inspectionItemId;
    private int type;
    private int section;
    private boolean select;
    /** 1 when this entry is a folder that has sub folders. */
    public int hasChildFolder;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getInspectionItemName() {
        return inspectionItemName;
    }

    public void setInspectionItemName(String inspectionItemName) {
        this.inspectionItemName = inspectionItemName;
    }

    public int getInspectionItemId() {
        return inspectionItemId;
    }

    public void setInspectionItemId(int inspectionItemId) {
        this.inspectionItemId = inspectionItemId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
