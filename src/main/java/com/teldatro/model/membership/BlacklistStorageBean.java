package com.teldatro.model.membership;

import java.util.List;

/** A page of the blacklist database (list). */
public class BlacklistStorageBean {

    private List<BlackListModel> list;

    public List<BlackListModel> getList() {
        return list;
    }

    public void setList(List<BlackListModel> list) {
        this.list = list;
    }
}
