package com.teldatro.model.workgroup;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the likes the user received (records).
 */
public class TopivFavorList implements Serializable {
    private List<TopicFavorBean> records;

    public List<TopicFavorBean> getRecords() {
        return records;
    }

    public void setRecords(List<TopicFavorBean> records) {
        this.records = records;
    }
}
