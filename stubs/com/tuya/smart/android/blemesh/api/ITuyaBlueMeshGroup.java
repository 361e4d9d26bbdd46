package com.tuya.smart.android.blemesh.api;

/*
 * Stand-in for ITuyaBlueMeshGroup of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface ITuyaBlueMeshGroup {
}
