package com.lorreno.common.ShareMediaLink;

/**
 * Stand-in for the media SDK's native shared-link registry, which tells whether a device channel
 * ("did+cid") already has an optimised stream handle that a new stream or talk can share. No
 * device stream is open in this build: no handle is ever ready.
 */
public class NativeShareLink {

    public static boolean isOptHandleOK(String handleKey) {
        return false;
    }

    public static boolean isOptHandleOKEx(String handleKey, int type) {
        return false;
    }
}
