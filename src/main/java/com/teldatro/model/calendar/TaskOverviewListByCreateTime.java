package com.teldatro.model.calendar;

import java.util.List;

/** A page of task overviews (getTaskOverviewList, getTaskDetailedList): pageNumber, pageCount and the tasks (content). */
public class TaskOverviewListByCreateTime {

    private int pageNumber;
    private int pageCount;
    private List<TaskDetailVo> content;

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

    public List<TaskDetailVo> getContent() {
        return content;
    }

    public void setContent(List<TaskDetailVo> content) {
        this.content = content;
    }
}
