/*
 * Immutable event carrying one message string, fixed at construction with no setter.
 */
package com.dallalix.teldatro.module.im.event;

/**
 * 收到消息
 */

public class MsgFromMachineEvent {

    private String message;

    public MsgFromMachineEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
