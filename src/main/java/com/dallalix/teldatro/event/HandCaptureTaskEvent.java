package com.dallalix.teldatro.event;

/**
 * Event to do hand capture task
 */
public class HandCaptureTaskEvent {
}
