package com.teldatro.model.aicheck;

import java.util.List;

/** One page of AI check tasks (getCheckTask). */
public class CheckTaskListBean {

    private List<CheckTaskBean> list;

    public List<CheckTaskBean> getList() {
        return list;
    }

    public void setList(List<CheckTaskBean> list) {
        this.list = list;
    }
}
