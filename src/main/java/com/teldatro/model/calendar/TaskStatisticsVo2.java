/*
 * Wraps a list of TaskPeriod objects as a HomeBaseModel. The list stays null until set, and the
 * class is not declared Serializable.
 */
package com.teldatro.model.calendar;

import com.teldatro.model.ungroup.HomeBaseModel;

import java.util.List;

public class TaskStatisticsVo2 implements HomeBaseModel{
    private List<TaskPeriod> taskPeriods;

    public List<TaskPeriod> getTaskPeriods() {
        return taskPeriods;
    }

    public void setTaskPeriods(List<TaskPeriod> taskPeriods) {
        this.taskPeriods = taskPeriods;
    }

}
