package com.teldatro.model.crm;

import java.io.Serializable;
import java.util.List;

/** The reply of queryCustomerList: one page of customers. */
public class CrmCustomerListBean implements Serializable {

    private List<CrmCustomerBean> list;

    public List<CrmCustomerBean> getList() {
        return list;
    }

    public void setList(List<CrmCustomerBean> list) {
        this.list = list;
    }
}
