package com.tuya.smart.lighting.sdk.api;

/*
 * Stand-in for IAreaStatusChangedListener of the smart-lighting device SDK, which no registry serves.
 * Only the type: nothing in the project calls its members.
 */
public interface IAreaStatusChangedListener {
}
