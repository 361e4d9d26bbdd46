package com.teldatro.model.ungroup;

import java.util.List;

/** A typed page of courses (data.data of the course-by-type call): the total and this page's courses. */
public class CourseByType {

    private int totalCount;
    private List<CourseInfor> content;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CourseInfor> getContent() {
        return content;
    }

    public void setContent(List<CourseInfor> content) {
        this.content = content;
    }
}
