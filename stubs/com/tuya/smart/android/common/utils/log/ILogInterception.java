package com.tuya.smart.android.common.utils.log;

/*
 * Stand-in for ILogInterception of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface ILogInterception {
}
