package com.tuya.smart.android.device.bean;

/*
 * Stand-in for SchemaBean of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: the members the project calls.
 */
public class SchemaBean {
}
