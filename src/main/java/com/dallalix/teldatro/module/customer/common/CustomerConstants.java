/*
 * Numeric codes for the kind of a chat message and the state of sending it.
 */
package com.dallalix.teldatro.module.customer.common;

public class CustomerConstants {

    /**
     * These values differ from CustomerChatAdapter's row type codes and cannot be used in their
     * place.
     */
    public interface MSG_TYPE {
        int TEXT=0;
        int IMG=1;
        int FILE=2;
    }

    public interface MSG_STATUS {
        int SEND_ING = 1;
        int SEND_SUCCESS = 2;
        int SEND_FAILED = 3;
    }
}
