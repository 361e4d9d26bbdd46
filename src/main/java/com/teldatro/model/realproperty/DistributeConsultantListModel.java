/*
 * Wraps one list of DistributeConsultantModel. The list stays null until setList is called and is
 * returned as stored.
 */
package com.teldatro.model.realproperty;

import java.util.List;

/**
 * 现场接待分配置业顾问接口返回内容
 */
public class DistributeConsultantListModel {

    private List<DistributeConsultantModel> list;

    public List<DistributeConsultantModel> getList() {
        return list;
    }

    public void setList(List<DistributeConsultantModel> list) {
        this.list = list;
    }
}
