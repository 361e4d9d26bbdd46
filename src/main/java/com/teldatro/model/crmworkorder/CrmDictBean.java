package com.teldatro.model.crmworkorder;

import java.util.List;

/**
 * One dictionary of the "all dictionaries" reply (data array, parsed with fastjson and cached by
 * AppDataAttach.saveCacheDicts): its type (e.g. "cluing_stage", "work_order_type",
 * "finance_approve") and its entries.
 */
public class CrmDictBean {

    private String type;
    private List<DictBean> children;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DictBean> getChildren() {
        return children;
    }

    public void setChildren(List<DictBean> children) {
        this.children = children;
    }
}
