package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member address book (list).
 */
public class MemberShipMessageResult implements Serializable {
    private List<MemberShipMessageUserModel> list;

    public List<MemberShipMessageUserModel> getList() {
        return list;
    }

    public void setList(List<MemberShipMessageUserModel> list) {
        this.list = list;
    }
}
