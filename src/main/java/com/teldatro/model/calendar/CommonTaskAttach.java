/*
 * Base class holding a list of TaskAttach entries for subclasses to share.
 */
package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.List;

/**
 * 存储公共字段数据类
 **/
public class CommonTaskAttach implements Serializable {

    private static final long serialVersionUID = 3911234231432149380L;

    /**
     * The list is protected so subclasses reach it directly; it starts null until set.
     */
    protected List<TaskAttach> taskAttach;


    public List<TaskAttach> getTaskAttach() {
        return taskAttach;
    }

    public void setTaskAttach(List<TaskAttach> taskAttach) {
        this.taskAttach = taskAttach;
    }
}
