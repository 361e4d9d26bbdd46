package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/** A store's passenger flow hour by hour (the home flow block's hourlyData; nothing reads its members yet). */
public class HourlyPassenger implements Serializable {

    private List<String> hours;
    private List<Integer> inCounts;

    public List<String> getHours() {
        return hours;
    }

    public void setHours(List<String> hours) {
        this.hours = hours;
    }

    public List<Integer> getInCounts() {
        return inCounts;
    }

    public void setInCounts(List<Integer> inCounts) {
        this.inCounts = inCounts;
    }
}
