package com.dallalix.teldatro.event;

/**
 * event to get ad mgssage
 */
public class ADMsgGetEvent {
}
