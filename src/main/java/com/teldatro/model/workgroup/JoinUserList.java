package com.teldatro.model.workgroup;

import java.io.Serializable;
import java.util.List;
import com.teldatro.model.handover.UserBo;

/**
 * One page of the people who joined a topic (records).
 */
public class JoinUserList implements Serializable {
    private List<UserBo> records;

    public List<UserBo> getRecords() {
        return records;
    }

    public void setRecords(List<UserBo> records) {
        this.records = records;
    }
}
