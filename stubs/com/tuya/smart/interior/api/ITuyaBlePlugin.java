package com.tuya.smart.interior.api;

/*
 * Stand-in for ITuyaBlePlugin of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface ITuyaBlePlugin {
    com.tuya.smart.android.ble.ITuyaBleManager getTuyaBleManager();

    com.tuya.smart.android.ble.ITuyaBleOperator getTuyaBleOperator();
}
