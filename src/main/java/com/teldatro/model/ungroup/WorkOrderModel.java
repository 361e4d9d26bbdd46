package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/**
 * One page of work orders (records).
 */
public class WorkOrderModel implements Serializable {
    private List<WorkOrderDetailModel> records;

    public List<WorkOrderDetailModel> getRecords() {
        return records;
    }

    public void setRecords(List<WorkOrderDetailModel> records) {
        this.records = records;
    }
}
