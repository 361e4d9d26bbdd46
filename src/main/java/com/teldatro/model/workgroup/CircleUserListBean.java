package com.teldatro.model.workgroup;

import java.io.Serializable;
import java.util.List;
import com.teldatro.model.handover.UserBo;

/**
 * One page of a work circle's members (list).
 */
public class CircleUserListBean implements Serializable {
    private List<UserBo> list;

    public List<UserBo> getList() {
        return list;
    }

    public void setList(List<UserBo> list) {
        this.list = list;
    }
}
