package com.teldatro.model.calendar;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a task's pictures and videos (content) and their totalCount.
 */
public class TaskPicDetailData implements Serializable {
    private List<TaskPicDetailBean> content;
    private Integer totalCount;

    public List<TaskPicDetailBean> getContent() {
        return content;
    }

    public void setContent(List<TaskPicDetailBean> content) {
        this.content = content;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
