package com.teldatro.model.workgroup;

import java.io.Serializable;
import java.util.List;

/** A page of a topic's replies: the replies (records) and how many there are in all. */
public class TopicReplyBodyListBean implements Serializable {

    private List<ReplyBodyBean> records;
    private Integer total;

    public List<ReplyBodyBean> getRecords() {
        return records;
    }

    public void setRecords(List<ReplyBodyBean> records) {
        this.records = records;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
