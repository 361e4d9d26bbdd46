package com.teldatro.model;

import java.io.Serializable;

/**
 * The enterprise's recording window for one record type (recordType): seconds before (preTime) and
 * after (postTime) an event.
 */
public class RecordTimeSettingBean implements Serializable {
    private String recordType;
    private Integer preTime;
    private Integer postTime;

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public Integer getPreTime() {
        return preTime;
    }

    public void setPreTime(Integer preTime) {
        this.preTime = preTime;
    }

    public Integer getPostTime() {
        return postTime;
    }

    public void setPostTime(Integer postTime) {
        this.postTime = postTime;
    }
}
