package com.teldatro.model.ungroup;

/**
 * The newest pushed message shown on the home page (NewMsgDelegate): its text, time, the message
 * type (objectType, mapped by MessageNotify), the object it points at (objectId / objectIds) and
 * description, which for task messages is JSON with id, startTime and endTime.
 */
public class HomeMsgModel implements HomeBaseModel {

    private String id;
    private String content;
    private String createTime;
    private String objectType;
    private String description;
    private int objectId;
    private String objectIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public String getObjectIds() {
        return objectIds;
    }

    public void setObjectIds(String objectIds) {
        this.objectIds = objectIds;
    }
}
