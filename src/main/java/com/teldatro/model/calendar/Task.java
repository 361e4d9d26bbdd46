package com.teldatro.model.calendar;

import java.io.Serializable;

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
}
