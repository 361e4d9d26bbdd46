package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/** A page of the descriptions noted on a blacklisted face. */
public class BlacklistDescribeListBean implements Serializable {

    private List<BlackListDescribeModel> list;

    public List<BlackListDescribeModel> getList() {
        return list;
    }

    public void setList(List<BlackListDescribeModel> list) {
        this.list = list;
    }
}
