package com.teldatro.model.membership;

import java.util.List;

/** A page of blacklist arrival reminders (list). */
public class BlacklistArriveRemindBean {

    private List<BlackListModel> list;

    public List<BlackListModel> getList() {
        return list;
    }

    public void setList(List<BlackListModel> list) {
        this.list = list;
    }
}
