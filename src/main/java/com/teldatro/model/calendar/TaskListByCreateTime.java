package com.teldatro.model.calendar;

import java.util.List;

/** A page of tasks listed by creation time: pageNumber, pageCount and the tasks (content). */
public class TaskListByCreateTime {

    private int pageNumber;
    private int pageCount;
    private List<TaskVo> content;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<TaskVo> getContent() {
        return content;
    }

    public void setContent(List<TaskVo> content) {
        this.content = content;
    }
}
