package com.teldatro.model.realproperty;

import java.util.List;

/**
 * 基础数据
 */
public class RealPropertyDictionaryListModel {
    /**
     * Null until set, so check it before iterating.
     */
    private List<RealPropertyDictionaryModel> list;

    public List<RealPropertyDictionaryModel> getList() {
        return list;
    }

    public void setList(List<RealPropertyDictionaryModel> list) {
        this.list = list;
    }
}
