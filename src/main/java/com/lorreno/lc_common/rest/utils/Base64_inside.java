package com.lorreno.lc_common.rest.utils;

/**
 * Base64 (standard alphabet, padded, one line) for the signatures and client headers.
 */
public class Base64_inside {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
