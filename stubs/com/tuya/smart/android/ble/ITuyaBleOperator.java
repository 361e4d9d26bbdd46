package com.tuya.smart.android.ble;

/*
 * Stand-in for ITuyaBleOperator of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface ITuyaBleOperator {
}
