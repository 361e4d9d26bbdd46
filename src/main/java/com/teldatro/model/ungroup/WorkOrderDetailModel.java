package com.teldatro.model.ungroup;

import java.util.List;

/** A day of the workshop work order list (records of WorkOrderModel): time (the day) and its orders (list). */
public class WorkOrderDetailModel {

    private String time;
    private List<WorkOrderDetailListModel> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<WorkOrderDetailListModel> getList() {
        return list;
    }

    public void setList(List<WorkOrderDetailListModel> list) {
        this.list = list;
    }
}
