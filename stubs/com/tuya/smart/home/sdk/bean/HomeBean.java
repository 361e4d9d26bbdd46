package com.tuya.smart.home.sdk.bean;

/*
 * Stand-in for HomeBean of the smart-lighting device SDK, which no registry serves.
 * A project (home) of the lighting cloud.
 */
public class HomeBean {
    private long homeId;
    private String name;

    public long getHomeId() { return homeId; }
    public String getName() { return name; }
}
