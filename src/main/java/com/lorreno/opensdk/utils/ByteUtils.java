package com.lorreno.opensdk.utils;

/**
 * Byte arrays as text for logs.
 */
public class ByteUtils {

    /**
     * The bytes as uppercase hex pairs ("0A1B..."); "" for null.
     */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
