package com.dallalix.teldatro.event;

/**
 * event to tell water marka copies success
 */
public class WaterCameraCloneEvent {
}
