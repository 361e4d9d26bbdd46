package com.dallalix.teldatro.event;

/**
 * Event to refresh hand capture
 */
public class HandCaptureRefreshEvent {
}
