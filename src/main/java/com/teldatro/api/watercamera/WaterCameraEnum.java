/*
 * Enum-based holder whose single constant builds its own WaterCameraApi, separate from the one
 * that WaterCameraApi.getInstance returns.
 */
package com.teldatro.api.watercamera;

public enum WaterCameraEnum {
    INSTANCE;

    private WaterCameraApi instance = new WaterCameraApi();

    public WaterCameraApi getInstance() {
        return instance;
    }
}
