/*
 * Holds a received reply as raw bytes plus an optional text form, and lets callers test it against
 * an expected string or byte sequence.
 */
package com.oblaria.audiolib.socket;

import java.util.Arrays;

public class SocketResponsePacket {
    final SocketResponsePacket self = this;
    private final byte[]    data;
    private final String    message;

    public SocketResponsePacket(byte[] data, String message) {
        this.data = data;
        this.message = message;
    }

    /**
     * Returns false whenever the stored message is null, even if the argument is also null.
     */
    public boolean isMatch(String message) {
        if (getMessage() == null) {
            return false;
        }
        if (getMessage().equals(message)) {
            return true;
        }
        return false;
    }

    public boolean isMatch(byte[] data) {
        if (Arrays.equals(getData(), data)) {
            return true;
        }
        return false;
    }

    public byte[] getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
