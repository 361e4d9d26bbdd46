/*
 * Event payload that carries a single message string given at construction and is read-only
 * afterwards.
 */
package com.dallalix.teldatro.module.customer.event;

public class MsgFromMachineEvent {

    private String message;

    public MsgFromMachineEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
