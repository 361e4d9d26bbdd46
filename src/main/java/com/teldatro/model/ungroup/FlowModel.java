/*
 * Bundles the parts of one traffic view under the HomeBaseModel marker: a PassengerTraffic
 * summary, a HourlyPassenger breakdown, a list of daily LastSevenDataFlowModel points and a
 * seven-day in-count. It only stores the references that callers set.
 */
package com.teldatro.model.ungroup;

import java.util.List;

public class FlowModel implements HomeBaseModel{
    private PassengerTraffic data;
    private HourlyPassenger hourlyData;
    private List<LastSevenDataFlowModel> doubleShow;
    /**
     * Boxed Integer, so unlike the int counts elsewhere it stays null until set; unboxing an unset
     * value into an int throws NullPointerException.
     */
    private Integer sevenDayInCount;

    public Integer getSevenDayInCount() {
        return sevenDayInCount;
    }

    public void setSevenDayInCount(Integer sevenDayInCount) {
        this.sevenDayInCount = sevenDayInCount;
    }

    public PassengerTraffic getData() {
        return data;
    }

    public void setData(PassengerTraffic data) {
        this.data = data;
    }

    public HourlyPassenger getHourlyData() {
        return hourlyData;
    }

    public void setHourlyData(HourlyPassenger hourlyData) {
        this.hourlyData = hourlyData;
    }

    public List<LastSevenDataFlowModel> getDoubleShow() {
        return doubleShow;
    }

    public void setDoubleShow(List<LastSevenDataFlowModel> doubleShow) {
        this.doubleShow = doubleShow;
    }
}
