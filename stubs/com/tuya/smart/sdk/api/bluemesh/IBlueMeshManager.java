package com.tuya.smart.sdk.api.bluemesh;

/*
 * Stand-in for IBlueMeshManager of the smart-lighting device SDK, which no registry serves.
 * No device or cloud is reachable: only the type and the members the project calls.
 */
public interface IBlueMeshManager {
}
