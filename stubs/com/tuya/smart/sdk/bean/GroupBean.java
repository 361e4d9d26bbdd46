package com.tuya.smart.sdk.bean;

/*
 * Stand-in for GroupBean of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: the members the project calls.
 */
public class GroupBean {
}
