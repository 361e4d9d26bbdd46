package com.teldatro.model.calendar;

import java.io.Serializable;

/**
 * A department a user role covers; callers read its id only.
 */
public class TaskDeptSimpleInfo implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
