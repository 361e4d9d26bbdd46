package com.teldatro.model.ai.aitrace;

import java.io.Serializable;

/**
 * A queue-reminder AI task in the task list: taskId, taskName, deptName, dayType ("1" daily ...),
 * periodTime (weekdays, comma separated), taskState ("2" running) and whether it is ticked for a
 * batch start/stop (selected, read as isSelected).
 */
public class AiTraceTaskBean implements Serializable {

    private String taskId;
    private String taskName;
    private String deptName;
    private String dayType;
    private String periodTime;
    private String taskState;
    private boolean selected;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDayType() {
        return dayType;
    }

    public void setDayType(String dayType) {
        this.dayType = dayType;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
