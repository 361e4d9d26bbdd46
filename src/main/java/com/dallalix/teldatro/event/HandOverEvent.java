package com.dallalix.teldatro.event;

/**
 * Event to handover complete
 */
@SuppressWarnings("ALL")
public class HandOverEvent {

}
