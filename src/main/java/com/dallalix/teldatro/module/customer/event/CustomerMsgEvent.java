/*
 * EventBus payload that carries one chat message. CustomerPresenter.sendMessage posts it when a
 * message is sent.
 */
package com.dallalix.teldatro.module.customer.event;

import com.dallalix.teldatro.module.customer.model.CustomerMessage;

public class CustomerMsgEvent {
    /**
     * The message is held as given, and setMessage can replace it after posting.
     */
    private CustomerMessage message;

    public CustomerMsgEvent(CustomerMessage message) {
        this.message = message;
    }

    public CustomerMessage getMessage() {
        return message;
    }

    public void setMessage(CustomerMessage message) {
        this.message = message;
    }
}
