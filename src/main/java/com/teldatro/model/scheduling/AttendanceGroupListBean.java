package com.teldatro.model.scheduling;

import java.io.Serializable;
import java.util.List;

/**
 * One page of attendance groups (content).
 */
public class AttendanceGroupListBean implements Serializable {
    private List<AttendanceGroupDetailBean> content;

    public List<AttendanceGroupDetailBean> getContent() {
        return content;
    }

    public void setContent(List<AttendanceGroupDetailBean> content) {
        this.content = content;
    }
}
