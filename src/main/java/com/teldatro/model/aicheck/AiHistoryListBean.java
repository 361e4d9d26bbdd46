package com.teldatro.model.aicheck;

import java.util.List;

/** One page of the record history of a check task (findRobotTaskRecordSumPage). */
public class AiHistoryListBean {

    private List<AiHistoryBean> list;

    public List<AiHistoryBean> getList() {
        return list;
    }

    public void setList(List<AiHistoryBean> list) {
        this.list = list;
    }
}
