/*
 * Wrapper around one ServiceKindDetailBean list, exposed as list rather than records.
 */
package com.teldatro.model.smartworkshop;

import java.util.List;

public class ServiceKindBean {
    private List<ServiceKindDetailBean> list;

    public List<ServiceKindDetailBean> getList() {
        return list;
    }

    public void setList(List<ServiceKindDetailBean> list) {
        this.list = list;
    }
}
