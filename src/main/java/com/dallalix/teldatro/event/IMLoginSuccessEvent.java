/*
 * Has no fields, so only the event's type tells one event from another.
 */
package com.dallalix.teldatro.event;

public class IMLoginSuccessEvent {
}
