package com.teldatro.model.membership;

import java.util.List;

/** A page of members of the member message / customer lists (list). */
public class MemberShipMessageResult {

    private List<MemberShipMessageUserModel> list;

    public List<MemberShipMessageUserModel> getList() {
        return list;
    }

    public void setList(List<MemberShipMessageUserModel> list) {
        this.list = list;
    }
}
