/*
 * Event with no fields; only its type carries meaning for receivers.
 */
package com.dallalix.teldatro.module.im.event;

public class CustomerSessionEvent {
    
    public CustomerSessionEvent() {
        
    }
    
}
