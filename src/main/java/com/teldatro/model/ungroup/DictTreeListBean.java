package com.teldatro.model.ungroup;

import java.util.List;

/**
 * A node of the CRM dictionary tree (cached in CrmCache.dictTreeList): a dictionary (type, e.g.
 * "contract_status", with its entries in children) or an entry (value, shown as dname).
 */
public class DictTreeListBean {

    private String type;
    private String value;
    private String dname;
    private List<DictTreeListBean> children;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public List<DictTreeListBean> getChildren() {
        return children;
    }

    public void setChildren(List<DictTreeListBean> children) {
        this.children = children;
    }
}
