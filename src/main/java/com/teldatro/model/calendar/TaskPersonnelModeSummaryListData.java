package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the task summary by person: rows (content) and the number of pages (pageCount).
 */
public class TaskPersonnelModeSummaryListData implements Serializable {
    private List<TaskPersonnelModeSummaryListDetailBean> content;
    private int pageCount;

    public List<TaskPersonnelModeSummaryListDetailBean> getContent() {
        return content;
    }

    public void setContent(List<TaskPersonnelModeSummaryListDetailBean> content) {
        this.content = content;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
