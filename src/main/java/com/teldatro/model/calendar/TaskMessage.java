package com.teldatro.model.calendar;

import java.io.Serializable;

/**
 * One task message: its id, isDelete ("1": the task was deleted), the task (objectId, or
 * updateTaskId when the task was replaced; ids as text), taskName, content, createTime and the
 * task's startTime/endTime.
 */
public class TaskMessage implements Serializable {
    private String id;
    private String isDelete;
    private String objectId;
    private String updateTaskId;
    private String taskName;
    private String content;
    private String createTime;
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getUpdateTaskId() {
        return updateTaskId;
    }

    public void setUpdateTaskId(String updateTaskId) {
        this.updateTaskId = updateTaskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
