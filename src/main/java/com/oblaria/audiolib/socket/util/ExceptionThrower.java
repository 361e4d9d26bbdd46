/*
 * Static helper that throws an IllegalStateException carrying the given message.
 */
package com.oblaria.audiolib.socket.util;

public class ExceptionThrower {
    final ExceptionThrower self = this;

    public static void throwIllegalStateException(String message) {
        throw new IllegalStateException(message);
    }
}
