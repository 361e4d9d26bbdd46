package com.dallalix.teldatro.event;

/**
 * When the user's follow status in the contact business card changes, this event is received.
 */
@SuppressWarnings("ALL")
public class UserFollowStatusChangedEvent {


}
