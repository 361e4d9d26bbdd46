package com.tuya.smart.lighting.sdk.api;

/*
 * Stand-in for ILightingGroupPackListener of the smart-lighting device SDK, which no registry serves.
 * Only the type: nothing in the project calls its members.
 */
public interface ILightingGroupPackListener {
}
