package com.teldatro.model.saleorder;

import java.io.Serializable;
import java.util.List;

/** A page of received sale orders. */
public class SaleOrderModel implements Serializable {

    private List<SaleOderListBean> records;

    public List<SaleOderListBean> getRecords() {
        return records;
    }

    public void setRecords(List<SaleOderListBean> records) {
        this.records = records;
    }
}
