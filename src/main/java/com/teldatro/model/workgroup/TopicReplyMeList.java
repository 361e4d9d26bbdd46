package com.teldatro.model.workgroup;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the replies to the user (records).
 */
public class TopicReplyMeList implements Serializable {
    private List<TopicReplyBean> records;

    public List<TopicReplyBean> getRecords() {
        return records;
    }

    public void setRecords(List<TopicReplyBean> records) {
        this.records = records;
    }
}
