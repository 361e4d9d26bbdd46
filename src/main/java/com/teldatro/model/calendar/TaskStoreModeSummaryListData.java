package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the task summary by store: rows (content) and the number of pages (pageCount).
 */
public class TaskStoreModeSummaryListData implements Serializable {
    private List<TaskStoreModeSummaryListDetailBean> content;
    private int pageCount;

    public List<TaskStoreModeSummaryListDetailBean> getContent() {
        return content;
    }

    public void setContent(List<TaskStoreModeSummaryListDetailBean> content) {
        this.content = content;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
