package com.tuya.smart.android.panel.api;

/*
 * Stand-in for ITuyaPressedRightMenuListener of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface ITuyaPressedRightMenuListener {
    void onPressedRightMenu(String devId, long type);
}
