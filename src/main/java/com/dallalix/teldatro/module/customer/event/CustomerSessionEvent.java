/*
 * Payload type with no data, so only the event's class tells listeners anything.
 */
package com.dallalix.teldatro.module.customer.event;

public class CustomerSessionEvent {
}
