package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.List;

/**
 * One page of task overviews by creation time: the tasks with their counts (content), this page
 * (pageNumber) and the number of pages (pageCount).
 */
public class TaskOverviewListByCreateTime implements Serializable {
    private List<TaskDetailVo> content;
    private int pageNumber;
    private int pageCount;

    public List<TaskDetailVo> getContent() {
        return content;
    }

    public void setContent(List<TaskDetailVo> content) {
        this.content = content;
    }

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
}
