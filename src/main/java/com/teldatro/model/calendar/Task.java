package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * What every task carries besides TaskVo's own fields: taskType (3 when the task carries a form),
 * the task's id, whether it repeats (isPeriod), the form settings of a task (taskExtendInfo) or of a template (templateExtend), and the draft it
 * was made from (taskDraftId). Holds the members the core reads; the task screens may need more.
 */
public class Task implements Serializable {
    private Integer id;
    /** 1 for a repeating task, 0 or null for a one-off. */
    private Integer isPeriod;
    private Integer taskType;
    private TaskExtendInfo taskExtendInfo;
    private TaskTemplateExtend templateExtend;
    private Integer taskDraftId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIsPeriod() {
        return isPeriod;
    }

    public void setIsPeriod(Integer isPeriod) {
        this.isPeriod = isPeriod;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public TaskExtendInfo getTaskExtendInfo() {
        return taskExtendInfo;
    }

    public void setTaskExtendInfo(TaskExtendInfo taskExtendInfo) {
        this.taskExtendInfo = taskExtendInfo;
    }

    public TaskTemplateExtend getTemplateExtend() {
        return templateExtend;
    }

    public void setTemplateExtend(TaskTemplateExtend templateExtend) {
        this.templateExtend = templateExtend;
    }

    public Integer getTaskDraftId() {
        return taskDraftId;
    }

    public void setTaskDraftId(Integer taskDraftId) {
        this.taskDraftId = taskDraftId;
    }

    /* What the store home's task list shows of a task. */
    private String taskName;
    private String remark;
    /** Start and end as epoch milliseconds in text. */
    private String startTime;
    private String endTime;
    private Integer taskStatus;
    /** 1 when the task is past its end. */
    private Integer isExpired;
    private Integer creatorId;
    private List<TaskAttach> taskAttach;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Integer getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(Integer isExpired) {
        this.isExpired = isExpired;
    }

    public Integer getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Integer creatorId) {
        this.creatorId = creatorId;
    }

    public List<TaskAttach> getTaskAttach() {
        return taskAttach;
    }

    public void setTaskAttach(List<TaskAttach> taskAttach) {
        this.taskAttach = taskAttach;
    }

    /* When the task was created and last changed (updateTaskTime: epoch milliseconds as text),
     * its importance (0 normal and up) and isStoreMode (1/2: executed per store/department). */
    private Date createTime;
    private String updateTaskTime;
    private Integer importance;
    private Integer isStoreMode;

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTaskTime() {
        return updateTaskTime;
    }

    public void setUpdateTaskTime(String updateTaskTime) {
        this.updateTaskTime = updateTaskTime;
    }

    public Integer getImportance() {
        return importance;
    }

    public void setImportance(Integer importance) {
        this.importance = importance;
    }

    public Integer getIsStoreMode() {
        return isStoreMode;
    }

    public void setIsStoreMode(Integer isStoreMode) {
        this.isStoreMode = isStoreMode;
    }
}
