package com.teldatro.model.workgroup;

import java.io.Serializable;
import java.util.List;

/**
 * One page of topics (records).
 */
public class TopicListBean implements Serializable {
    private List<TopicBean> records;

    public List<TopicBean> getRecords() {
        return records;
    }

    public void setRecords(List<TopicBean> records) {
        this.records = records;
    }
}
