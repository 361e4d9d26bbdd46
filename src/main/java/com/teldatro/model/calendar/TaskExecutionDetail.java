package com.teldatro.model.calendar;

import java.io.Serializable;

/**
 * One execution detail of a task: its id, the text asked for (remark) and the standard pictures /
 * videos as a comma-separated url list (urls).
 */
public class TaskExecutionDetail implements Serializable {

    private int id;
    private String remark;
    private String urls;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
