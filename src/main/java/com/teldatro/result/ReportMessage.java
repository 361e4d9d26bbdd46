package com.teldatro.result;

import java.io.Serializable;

/**
 * One patrol report message: title, content and createTime (ISO, "yyyy-MM-ddTHH:mm:ss") for the
 * list, isRead 0/1, and what opening it needs: messageType (the check type), messageId, deptName,
 * endTime (epoch milliseconds as text) and taskId.
 */
public class ReportMessage implements Serializable {
    /** The id of the patrol record (what a delete sends). */
    private Integer id;
    private String title;
    private String content;
    private String createTime;
    private int isRead;
    private int messageType;
    private String messageId;
    private String deptName;
    private String endTime;
    private String taskId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
