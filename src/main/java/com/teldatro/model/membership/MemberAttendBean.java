package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/** A page of a member's store visits. */
public class MemberAttendBean implements Serializable {

    private List<MemberAttendModel> list;

    public List<MemberAttendModel> getList() {
        return list;
    }

    public void setList(List<MemberAttendModel> list) {
        this.list = list;
    }
}
