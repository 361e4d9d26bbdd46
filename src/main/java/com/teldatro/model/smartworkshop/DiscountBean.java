/*
 * Wrapper holding one list of DiscountDetailBean records; the setter stores the reference given.
 */
package com.teldatro.model.smartworkshop;

import java.util.List;

public class DiscountBean {
    private List<DiscountDetailBean> records;

    public List<DiscountDetailBean> getRecords() {
        return records;
    }

    public void setRecords(List<DiscountDetailBean> records) {
        this.records = records;
    }
}
