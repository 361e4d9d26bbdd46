package com.tuya.smart.interior.api;

/*
 * Stand-in for ITuyaBlueMeshPlugin of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface ITuyaBlueMeshPlugin {
    com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String devId);
    com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice newSigMeshDeviceInstance(String devId);
    com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup newBlueMeshGroupInstance(long groupId);
    com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup newSigMeshGroupInstance(long groupId);
    com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup newBlueMeshLocalGroupInstance(String homeId, String items, String meshId);
    com.tuya.smart.android.blemesh.api.ITuyaBlueMeshConfig getTuyaBlueMeshConfig();
    com.tuya.smart.sdk.api.bluemesh.IBlueMeshManager getMeshInstance();
    com.tuya.smart.sdk.api.bluemesh.ISigMeshManager getSigMeshInstance();
    com.tuya.smart.android.blemesh.api.ITuyaBlueMeshClient getTuyaBlueMeshClient();
    com.tuya.smart.android.blemesh.api.ITuyaSigMeshClient getTuyaSigMeshClient();
    void onDestroy();
}
