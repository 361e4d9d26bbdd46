/*
 * Wrapper holding one list of ServiceContentDetailBean records; the setter keeps the given
 * reference.
 */
package com.teldatro.model.smartworkshop;

import java.util.List;

public class ServiceContentBean {
    private List<ServiceContentDetailBean> records;

    public List<ServiceContentDetailBean> getRecords() {
        return records;
    }

    public void setRecords(List<ServiceContentDetailBean> records) {
        this.records = records;
    }
}
