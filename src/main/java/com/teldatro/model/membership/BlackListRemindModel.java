/*
 * Wraps the list of BlackListModel entries, stored and returned as given and null until set.
 */
package com.teldatro.model.membership;

import java.util.List;

/**
 * 黑名单提醒列表 model
 */
public class BlackListRemindModel {

    private List<BlackListModel> list;

    public List<BlackListModel> getList() {
        return list;
    }

    public void setList(List<BlackListModel> list) {
        this.list = list;
    }
}
