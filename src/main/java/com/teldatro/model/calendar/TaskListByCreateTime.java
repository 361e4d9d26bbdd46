package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.List;

/**
 * One page of tasks by creation time: the tasks (content), this page (pageNumber) and the number of
 * pages (pageCount).
 */
public class TaskListByCreateTime implements Serializable {
    private List<TaskVo> content;
    private int pageNumber;
    private int pageCount;

    public List<TaskVo> getContent() {
        return content;
    }

    public void setContent(List<TaskVo> content) {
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
