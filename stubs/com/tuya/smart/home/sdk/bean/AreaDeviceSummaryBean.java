package com.tuya.smart.home.sdk.bean;

/*
 * Stand-in for AreaDeviceSummaryBean of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: the members the project calls.
 */
public class AreaDeviceSummaryBean {
    public static class CategoryInfo {
    }
}
