package com.dallalix.teldatro.event;

/**
 * Used to get the receiving event of all network devices
 */
public class GetAllDeviceInfoEvent {
}
