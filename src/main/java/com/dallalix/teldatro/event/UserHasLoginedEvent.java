package com.dallalix.teldatro.event;

/**
 * event to tell we has logined
 */
@SuppressWarnings("unused")
public class UserHasLoginedEvent {
}
