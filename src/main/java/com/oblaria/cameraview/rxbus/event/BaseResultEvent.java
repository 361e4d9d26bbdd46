package com.oblaria.cameraview.rxbus.event;

/**
 * Marks an event that reports a result on RxBus (camera, upload, file choice, ...).
 */
public interface BaseResultEvent {
}
