package com.teldatro.model.membership;

import java.io.Serializable;

/** Answer of adding/updating a reception record: data is the record's id. */
public class MemberUpdateRecordModel implements Serializable {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
