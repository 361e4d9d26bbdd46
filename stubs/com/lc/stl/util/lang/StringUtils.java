// Stand-in for com.lc.stl (the LC device cloud's base library), not served by any registry: only the members this project calls.
package com.lc.stl.util.lang;

import com.lorreno.lcsdk.LCSDK_Utils;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Decodes a device's encrypted RTSP user name or password the way the media SDK does
     * (LCSDK_Utils.decodeRTSPAuthString).
     */
    public static String decodeRTSPAuthString(String iv, String enc, String devId) {
        return LCSDK_Utils.decodeRTSPAuthString(iv, enc, devId);
    }
}
