package com.teldatro.model.ungroup;

/**
 * One hour of the hourly passenger-flow chart: its axis label (name).
 */
public class HourlyFlow {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
