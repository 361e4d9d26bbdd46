/*
 * Wraps a department alarm listing read from JSON: total arrives as a string, the open and closed
 * counts as Integer, and data as a list of AlarmDepInfo entries.
 */
package com.teldatro.model.alarm;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 配置部门告警返回信息
 */

public class AlarmDepResult implements Serializable {
    @JSONField(name = "total")
    private String total;
    /**
     * These are Integer rather than int, so a missing key leaves null, and callers that unbox must
     * check for it first.
     */
    @JSONField(name = "closeNum")
    private Integer closeNum;
    @JSONField(name = "openNum")
    private Integer openNum;
    @JSONField(name = "data")
    private List<AlarmDepInfo> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public Integer getOpenNum() {
        return openNum;
    }

    public void setOpenNum(Integer openNum) {
        this.openNum = openNum;
    }

    public Integer getCloseNum() {
        return closeNum;
    }

    public void setCloseNum(Integer closeNum) {
        this.closeNum = closeNum;
    }

    public List<AlarmDepInfo> getData() {
        return data;
    }

    public void setData(List<AlarmDepInfo> data) {
        this.data = data;
    }
}
